package com.zalviria.zalviria_android.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalviria.zalviria_android.util.DialogUtil;

/**
 * An AppCompat activity with a progress dialog shown while a request is under way.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    protected MaterialDialog loadingDialog;

    public void showLoadingDialogue(String message) {
        if (loadingDialog == null) {
            loadingDialog = DialogUtil.getDefaultProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setContent(message);
        loadingDialog.show();
    }

    public void hideLoadingDialogue() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
