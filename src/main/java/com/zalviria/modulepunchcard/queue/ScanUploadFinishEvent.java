/*
 * Empty marker class carrying no data; its type alone tells it apart.
 */
package com.zalviria.modulepunchcard.queue;

public class ScanUploadFinishEvent {
}
