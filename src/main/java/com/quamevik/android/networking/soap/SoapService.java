/*
 * Declares an empty service class with no fields or methods.
 */
package com.quamevik.android.networking.soap;

public class SoapService {
}
