/*
 * Receives the outcome of the photo upload started in TravelPlusActivity.submitPhotos and reports
 * it on that activity. A failure closes the loading dialog and shows an upload-failed alert,
 * leaving the form open; a success closes it and shows a dialog titled with the travel number that
 * finishes the activity when dismissed.
 */
package com.zalviria.zalviria_android.travelplus;

import android.app.Dialog;

import com.zalviria.networklib.WebServiceListener;
import com.zalviria.networklib.models.WWWGenericResponseData;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.DialogUtil;
import com.zalviria.zalviria_android.util.Util;

class TravelPlusPhotoUploadListener implements WebServiceListener {
	/**
	 * Activity whose loading dialog is closed here and which is finished after a success.
	 */
	final TravelPlusActivity activity;
	/**
	 * Response data from the travel submission; only its travel number is read, as the dialog
	 * title.
	 */
	final WWWGenericResponseData data;

	@Override
	public void onFailure(Object object) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		Util.showDialog(activity, "",
				activity.getResources().getString(R.string.failed_upload_photo),
				activity.getResources().getString(R.string.ok), null, null, true);
	}

	@Override
	public void onSuccess(Object result) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		Dialog successAlert = DialogUtil.getDefaultAlertDialog(activity, this.data.getTravelno(), "Submitted successfully!", R.string.general_close, false, () -> TravelPlusPhotoUploadListener.finishOnSuccess(this));
		successAlert.show();
	}

	public TravelPlusPhotoUploadListener(TravelPlusActivity activity, WWWGenericResponseData data) {
		super();
		this.activity = activity;
		this.data = data;
	}

	/**
	 * Static helper used as the success dialog's dismiss action.
	 */
	public static void finishOnSuccess(TravelPlusPhotoUploadListener _this) {
		_this.activity.finish();
	}

}
