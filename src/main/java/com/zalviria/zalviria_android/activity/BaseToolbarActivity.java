package com.zalviria.zalviria_android.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalviria.zalviria_android.util.DialogUtil;

/**
 * An AppCompat activity whose layout brings its own toolbar (set as the action bar by the
 * subclass), with a "please wait" progress dialog shown while a request is under way.
 */
public class BaseToolbarActivity extends AppCompatActivity {

    public MaterialDialog loadingDialog;

    public void showLoadingDialogue() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.getDefaultProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
