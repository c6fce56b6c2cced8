package com.quamevik.android.networking.soap;

/**
 * XML serialisation of SOAP parameters.
 */
public class Soap {

    /** One element named name whose text is value, XML-escaped. */
    public static String serialize(String name, String value) {
        // & is replaced first; replacing it later would turn &lt; into &amp;lt;.
        String text = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
        // Only the value is escaped; name goes in as given.
        return "<" + name + ">" + text + "</" + name + ">";
    }
}
