/*
 * Holds a single, process-wide list of up to five PhotoData attachments. Adding or deleting one
 * sends the local broadcast "externalAttachmentsUpdated" so that listeners can refresh, but
 * clearAttachments sends none. saveAttachmentFromExternalUri copies a content URI into the app's
 * external directory under its display name, then registers the copy through addAttachment.
 */
package com.zalviria.zalviria_android.global

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalviria.zalviria_android.datamodel.PhotoData
import com.zalviria.zalviria_android.util.Util

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class AttachmentManager {
    companion object {
        @JvmStatic
        val sharedInstance = AttachmentManager()
    }

    /**
     * The mutable list is exposed directly, so callers that edit it skip the cap, the duplicate
     * check and the broadcast.
     */
    val attachments: MutableList<PhotoData> = mutableListOf()
        get() = field

    private fun isAttachmentAdded(data: PhotoData): Boolean {
        return this.attachments.contains(data)
    }

    fun addAttachment(attachment: PhotoData, context: Context) {
        // With five attachments already held, a sixth is dropped without any broadcast.
        if (this.attachments.size >= 5) {
            return
        }
        // Duplicates are found by equals on PhotoData and are ignored without any broadcast.
        if (this.isAttachmentAdded(attachment)) {
            return
        }
        this.attachments.add(attachment)
        // Intent to mark data is updated
        val intent = Intent("externalAttachmentsUpdated")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun clearAttachments() {
        this.attachments.clear()
    }

    /**
     * Removes only the first equal element and then broadcasts. An attachment that is not present
     * causes no change and no broadcast.
     */
    fun deleteAttachment(attachment: PhotoData, context: Context) {
        if (this.isAttachmentAdded(attachment)) {
            for (i: Int in 0 until this.attachments.size) {
                if (attachments[i] == attachment) {
                    this.attachments.removeAt(i)
                    // Intent to mark data is updated
                    val intent = Intent("externalAttachmentsUpdated")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    return
                }
            }
        }
    }

    fun saveAttachmentFromExternalUri(source: Uri, context: Context) {
        // Reads the display name from the first row. The result of query is asserted non-null, so
        // a null result throws.
        val cursor =  context.contentResolver.query(source, null, null, null, null)!!
        val nameIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
        cursor.moveToFirst()
        // File(...).name keeps only the last path segment of the display name.
        val fileName : String = File(cursor.getString(nameIndex)).name
        // A file with the same name in that directory is overwritten, because the stream opens
        // with append set to false.
        val dest = "${Util.getExternalDirectory(context).path}${File.separatorChar}$fileName"

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        var copied = false
        // Closes both streams and the cursor, and registers the attachment only when the copy
        // finished.
        fun finish() {
            try {
                inputStream?.close()
                outputStream?.close()
                cursor.close()
                if (copied) {
                    val photoData = PhotoData(fileName, dest)
                    this.addAttachment(photoData, context)
                }
            } catch (e: IOException) {
                Log.d("External Attachment", e.localizedMessage)
            }
        }

        try {
            val bis = BufferedInputStream(context.contentResolver.openInputStream(source)!!)
            inputStream = bis
            val bos = BufferedOutputStream(FileOutputStream(dest, false))
            outputStream = bos
            // Copies in chunks of 1024 bytes until read returns -1 at end of stream.
            val buf = ByteArray(1024)
            var len = bis.read(buf)
            while (len != -1) {
                bos.write(buf, 0, len)
                len = bis.read(buf)
            }
            // Set only after the loop ends, so an IOException during the copy leaves a partial
            // file that is never registered.
            copied = true
        } catch (e: IOException) {
            Log.d("External Attachment", e.localizedMessage)
        } finally {
            // Runs after both success and failure, so the streams and the cursor are closed either
            // way.
            finish()
        }
    }
}
