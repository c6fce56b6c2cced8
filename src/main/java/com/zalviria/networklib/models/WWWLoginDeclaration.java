package com.zalviria.networklib.models;

/**
 * The declaration (terms and conditions) that a user accepts after login: its id and its text as
 * HTML.
 */
public class WWWLoginDeclaration {
    public String declarationid;
    public String title;
    /**
     * HTML; render it instead of showing it as plain text.
     */
    public String content;
}
