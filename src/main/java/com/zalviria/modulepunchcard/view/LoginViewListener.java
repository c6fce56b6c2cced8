/*
 * Callback a login view receives: success carries the settings and locations responses, failure
 * carries nothing.
 */
package com.zalviria.modulepunchcard.view;

import com.zalviria.networklib.models.PunchcardLocationsResponse;
import com.zalviria.networklib.models.PunchcardSettingsResponse;

public interface LoginViewListener {
	public void onLoginSuccess(PunchcardSettingsResponse configResponse, PunchcardLocationsResponse locationsResponse);
	public void onLoginFailed();
}
