/*
 * Builds MaterialDialog progress and single-button alert dialogs and returns them without showing
 * them, so callers must call show(). The overloads funnel into two builders: an int content is
 * resolved to a string, and a title of 0 or null means no title. Alerts use only the neutral
 * button, coloured from a resource, and call the caller's listener when it is pressed.
 */
package com.zalviria.zalviria_android.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalviria.zalviria_android.R;

public class DialogUtil {
    public static MaterialDialog getDefaultProgressDialog(Context context) {
        // Content is the please_wait string, with no title.
        return getProgressDialog(context, R.string.please_wait);
    }

    public static MaterialDialog getProgressDialog(Context context, int content){
        return getProgressDialog(context, 0, content);
    }



    public static MaterialDialog getProgressDialog(Context context, int title, int content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // 0 is never a valid resource id, so it stands for no title.
        if(title != 0) {
            builder.title(title);
        }

        builder.content(content);
        // progress(true, 0) selects an indeterminate spinner, so the max value is unused.
        builder.progress(true, 0).build();
        return builder.build();
    }

    public static MaterialDialog getDefaultAlertDialog(Context context, int content, int okTextRes, SingleOperationListener listener){
        return getDefaultAlertDialog(context, 0, content, okTextRes, false, listener);
    }

    public static MaterialDialog getDefaultAlertDialog(Context context, String title, String content, int yesText, SingleOperationListener listener) {
        return getDefaultAlertDialog(context, title, content, yesText, false, listener);
    }

    public static MaterialDialog getDefaultAlertDialog(Context context, int content, int okTextRes, boolean isCancelable, SingleOperationListener listener){
        return getDefaultAlertDialog(context, 0, content, okTextRes, isCancelable, listener);
    }

    public static MaterialDialog getDefaultAlertDialog(Context context, int title, int content, int okTextRes, boolean isCancelable, SingleOperationListener listener){
        // Resolves the content resource here so that the String-content builder below does the
        // work.
        return getDefaultAlertDialog(context, title, context.getResources().getString(content), okTextRes, isCancelable, listener);
    }

    public static MaterialDialog getDefaultAlertDialog(Context context, int title, String content, int okTextRes, boolean isCancelable, SingleOperationListener listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if(title != 0) {
            builder.title(title);
        }
        builder.content(content);
        builder.neutralColor(context.getResources().getColor(R.color.light_blue2));
        builder.neutralText(okTextRes);
        // With isCancelable false, back presses and taps outside do not dismiss the dialog, so the
        // user has to press its button.
        builder.cancelable(isCancelable);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNeutral(MaterialDialog dialog) {
                // The listener runs before the default neutral handling; with a null listener the
                // button only does the library's default.
                if(listener != null) {
                    listener.opPerformed();
                }
                super.onNeutral(dialog);
            }
        });
        return builder.build();
    }

    public static MaterialDialog getDefaultAlertDialog(Context context, String title, String content, int okTextRes, boolean isCancelable, SingleOperationListener listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // Here a null String title, not 0, means no title; otherwise this matches the int-title
        // builder above.
        if(title != null) {
            builder.title(title);
        }
        builder.content(content);
        builder.neutralColor(context.getResources().getColor(R.color.light_blue2));
        builder.neutralText(okTextRes);
        builder.cancelable(isCancelable);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNeutral(MaterialDialog dialog) {
                if(listener != null) {
                    listener.opPerformed();
                }
                super.onNeutral(dialog);
            }
        });
        return builder.build();
    }

}
