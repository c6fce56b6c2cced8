package com.zalviria.networklib.models;

/**
 * A taxi receipt: its data is the receipt itself as a JSON string (a WWWTaxiReceipt).
 */
public class WWWTaxiRecieptResponse extends WWWGenericStringResponse {
}
