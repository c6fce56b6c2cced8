/*
 * A login form. setupView must run after inflation to find the fields and wire the button. A click
 * with a username and password calls login, which shows a wait dialog and runs the version check;
 * unless an update is forced, loginAction sends the credentials. verifyLoginSuccess handles the
 * reply in three ways: success, two-factor and failure. Success configures the shared WebService
 * and the RepairNetworkManager, records the session and tells the listener. username and password
 * are kept in fields so the login can be sent again with a verification code.
 */
package com.zalviria.zalviria_android.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.network.RepairNetworkManager;
import com.zalviria.networklib.WebService;
import com.zalviria.networklib.models.LoginResponse;
import com.zalviria.networklib.util.DebugUtil;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.TwoFactorAuthActivity;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.global.LoginManagerListener;
import com.zalviria.zalviria_android.util.ConnectHandler;
import com.zalviria.zalviria_android.util.ConnectListener;
import com.zalviria.zalviria_android.util.DialogNotificationListener;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

/**
 * The app's login form (layout view_login), in the shape of the punch card's LoginView: the
 * version check, then the login; a successful one fills the session (LoginManager) and hands
 * account and token to the network clients. A reply with status "2fa" asks the host activity for
 * a verification code (TwoFactorAuthActivity), and the login is sent again with it.
 */
public class LoginView extends LinearLayout implements View.OnClickListener {

    /**
     * TwoFactorAuthActivity is started from the host activity with this code, so its result
     * arrives in that activity's onActivityResult.
     */
    public static final int REQUEST_VERIFICATION_CODE = 4711;

    /**
     * Null until setupView runs, so a click before then would fail.
     */
    EditText usernameEditText, passwordEditText;

    /**
     * Created anew by each login call. loginAction and the reply handlers check it for null, since
     * loginAction can run without login having run first.
     */
    ProgressDialog loadingDialog;

    public LoginManagerListener listener;

    /**
     * Stored on click and reused by loginAction, so a later call with a verification code sends
     * the same credentials.
     */
    String username, password;

    public LoginView(Context context) {
        super(context);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setupView() {
        usernameEditText = (EditText) findViewById(R.id.usernameEditText);
        passwordEditText = (EditText) findViewById(R.id.passwordEditText);

        TextView copyRightTxt = (TextView) findViewById(R.id.textView2);
        copyRightTxt.setText(getResources().getString(R.string.copy_right).replace("2016", NetworkUtil.getCurrentYear()));

        TextView versionNumberText = (TextView) findViewById(R.id.versionNumber);
        try {
            // Shows the app's version name with a "v" prefix. If the package lookup fails, the
            // text is left as it was.
            versionNumberText.setText("v" + getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        findViewById(R.id.loginButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginButton) {
            // The username is trimmed and the password is not, so spaces in a password count.
            username = usernameEditText.getEditableText().toString().trim();
            password = passwordEditText.getEditableText().toString();
            // With either field empty, only a prompt appears and no request is sent.
            if (username.isEmpty() || password.isEmpty()) {
                Util.showDialog(getContext(), "", getResources().getString(R.string.please_fill_message),
                        getResources().getString(R.string.ok), null, null, true);
                return;
            }
            login();
        }
    }

    /** The version check first: a newer app is offered, a forced update stops the login. */
    public void login() {
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setTitle("");
        // The wait dialog can't be cancelled, so it stays up until a callback dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getResources().getString(R.string.please_wait));
        loadingDialog.show();

        new ConnectHandler(getContext(), new ConnectListener() {
            @Override
            public void onUpdateAvailable(boolean isNewAppAvailable, String appLink) {
                // With a newer app available, the dialog is dismissed and an offer is shown.
                // Download opens the store link and sends no login, while Later goes on to
                // loginAction.
                if (isNewAppAvailable) {
                    loadingDialog.dismiss();
                    Util.showDialog(getContext(), "", getResources().getString(R.string.new_app),
                            getResources().getString(R.string.download), getResources().getString(R.string.later),
                            new DialogNotificationListener() {
                                @Override
                                public void onOk() {
                                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
                                }

                                @Override
                                public void onCancel() {
                                    loginAction(null);
                                }
                            }, true);
                } else {
                    // With no update, the login proceeds while the wait dialog is still showing.
                    loginAction(null);
                }
            }

            @Override
            public void onForceUpdate(String appLink) {
                // A forced update offers only Download, in a dialog that can't be cancelled, so
                // the login is never sent from here.
                loadingDialog.dismiss();
                Util.showDialog(getContext(), "", getResources().getString(R.string.new_app),
                        getResources().getString(R.string.download), null, new DialogNotificationListener() {
                            @Override
                            public void onOk() {
                                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
                            }

                            @Override
                            public void onCancel() {
                            }
                        }, false);
            }
        }).checkLatestApp();
    }

    /** Sends the login; verificationCode is the code from TwoFactorAuthActivity, else null. */
    public void loginAction(String verificationCode) {
        // Shows the wait dialog again if the update offer dismissed it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ZalviriaWebService.manager(getContext()).login(username, password, verificationCode)
                .subscribe(this::verifyLoginSuccess, this::loginFailed);
    }

    public void verifyLoginSuccess(LoginResponse response) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The status "true" is compared without regard to case.
        if (response != null && "true".equalsIgnoreCase(response.getStatus())) {
            Context context = getContext();
            WebService webService = ZalviriaWebService.sharedInstance(context);
            // The shared client gets the app id, device number, account and token before anything
            // else uses the session.
            webService.setAppID("app");
            webService.setDeviceNo(NetworkUtil.deviceNo(context));
            webService.setLoginAccount(username);
            webService.setTokenString(response.getToken());

            RepairNetworkManager.manager(context);
            // The account and token are set on the manager fetched after the reset.
            RepairNetworkManager.resetManager(context);
            RepairNetworkManager.manager(context).setAccount(username);
            RepairNetworkManager.manager(context).setLoginToken(response.getToken());

            // The session is recorded before the listener hears of success.
            LoginManager.sharedInstance().loggedIn(response);
            if (listener != null) {
                listener.onSuccess();
            }
        } else if (response != null && "2fa".equalsIgnoreCase(response.getStatus())) {
            Intent intent = new Intent(getContext(), TwoFactorAuthActivity.class);
            intent.putExtra("username", username);
            intent.putExtra("password", password);
            ((Activity) getContext()).startActivityForResult(intent, REQUEST_VERIFICATION_CODE);
        } else {
            // The listener hears of the failure first. A message dialog follows only if the reply
            // carries a message, so a null reply just calls onFailure.
            if (listener != null) {
                listener.onFailure();
            }
            if (response != null && response.getMessage() != null) {
                Util.showDialog(getContext(), "", response.getMessage(), getResources().getString(R.string.ok), null, null, true);
            }
        }
    }

    private void loginFailed(Throwable throwable) {
        // The error is only logged; the user sees the generic failed_to_login text instead.
        DebugUtil.printLogInfo(throwable.toString());
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (listener != null) {
            listener.onFailure();
        }
        Util.showDialog(getContext(), "", getResources().getString(R.string.failed_to_login),
                getResources().getString(R.string.ok), null, null, true);
    }
}
