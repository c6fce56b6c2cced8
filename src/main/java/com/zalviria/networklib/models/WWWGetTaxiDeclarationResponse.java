package com.zalviria.networklib.models;

/**
 * The taxi declaration: its data is the declaration text the rider agrees to.
 */
public class WWWGetTaxiDeclarationResponse extends WWWGenericStringResponse {
}
