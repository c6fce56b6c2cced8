/*
 * Carries one public string field, currStr, with no accessors or logic.
 */
package com.zalviria.networklib.models;

public class WWWCurrStr
{
    public String currStr;
}
