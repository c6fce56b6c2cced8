/*
 * Holds one attachment that is a picture, a video or a PDF. Each typed constructor sets dataType
 * and only the fields of that kind, leaving the rest null. A server image URL is stored once and
 * handed out in two forms by swapping the "sType=0" and "sType=1" text in it.
 */
package com.zalviria.zalviria_android.datamodel;

import android.graphics.Bitmap;
import android.net.Uri;

public class PhotoData {

    public Bitmap mPhoto;
    public Uri mUri;

    public PhotoDataType dataType;
    public Uri videoUri;
    public Uri largePicUri;
    public String photoName;
    public String filePath;

    public String pdfName;
    private String imageNetworkUrl;

    public PhotoData() {
    }

    /**
     * Example: "a?id=7&sType=0" becomes "a?id=7&sType=1". String.replace changes every occurrence,
     * and a URL without that text comes back unchanged.
     */
    public String getLargeNetworkUrl() {
        String imageUrl;
        if (imageNetworkUrl == null) {
            return null;
        } else {
            String ori = "sType=0";
            String dst = "sType=1";
            imageUrl = imageNetworkUrl.replace(ori, dst);
        }
        return imageUrl;
    }

    /**
     * Reverse of getLargeNetworkUrl. Both return null until setNetworkUrl is called with a
     * non-null value.
     */
    public String getThumbnailNetworkUrl() {
        String imageUrl;
        if (imageNetworkUrl == null) {
            return null;
        } else {
            String ori = "sType=1";
            String dst = "sType=0";
            imageUrl = imageNetworkUrl.replace(ori, dst);
        }
        return imageUrl;
    }

    public void setNetworkUrl(String url) {
        this.imageNetworkUrl = url;
    }


    public PhotoData(Uri uri, Bitmap bitmap) {
        this.dataType = PhotoDataType.PICTURE;
        this.mUri = uri;
        this.mPhoto = bitmap;
    }

    public PhotoData(String pdfName) {
        this.dataType = PhotoDataType.PDF;
        this.pdfName = pdfName;
    }

    public PhotoData(String pdfName, String path) {
        this.dataType = PhotoDataType.PDF;
        this.pdfName = pdfName;
        this.filePath = path;
    }

    public PhotoData(Uri uri) {
        this.dataType = PhotoDataType.VIDEO;
        this.videoUri = uri;
    }

    public enum PhotoDataType {
        PICTURE, VIDEO, PDF
    }
}
