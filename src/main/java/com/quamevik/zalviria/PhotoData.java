/*
 * Holds one attachment (picture, video, PDF or other) plus static helpers that move its bytes on
 * disk. Equality rests only on id, which is the hash of the Uri or the PDF string, so two entries
 * built from the same source compare equal. saveUriWithServerName resolves the Uri to a local file
 * through getRealPathFromURI. For content Uris, that step first copies the data into the app's
 * files directory through getFilePathForN. It then copies the file into the pictures directory
 * under serverName, after checking that the target stays inside that directory.
 */
package com.quamevik.zalviria;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

public class PhotoData {
    public Bitmap bitmap;
    public Uri uri;
    public String pdf;
    public String serverName;
    public boolean isFromServer;
    public PhotoDataType dataType = PhotoDataType.OTHERS;

    /**
     * Stays -1 only when the no-argument constructor is used. Every other constructor overwrites
     * it with a hash.
     */
    public long id = -1;

    public PhotoData() {
    }

    @Override
    public boolean equals(Object obj) {
        // Only ids are compared, so type, bitmap and the server fields play no part in equality.
        return (obj instanceof PhotoData
                && ((PhotoData) obj).id == id);
    }

    public PhotoData(String pdf) {
        this.dataType = PhotoDataType.PDF;
        this.pdf = pdf;
        // A null pdf throws NullPointerException here.
        id = pdf.hashCode();
    }

    /**
     * serverName and isFromServer are stored along with the Uri.
     */
    public PhotoData(Uri uri, String serverName, boolean isFromServer) {
        // This constructor always marks the entry as a video. Other kinds need the typed
        // constructor below.
        this.dataType = PhotoDataType.VIDEO;
        this.uri = uri;
        id = uri.hashCode();
        this.isFromServer = isFromServer;
        this.serverName = serverName;
    }

    public PhotoData(PhotoDataType type, Uri uri, Bitmap bitmap, String serverName, boolean isFromServer) {
        this.dataType = type;
        this.uri = uri;
        this.bitmap = bitmap;
        id = uri.hashCode();
        this.isFromServer = isFromServer;
        this.serverName = serverName;
    }

    /**
     * Copies src to dst in 1 KB chunks, creating or truncating dst. The nested finally blocks
     * close the output and then the input, even when a read or write throws.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Prefers the app-specific pictures directory. The public pictures directory, and then the
     * storage root, are tried only if that first call throws. A null returned without an exception
     * is passed on unchanged.
     */
    public static File getExternalStoragePath(Context context) {
        File sdDir;
        try {
            sdDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } catch (Exception e) {
            try {
                sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if(sdDir==null)
                    sdDir = Environment.getExternalStorageDirectory();
            } catch (Exception ex) {
                sdDir = Environment.getExternalStorageDirectory();
            }
        }
        return sdDir;
    }

    @SuppressLint("LongLogTag")
    public static String getFilePathForN(Uri uri, Context context) {
        Uri returnUri = uri;
        // Queries every column, but only DISPLAY_NAME and SIZE are read, and only from the first
        // row.
        Cursor returnCursor = context.getContentResolver().query(returnUri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor, get the data,
         * and display it.
         */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        // keep only the last path segment so the copy stays inside the files directory
        File file = new File(context.getFilesDir(), new File(name).getName());
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            // The available() estimate only sizes the buffer, capped at 1 MB. For example, 300000
            // bytes available gives a 300000-byte buffer, 5 MB gives 1048576 bytes, and 0 falls
            // back to 1024.
            int bytesAvailable = inputStream.available();

            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            if (bufferSize <= 0)
                bufferSize = 1024;

            final byte[] buffers = new byte[bufferSize];
            // Reads until end of stream whatever the buffer size, so a small estimate only means
            // more iterations.
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            outputStream.close();
            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());

        } catch (Exception e) {
            // Any failure is logged and the path is still returned, so the file at that path may
            // be partial or absent.
            Log.e("EE", "MM", e);
        }
        return file.getPath();
    }

    @SuppressLint("LongLogTag")
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String path;
        // Content Uris are copied locally first. Any other Uri is converted through java.net.URI,
        // and null comes back when the conversion or the File constructor throws, as for a scheme
        // other than file.
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            path = getFilePathForN(contentUri, context);
            return path;
        }

        try {
            File myFile = new File(new URI(contentUri.toString()));
            path = myFile.getAbsolutePath();
        } catch (Exception ex) {
            return null;
        }

        return path;
    }

    public void saveUriWithServerName(Context context) {
        try {
            String path = getRealPathFromURI(context, uri);
            // A null path makes this constructor throw, and the catch below absorbs it.
            File origin = new File(path);
            File pathStorage = getExternalStoragePath(context);
            File dest = new File(pathStorage,serverName);
            // The canonical-path check keeps serverName inside storage. For example, "../x.jpg"
            // resolves to the parent directory and is rejected.
            if (!isInsideDirectory(pathStorage != null ? pathStorage : new File(""), dest)) {
                throw new IOException("File name outside storage folder: " + serverName);
            }

            copy(origin, dest);
        } catch (Exception ex) {
            // Failures are only printed, so the caller gets no signal.
            ex.printStackTrace();
        }
    }

    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        // The trailing separator stops a sibling such as /pics2 from matching the base /pics.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    public enum PhotoDataType {
        PICTURE,
        VIDEO,
        PDF,
        OTHERS
    }
}
