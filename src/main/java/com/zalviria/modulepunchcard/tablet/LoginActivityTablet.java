/*
 * Tablet login screen that keeps all of LoginActivity's behaviour except where a successful login
 * leads. On success it closes itself and opens PunchCardActivityTablet, passing the settings and
 * locations responses as extras.
 */
package com.zalviria.modulepunchcard.tablet;

import android.app.Activity;
import android.content.Intent;

import com.zalviria.modulepunchcard.LoginActivity;
import com.zalviria.networklib.models.PunchcardLocationsResponse;
import com.zalviria.networklib.models.PunchcardSettingsResponse;

public class LoginActivityTablet extends LoginActivity {


    /**
     * mContext is cast to Activity, so it must be one or a ClassCastException is thrown. finish
     * only marks this screen to close, so the startActivity call after it still runs.
     */
    @Override
    public void onLoginSuccess(PunchcardSettingsResponse punchcardSettingsResponse, PunchcardLocationsResponse punchcardLocationsResponse)
    {
        ((Activity) mContext).finish();

        Intent punchcardIntent = new Intent(mContext, PunchCardActivityTablet.class);
        punchcardIntent.putExtra("LOCATIONINFO", punchcardLocationsResponse);
        punchcardIntent.putExtra("SETTINGSINFO", punchcardSettingsResponse);
        ((Activity)mContext).startActivity(punchcardIntent);

    }
}
