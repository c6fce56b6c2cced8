/*
 * Opens a file URI in another app by guessing a MIME type from the path and firing an ACTION_VIEW
 * intent with read and write grants. The type test is a substring check in a fixed order, so the
 * first branch that matches wins. If no app can handle the intent, a dialog says so instead of
 * throwing.
 */
package com.zalviria.zalviria_android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;

public class FileOpen {

    public static void openFile(Context context, Uri url) throws IOException {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // contains matches anywhere in the path, so "/report.docx" hits the .doc test, and
        // "/a.pdf.txt" becomes application/pdf because that branch comes before .txt.
        if (url.getPath().contains(".doc") || url.getPath().contains(".docx")) {
            intent.setDataAndType(url, "application/msword");

        } else if (url.getPath().contains(".pdf")) {
            intent.setDataAndType(url, "application/pdf");

        } else if (url.getPath().contains(".ppt") || url.getPath().contains(".pptx")) {
            intent.setDataAndType(url, "application/vnd.ms-powerpoint");

        } else if (url.getPath().contains(".xls") || url.getPath().contains(".xlsx")) {
            intent.setDataAndType(url, "application/vnd.ms-excel");

        } else if (url.getPath().contains(".zip") || url.getPath().contains(".rar")) {
            // Tests the path again to split the shared branch: a path containing .zip gets
            // application/zip, any other gets the RAR type.
            intent.setDataAndType(url, url.getPath().contains(".zip") ? "application/zip" : "application/x-rar-compressed");

        } else if (url.getPath().contains(".rtf")) {
            intent.setDataAndType(url, "application/rtf");

        } else if (url.getPath().contains(".wav") || url.getPath().contains(".mp3")) {
            intent.setDataAndType(url, "audio/x-wav");

        } else if (url.getPath().contains(".gif")) {
            intent.setDataAndType(url, "image/gif");

        } else if (url.getPath().contains(".jpg") || url.getPath().contains(".jpeg")
                || url.getPath().contains(".png")) {
            intent.setDataAndType(url, "image/jpeg");

        } else if (url.getPath().contains(".txt")) {
            intent.setDataAndType(url, "text/plain");

        } else if (url.getPath().contains(".3gp") || url.getPath().contains(".mpg")
                || url.getPath().contains(".mpeg") || url.getPath().contains(".mpe")
                || url.getPath().contains(".mp4") || url.getPath().contains(".avi")) {
            intent.setDataAndType(url, "video/*");

        } else {
            intent.setDataAndType(url, "*/*");
        }
        try{
            // NEW_TASK lets a context that is not an Activity start the activity; the grant flags
            // give the viewer access to the URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            context.startActivity(intent);

        }
        catch(ActivityNotFoundException e)
        {
            // Only ActivityNotFoundException is caught; any other failure from startActivity
            // reaches the caller.
            Util.showDialog(context, "Cannot Open File", "There is no app registered to handle the type of file specified. Please install an Application which can open this file." , "OK", null, null, true);
        }
    }
}
