package com.zalviria.zalviria_android.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.zalviria.networklib.models.WWWGenericStringResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

/**
 * Changes the user's password (from the profile): the old one, the new one twice. The server
 * checks the old password; on success the screen closes once the user has read the reply.
 */
public class ChangePasswordActivity extends BaseAppCompatActivity {

    private EditText oldPassword, newPassword, confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile_changepassword);
        oldPassword = findViewById(R.id.oldpassword);
        newPassword = findViewById(R.id.newpassword);
        confirmPassword = findViewById(R.id.confirmpassword);
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String oldText = oldPassword.getText().toString(), newText = newPassword.getText().toString();
        if (oldText.isEmpty() || newText.isEmpty() || confirmPassword.getText().toString().isEmpty()) {
            showMessage(getString(R.string.please_fill_message));
        } else if (!newText.equals(confirmPassword.getText().toString())) {
            showMessage(getString(R.string.password_not_match));
        } else {
            showLoadingDialogue(getString(R.string.please_wait));
            ZalviriaWebService.manager(this).changePassword(oldText, newText).subscribe(
                    response -> handleChangePasswordResponse(this, response), error -> {
                        hideLoadingDialogue();
                        showMessage(getString(R.string.connection_error_message));
                    });
        }
    }

    /** result "true": the server's message, then the screen closes; else the server's error. */
    static void handleChangePasswordResponse(ChangePasswordActivity activity, WWWGenericStringResponse response) {
        activity.hideLoadingDialogue();
        if (response != null && "true".equalsIgnoreCase(response.getResult())) {
            activity.showMessage(response.getData()).setOnDismissListener(dialog -> activity.finish());
        } else {
            activity.showMessage(response != null && response.getError() != null && response.getError().length > 0
                    ? response.getError()[0] : activity.getString(R.string.general_api_failure_message_content));
        }
    }

    private AlertDialog showMessage(String message) {
        return Util.showDialog(this, "", message, getString(R.string.ok), null, null, true);
    }
}
