/*
 * Pairs one file id with its file name; WWWDocumentCover builds these.
 */
package com.zalviria.networklib.models;

public class WWWDocument {
    public String docFileId;
    public String docFileName;
}
