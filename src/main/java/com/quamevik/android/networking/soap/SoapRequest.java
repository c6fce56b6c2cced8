/*
 * Sends a SOAP POST through WebFetcher and turns the reply into listener calls. send sets the
 * text/xml and SOAPAction headers and starts the fetch asynchronously. A response body is first
 * checked with SoapFault; when it holds no fault, it is searched for the text of the element named
 * by responseNodeName. cancelRequest only has an effect after send has stored the fetcher.
 */
package com.quamevik.android.networking.soap;

import android.content.Context;

import com.quamevik.android.networking.commons.Constants;
import com.quamevik.android.networking.commons.Logger;
import com.quamevik.android.networking.http.WebFetcher;
import com.quamevik.android.networking.http.WebFetcherListener;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Generic SoapRequest
 */
public class SoapRequest {
	private static final String TAG = "SoapRequest";
    private static final int TAG_POST_REQUEST = 2343;
    Context context;
    public String url;
    public String soapAction;
    public String postData;
    /**
     * Must be set before the response arrives; while it is null no tag matches and listeners
     * receive the whole body.
     */
    public String responseNodeName;
    public SoapRequestListener listener;
    WebFetcher webFetcher;

    public SoapRequest(Context ctx, SoapRequestListener listener, String url, String soapAction, String postData){
    	this.context = ctx;
        this.listener = listener;
        this.url = url;
        this.soapAction = soapAction;
        this.postData = postData;
    }

    /**
     * Returns the first text event after the last start tag named responseNodeName. It returns
     * null when no such tag exists, when no text follows it, or when parsing fails. The literal
     * found is a sentinel compared by identity, so parsed text that reads found is still kept. For
     * <r><GetXResult>42</GetXResult></r> with responseNodeName GetXResult the result is 42.
     */
    private String fetchResponseNode(String xml){
        if (xml == null)
            return null;

        try {
        	XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser xpp = pullParserFactory.newPullParser();
            xpp.setInput(new StringReader (xml));

            String capture = null;
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
            	switch(eventType){
            		case XmlPullParser.START_DOCUMENT:
            			break;
            		case XmlPullParser.START_TAG:
                        if (xpp.getName().equalsIgnoreCase(responseNodeName)){
                            capture = "found";
                        }
                        break;
                    case XmlPullParser.END_TAG:
                    	break;
                    case XmlPullParser.TEXT:
                        if (capture == "found")
                            capture = xpp.getText();
                        break;
                }
                eventType = xpp.next();
            }
            return capture == "found" ? null : capture;
        } catch (IOException | XmlPullParserException e) {
            return null;
        }
    }

    /**
     * Before send has run, webFetcher is null; the resulting exception is caught and logged, and
     * no listener call is made.
     */
    public void cancelRequest(){
        try{
            webFetcher.invalidateRequest();
        } catch(Exception ex){
        	com.quamevik.android.networking.commons.Logger.e(SoapRequest.TAG, ex);
        }
    }

    public void send(){
        webFetcher = WebFetcher.webFetcherXMLPostRequest(context, new WebFetcherListener() {
			
			@Override
			public void onSuccess(WebFetcher webFetcher, byte[] responseBody) {
				// Decodes with the platform default charset; a body holding a fault goes to
				// onFailure even though the HTTP call succeeded.
				String body = new String(responseBody);
	            SoapFault  fault = SoapFault.faultWithString(body);
	            if (fault.hasFault){
	                listener.onFailure(SoapRequest.this, fault);
	            }else{
	            
		            // isNodeValue tells the listener which form it got: false for the raw body
		            // when no node text was found, true for the extracted text.
		            String response = fetchResponseNode(body);
		            if (response == null){
		                listener.onSuccess(SoapRequest.this, body, false);
		            }else{
		                listener.onSuccess(SoapRequest.this, response, true);
		            }
	            }
			}
			
			@Override
			public void onError(WebFetcher webFetcher, Constants.StatusType statusType,
					String message, byte[] responseBody) {
				try{
					// A null body makes the String constructor throw, and the catch turns that
					// into onFailure with a null fault.
					byte[] byteData = responseBody;
					
					String body = new String(byteData);
					SoapFault  fault = SoapFault.faultWithString(body);
					if (fault.hasFault){
						listener.onFailure(SoapRequest.this, fault);
					}else{
						listener.onFailure(SoapRequest.this, null);
					}
				}catch(Exception ex){
					listener.onFailure(SoapRequest.this, null);
				}
				com.quamevik.android.networking.commons.Logger.i(SoapRequest.TAG,"error "+message);
				
			}
			
			@Override
			public void onCancel(WebFetcher webFetcher) {
				Logger.i(SoapRequest.TAG, "onCancel ");
				listener.onCancel(SoapRequest.this);
			}
		}, url, TAG_POST_REQUEST, postData, true);
        // Headers are added before the fetch starts so they are sent with the request.
        webFetcher.addHeaderField("Content-Type", "text/xml");
        webFetcher.addHeaderField("SOAPAction", this.soapAction);
        webFetcher.startFetchingAsynchronously();
    }

}
