package com.zalviria.base;

import android.content.Context;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quamevik.zalviria.AttachmentsLayout;
import com.zalviria.networklib.WebService;
import com.zalviria.zalviria_android.util.DialogUtil;
import com.zalviria.zalviria_android.util.SingleOperationListener;

import java.io.File;

/**
 * Helpers of the library modules (repair, checklists, staff pass, web view), each handing on to
 * the class that already does the work.
 */
public class Util {

    /** A one-button alert; titleRes 0 leaves the title out. Not yet shown. */
    public static MaterialDialog getDefaultAlertDialog(Context context, int titleRes, int messageRes, int okRes,
                                                       SingleOperationListener listener) {
        // The fixed false is the one DialogUtil argument callers of this helper cannot choose.
        return DialogUtil.getDefaultAlertDialog(context, titleRes, messageRes, okRes, false, listener);
    }

    /** Copies the content behind the uri into the app's files; the copy's path. */
    public static String saveFile(Context context, Uri uri) {
        // WebService takes the uri before the context, the reverse of this helper's order.
        return WebService.getFilePathForN(uri, context);
    }

    /**
     * Hands back AttachmentsLayout's directory, so the modules and attachments use one place.
     */
    public static File getExternalDirectory(Context context) {
        return AttachmentsLayout.getExternalDirectory(context);
    }
}
