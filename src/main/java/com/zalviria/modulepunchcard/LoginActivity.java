/*
 * Entry screen for login. Extra-large screens are sent on to LoginActivityTablet; otherwise the
 * login layout is shown, with this activity as the LoginView's listener. On API 22 and above it
 * asks for a fixed set of permissions through Dexter and only logs the outcome. An optional
 * AppCenter app id from the launching intent starts analytics and crash reporting on resume. A
 * successful login finishes this screen and opens PunchCardActivity, with the settings and
 * locations responses as extras.
 */
package com.zalviria.modulepunchcard;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.zalviria.modulepunchcard.tablet.LoginActivityTablet;
import com.zalviria.modulepunchcard.util.UIUtil;
import com.zalviria.modulepunchcard.view.LoginView;
import com.zalviria.modulepunchcard.view.LoginViewListener;
import com.zalviria.networklib.models.PunchcardLocationsResponse;
import com.zalviria.networklib.models.PunchcardSettingsResponse;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends Activity implements LoginViewListener, MultiplePermissionsListener  {

    /**
     * Null unless the launching intent carries APPCENTER_APP_ID; while null, checkForCrashes does
     * nothing.
     */
    private String appcenterAppId;
    protected Context mContext;
    public LoginView loginView;

    private void checkForCrashes() {
        // isConfigured keeps AppCenter from being started again on later resumes.
        if (appcenterAppId != null && !AppCenter.isConfigured()) {
            AppCenter.start(getApplication(), appcenterAppId, Analytics.class, Crashes.class);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void askPermissions() {
        checkPermission();
    }



    public void checkPermission()
    {
        // Fifteen permissions are requested in one batch, and results come back to
        // onPermissionRationaleShouldBeShown and onPermissionsChecked on this object.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.LOCATION_HARDWARE,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.READ_LOGS,
                        Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
                ).withListener(this).onSameThread()
                .check();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the instanceof test, an instance that already is a LoginActivityTablet would
        // relaunch itself.
        if (UIUtil.isXLargeScreen(this) && !(this instanceof LoginActivityTablet)) { // a tablet: the tablet screens
            // Copying the original intent keeps its extras, including APPCENTER_APP_ID, for the
            // tablet screen.
            startActivity(new Intent(getIntent()).setClass(this, LoginActivityTablet.class));
            finish();
            // Returns so the finishing instance does not inflate the phone layout.
            return;
        }
        setContentView(R.layout.modulepunchcard_activity_login);
        Intent intent = getIntent();
        if (intent != null) {
            appcenterAppId = intent.getStringExtra("APPCENTER_APP_ID");
        }

        mContext = this;
        loginView = findViewById(R.id.settingsLoginView);
        loginView.setupView();
        // Registers this activity for the view's login callbacks after the view is set up.
        loginView.listener = this;

        if (shouldAskPermissions()) {
            askPermissions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the id read in onCreate takes effect; the guard inside stops
        // repeat starts.
        checkForCrashes();
    }

    /**
     * mContext is this activity, so the login screen finishes before PunchCardActivity starts and
     * is removed from the back stack. The receiving activity must read the LOCATIONINFO and
     * SETTINGSINFO keys.
     */
    @Override
    public void onLoginSuccess(PunchcardSettingsResponse s, PunchcardLocationsResponse l) {
        ((Activity)mContext).finish();
        Intent punchCardIntent = new Intent(mContext, PunchCardActivity.class);
        punchCardIntent.putExtra("LOCATIONINFO", l);
        punchCardIntent.putExtra("SETTINGSINFO", s);
        mContext.startActivity(punchCardIntent);
    }

    /**
     * Nothing happens here on a failed login.
     */
    @Override
    public void onLoginFailed() {

    }

    public boolean shouldAskPermissions() {
        // True on API level 22 and above; on 21, for example, no permissions are requested.
        return (Build.VERSION.SDK_INT >= 22);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Only logs the permission names, then continuePermissionRequest resumes the request
        // without showing any rationale.
        for(PermissionRequest permission :permissions){
            System.out.println(permission.getName());
        }
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        List<PermissionGrantedResponse> grantedResponses = report.getGrantedPermissionResponses();
        // Twelve names; LOCATION_HARDWARE, READ_LOGS and MOUNT_UNMOUNT_FILESYSTEMS are requested
        // but not listed.
        ArrayList<String> requiredPermissions = new ArrayList<>();
        requiredPermissions.add("android.permission.ACCESS_NETWORK_STATE");
        requiredPermissions.add("android.permission.ACCESS_WIFI_STATE");
        requiredPermissions.add("android.permission.CHANGE_WIFI_STATE");
        requiredPermissions.add("android.permission.WAKE_LOCK");
        requiredPermissions.add("android.permission.ACCESS_COARSE_LOCATION");
        requiredPermissions.add("android.permission.ACCESS_FINE_LOCATION");
        requiredPermissions.add("android.permission.CALL_PHONE");
        requiredPermissions.add("android.permission.CAMERA");
        requiredPermissions.add("android.permission.READ_CONTACTS");
        requiredPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
        requiredPermissions.add("android.permission.READ_PHONE_STATE");
        requiredPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");

        // Stays true unless a granted permission is missing from the list, so it tests that the
        // granted set is a subset, not that every listed one was granted. Granting only CAMERA
        // keeps it true, granting READ_LOGS makes it false, and an empty grant list leaves it
        // true.
        boolean containsRequiredPermissions = true;
        for (PermissionGrantedResponse grantedResponse: grantedResponses) {
            System.out.println(grantedResponse.getPermissionName());
            if (!requiredPermissions.contains(grantedResponse.getPermissionName())) {
                containsRequiredPermissions = false;
            }
        }

        // All three outcomes only print; none of them stops the user from logging in.
        if (report.areAllPermissionsGranted()) {
            System.out.println("HELLO");
        } else if (containsRequiredPermissions) {
            System.out.println("NOT HELLO");
        } else {
            System.out.println("DENIED");
        }
    }
}
