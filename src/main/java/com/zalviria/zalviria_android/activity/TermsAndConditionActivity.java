/*
 * Shows the login declaration and reports whether the user accepted it. The result starts as
 * RESULT_CANCELED, so any exit other than a confirmed acceptance leaves it cancelled. The
 * declaration is fetched in onCreate and stored by onLoginDeclarationLoaded, and agree() needs it
 * stored before it can post the acceptance. RESULT_OK is set only when the server's reply result
 * is true.
 */
package com.zalviria.zalviria_android.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zalviria.networklib.models.WWWLoginDeclaration;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

/**
 * The declaration a user accepts after login (started for a result by the login): agreeing
 * records the acceptance and ends with RESULT_OK; not agreeing (or a failure) ends with
 * RESULT_CANCELED, and the user stays at the login.
 */
public class TermsAndConditionActivity extends BaseAppCompatActivity {

    private WebView webView;
    /**
     * Null until the declaration loads, and agree() does nothing while it is null.
     */
    private WWWLoginDeclaration declaration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnc);
        webView = findViewById(R.id.webView1);
        findViewById(R.id.agree_button).setOnClickListener(v -> agree());
        findViewById(R.id.donot_agree_button).setOnClickListener(v -> finish());
        // Set before anything can finish the activity, so back, not agreeing and every error all
        // report cancelled.
        setResult(RESULT_CANCELED);
        // Success and error both go to a TermsAndConditionCallback, and the two are told apart by
        // 0 and 1.
        ZalviriaWebService.manager(this).getLoginDeclaration()
                .subscribe(new TermsAndConditionCallback(this, 0), new TermsAndConditionCallback(this, 1));
    }

    static void onLoginDeclarationLoaded(TermsAndConditionActivity activity, WWWLoginDeclaration declaration) {
        activity.declaration = declaration;
        activity.setTitle(declaration.title);
        // With no base URL, the HTML is shown as given, decoded as UTF-8.
        activity.webView.loadDataWithBaseURL(null, declaration.content, "text/html", "utf-8", null);
    }

    static void onLoginDeclarationError(TermsAndConditionActivity activity, Throwable throwable) {
        // Dismissing the dialog closes the activity, which then returns the RESULT_CANCELED set in
        // onCreate.
        Util.showDialog(activity, "", activity.getString(R.string.connection_error_message), activity.getString(R.string.ok), null,
                null, false).setOnDismissListener(dialog -> activity.finish());
    }

    private void agree() {
        if (declaration == null) {
            return;
        }
        ZalviriaWebService.manager(this).acceptLoginDeclaration(declaration.declarationid).subscribe(response -> {
            // The check ignores case, so TRUE also counts; any other reply shows the error dialog
            // and closes, still cancelled.
            if ("true".equalsIgnoreCase(response.getResult())) {
                setResult(RESULT_OK);
                finish();
            } else {
                onLoginDeclarationError(this, null);
            }
        }, error -> onLoginDeclarationError(this, error));
    }
}
