package com.zalviria.zalviria_android.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.networklib.WebService;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.global.LoginManagerListener;
import com.zalviria.zalviria_android.view.LoginView;

/**
 * The app's launcher: the login form (activity_login, which includes view_login). A successful
 * login opens the main menu that the reply's dashboard setting names (menu()); the menus come
 * back here, clearing the task, on logout.
 */
public class LoginActivity extends AppCompatActivity implements LoginManagerListener {

    static final int REQUEST_TERMS = 4712;

    public LoginView loginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginView = findViewById(R.id.settingsLoginView);
        loginView.setupView();
        loginView.listener = this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginView.REQUEST_VERIFICATION_CODE && resultCode == RESULT_OK && data != null) {
            loginView.loginAction(data.getStringExtra("verification_code"));
        } else if (requestCode == REQUEST_TERMS && resultCode == RESULT_OK) {
            startActivity(new Intent(this, menu()));
            finish();
        }
    }

    @Override
    public void onSuccess() {
        // a declaration still to accept comes first (TermsAndConditionActivity)
        if ("0".equals(LoginManager.sharedInstance().declarationStatus)) {
            startActivityForResult(new Intent(this, TermsAndConditionActivity.class), REQUEST_TERMS);
            return;
        }
        startActivity(new Intent(this, menu()));
        finish();
    }

    /**
     * The menu of the login's dashboard setting: the Shangrila menu when it names that app
     * (WebService.AppName), the web dashboard for another name, the main menu for none.
     */
    private static Class<?> menu() {
        String dashboard = LoginManager.sharedInstance().dashboard;
        return dashboard.isEmpty() ? MainMenuActivity.class
                : WebService.AppName.Shangrila.name().equalsIgnoreCase(dashboard) ? MainMenuShangrilaActivity.class : MainMenuDashboardWeb.class;
    }

    @Override
    public void onFailure() {
    }
}
