/*
 * Turns a SOAP response string into a SoapFault by walking it once with a namespace-aware pull
 * parser. A Fault start tag sets hasFault and copies matching attributes. Text inside faultcode,
 * faultString and detail elements fills the same fields, and the element opened directly inside
 * detail names detailCode. A read or parse error yields an empty instance with hasFault false.
 */
package com.quamevik.android.networking.soap;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SoapFault{
    public boolean hasFault;
    public String faultCode;
    public String faultString;
    public String faultActor;
    public String detail;
    public String detailCode;
    
    /**
     * Returns an object even for ordinary responses, so callers must check hasFault, and fields
     * not found stay null. currentNodeName holds the name of the latest start tag until an end tag
     * clears it.
     */
    public static SoapFault faultWithString(String soapFaultString){
        String currentNodeName = "";
        try {
            SoapFault response = new SoapFault();
            response.hasFault = false;
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            pullParserFactory.setNamespaceAware(true);
            XmlPullParser xpp = pullParserFactory.newPullParser();

            xpp.setInput(new StringReader (soapFaultString));

            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
            	switch(eventType){
            		case XmlPullParser.START_DOCUMENT:
            			break;
            		case XmlPullParser.START_TAG:
            			// This check runs before currentNodeName is replaced, so it catches the
            			// element opened right after detail: in <detail><Err>x</Err></detail>
            			// detailCode becomes Err. Whitespace text between the two tags does not
            			// clear the name, so indented markup still matches.
            			if (currentNodeName.equalsIgnoreCase("detail"))
                            response.detailCode = xpp.getName();
            			currentNodeName = xpp.getName();
                        // Names are compared without case, so fault and FAULT also mark the
                        // response as a fault.
                        if(xpp.getName().equalsIgnoreCase("Fault") || xpp.getName().equalsIgnoreCase("s:Fault")){
                            response.hasFault = true;
                            int count = xpp.getAttributeCount();
                            if (count > 0){
                            	for (int i=0;i<count;i++) {
                            		String key = xpp.getAttributeName(i);
                            		String value = xpp.getAttributeValue(i);
                            		// Attribute names are matched without case and unknown ones
                            		// are ignored; later text inside a faultcode or faultString
                            		// element can overwrite these values.
                            		if (key.equalsIgnoreCase("faultcode")) response.faultCode = value;
                            		else if (key.equalsIgnoreCase("faultstring")) response.faultString = value;
                            		else if (key.equalsIgnoreCase("faultactor")) response.faultActor = value;
                            		else if (key.equalsIgnoreCase("detail")) response.detail = value;
                            	}
                            }
                        }
                        break;
                    case XmlPullParser.TEXT:
                    	// Text events carry the name of the element still open; after an element
                    	// closes the name is cleared, so following text sets none of these fields.
                    	if (currentNodeName.equalsIgnoreCase("detail"))
                            response.detail = xpp.getText();
                    	if (currentNodeName.equalsIgnoreCase("faultcode"))
                            response.faultCode = xpp.getText();
                    	if (currentNodeName.equalsIgnoreCase("faultString"))
                            response.faultString = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        currentNodeName = "";
                        break;
                }
                eventType = xpp.next();
            }
            return response;
        } catch (IOException | XmlPullParserException e) {
            // Anything parsed before the error is dropped; the fresh instance has hasFault false
            // and every string null.
            return new SoapFault();
        }
    }

    @Override
    public String toString(){
        // Null fields appear as the word null, so an empty fault prints null null followed by a
        // line holding null.
        return faultCode +
                " " + faultString +
                "\n" + detail;
    }
}
