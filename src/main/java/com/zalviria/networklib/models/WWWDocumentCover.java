/*
 * Describes a document entry, filled by Gson through the @SerializedName keys or by
 * objectWithDictionary from an org.json object. docFileId and docFileName may each hold several
 * pipe-separated values. createPrettyDocuments pairs them into the documents list, so it must run
 * after both are set.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;
import com.zalviria.networklib.util.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class WWWDocumentCover {
    @SerializedName("docid")
    public String docId;

    @SerializedName("typeid")
    public String typeId;

    @SerializedName("doctitle")
    public String docTitle;

    @SerializedName("docdescription")
    public String docDescription;

    @SerializedName("docfileid")
    public String docFileId;

    @SerializedName("docfilename")
    public String docFileName;

    public ArrayList<WWWDocument> documents;

    public String shared;
    public String creator;

    @SerializedName("createdate")
    public String createDate;

    @SerializedName("lastmodifydate")
    public String lastModifyDate;

    @SerializedName("lastmodifier")
    public String lastModifier;

    @SerializedName("taginfo")
    public String tagInfo;

    @SerializedName("isdeleted")
    public String isDeleted;

    @SerializedName("deletereason")
    public String deleteReason;

    @SerializedName("hasnewfile")
    public String hasNewFile;

    @SerializedName("typename")
    public String typeName;

    /**
     * Returns null for null input. Otherwise each key is read with an empty-string fallback and
     * cast to String, so a non-string value throws ClassCastException. documents stays null here.
     */
    public static WWWDocumentCover objectWithDictionary(JSONObject json) {

        if (json == null) return null;

        WWWDocumentCover obj = new WWWDocumentCover();

        obj.docId = (String) NetworkUtil.getObject(json, "docid", "");
        obj.typeId = (String) NetworkUtil.getObject(json, "typeid", "");
        obj.docTitle = (String) NetworkUtil.getObject(json, "doctitle", "");
        obj.docDescription = (String) NetworkUtil.getObject(json, "docdescr", "");

        obj.docFileId = (String) NetworkUtil.getObject(json, "docfileid", "");
        obj.docFileName = (String) NetworkUtil.getObject(json, "docfilename", "");

        obj.shared = (String) NetworkUtil.getObject(json, "shared", "");
        obj.creator = (String) NetworkUtil.getObject(json, "creator", "");
        obj.createDate = (String) NetworkUtil.getObject(json, "createdate", "");
        obj.lastModifyDate = (String) NetworkUtil.getObject(json, "lastmodifydate", "");
        obj.lastModifier = (String) NetworkUtil.getObject(json, "lastmodifier", "");
        obj.tagInfo = (String) NetworkUtil.getObject(json, "taginfo", "");
        obj.isDeleted = (String) NetworkUtil.getObject(json, "isdeleted", "");
        obj.deleteReason = (String) NetworkUtil.getObject(json, "deletereason", "");

        obj.hasNewFile = (String) NetworkUtil.getObject(json, "hasnewfile", "");
        obj.typeName = (String) NetworkUtil.getObject(json, "typename", "");
        return obj;
    }

    public void createPrettyDocuments() {
        // Each call replaces the previous list; both source fields must be non-null or split
        // throws.
        this.documents = new ArrayList<>();
        // split takes a regex, so the pipe is escaped. Trailing empty parts are dropped, so "a|b|"
        // yields two ids and "" yields one empty id.
        String[] docFileId = this.docFileId.split("\\|");
        String[] docFileName = this.docFileName.split("\\|");
        // Pairs by index up to the shorter array: ids "a|b|c" with names "x.pdf|y.pdf" give two
        // documents and drop c.
        int count = docFileId.length < docFileName.length ?
                docFileId.length : docFileName.length;

        for (int i = 0; i < count; i++) {
            String docFileId_ = docFileId[i];
            String docFileName_ = docFileName[i];

            WWWDocument doc = new WWWDocument();
            doc.docFileId = docFileId_;
            doc.docFileName = docFileName_;

            this.documents.add(doc);
        }
    }

    /**
     * True only for "1"; "", "0" or any other text gives false, and the field must be non-null.
     */
    public boolean hasNewFile() {
        return this.hasNewFile.equalsIgnoreCase("1");
    }

    /**
     * Same "1" rule as hasNewFile.
     */
    public boolean isDeleted() {
        return this.isDeleted.equalsIgnoreCase("1");
    }

    /**
     * Same "1" rule, applied to shared.
     */
    public boolean shared() {
        return this.shared.equalsIgnoreCase("1");
    }

}
