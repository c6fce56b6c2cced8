/*
 * Holds a named SOAP parameter and renders it as an XML element, using an xsi:nil element when
 * there is no string value.
 */
package com.quamevik.android.networking.soap;

import java.util.LinkedHashMap;

public class SoapParameter{
    public String name;
    public String value;
    public LinkedHashMap<SoapParameter, SoapParameter> objValue;
    public boolean isNull;

    public SoapParameter(String n, String v){
        this.name = n;
        this.value = v;
        this.isNull = false;
    }

    public SoapParameter(String n, LinkedHashMap<SoapParameter, SoapParameter> ov) {
        this.name = n;
        this.objValue = ov;
        this.isNull = false;
    }

    /**
     * A parameter built with the map constructor has a null value, so it renders as the nil
     * element.
     */
    public String xml(){
        if (value == null)
            return "<"+this.name+" xsi:nil=\"true\"/>";
            
        return Soap.serialize(this.name, this.value);

    }
}
