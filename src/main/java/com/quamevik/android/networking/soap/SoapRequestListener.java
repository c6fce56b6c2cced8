/*
 * Receives SoapRequest outcomes; isNodeValue marks extracted node text rather than the full body.
 */
package com.quamevik.android.networking.soap;

/**
 * Generic Soap Request Interface
 */
public interface SoapRequestListener {
    void onSuccess(SoapRequest request, String response, boolean isNodeValue);
    void onFailure(SoapRequest request, SoapFault fault);
    void onCancel(SoapRequest request);
}
