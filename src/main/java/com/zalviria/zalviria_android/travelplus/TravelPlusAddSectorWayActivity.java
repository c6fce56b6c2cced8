/*
 * Collects a country, city, location, date and time for one departure or arrival leg and returns
 * them to the calling screen as a SectorWayInfo. onCreate reads the launch extras (an info to
 * prefill, a view-only flag, the info type and a country list), binds the views, wires the time
 * and country fields in setupView, then prefills them through applyExistingInfo. Tapping the time
 * field opens a 24-hour time picker, and tapping the country field opens a list dialog built from
 * countryList. onAddInfo runs validate, converts the date to the server format, parses date and
 * time together, and finishes with RESULT_OK and the new info under the key sectorWayInfo.
 */
package com.zalviria.zalviria_android.travelplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BaseToolbarActivity;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;

import net.kapati.widgets.DatePicker;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TravelPlusAddSectorWayActivity extends BaseToolbarActivity {

	@BindView(R.id.toolbar)
	protected Toolbar             toolbar;
	@BindView(R.id.et_country)
	protected TextInputEditText   etCountry;
	@BindView(R.id.et_city)
	protected TextInputEditText   etCity;
	@BindView(R.id.et_location)
	protected TextInputEditText   etLocation;
	@BindView(R.id.et_date)
	protected DatePicker          etDate;
	@BindView(R.id.et_time)
	protected TextInputEditText   etTime;
	@BindView(R.id.bt_add_info)
	protected AppCompatButton     btnAddInfo;
	@BindView(R.id.txt_info)
	protected TextView            txtInfo;
	/**
	 * Read from the intent; when it is non-null, applyExistingInfo copies it into the fields.
	 */
	private   SectorWayInfo       existingSectorWayInfo;
	/**
	 * Picks the title and info text and is passed unchanged into the result; it is null when the
	 * extra is absent.
	 */
	private   SectorWayInfo.InfoType infoType;
	/**
	 * When true, the add button is hidden so the form cannot be submitted from this screen.
	 */
	private   boolean             viewOnly;

	/**
	 * Supplies the country dialog items; setCountryText indexes it by the tapped position, so it
	 * must keep the same order while the dialog is open. It becomes an empty list when the extra
	 * is missing.
	 */
	private ArrayList<String> countryList;

	// Static entry points used by the touch and dialog listener classes
	public static boolean onTimeTouch(TravelPlusAddSectorWayActivity me, View v,
			MotionEvent e) {
		return me.handleTimeTouch(v, e);
	}

	public static void onCountrySelected(TravelPlusAddSectorWayActivity me,
			EditText asEditText,
			DialogInterface dialog,
			int whichButton) {
		me.setCountryText(asEditText, dialog, whichButton);
	}

	public static boolean onCountryTouch(TravelPlusAddSectorWayActivity me, View v,
			MotionEvent e) {
		return me.handleCountryTouch(v, e);
	}

	/**
	 * Acts only on ACTION_UP so that one tap opens one picker rather than one per down or move
	 * event; returning false leaves the event unconsumed, so the field keeps its normal touch
	 * handling.
	 */
	private boolean handleTimeTouch(View v, MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_UP) {
			showTimePicker(etTime);
		}
		return false;
	}

	private boolean handleCountryTouch(View v, MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_UP) {
			showDialogueList(etCountry);
		}
		return false;
	}

	/**
	 * whichButton is the tapped item's position, which matches a countryList index because
	 * showDialogueList built the items from countryList in the same order.
	 */
	private void setCountryText(EditText asTextView, DialogInterface dialog, int whichButton) {
		asTextView.setText(countryList.get(whichButton));
	}

	/**
	 * Builds the text as hour, colon, then minutes padded to two digits, while the hour is left
	 * unpadded: 9 and 5 give "9:05", 14 and 30 give "14:30". Any validation error shown on the
	 * field is cleared.
	 */
	private static void setTimeText(EditText asTextView, TimePicker timePicker, int hour,
			int min) {
		String time = hour + ":";
		if (min < 10) {
			time += "0" + min;
		} else {
			time += min;
		}

		asTextView.setError(null);
		asTextView.setText(time);
	}

	/**
	 * The picker opens at 00:00 in 24-hour mode, and the chosen time is written through
	 * setTimeText.
	 */
	private void showTimePicker(EditText asTextView) {
		TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.WF_AlertDialog,
				(timePicker, hour, min) -> setTimeText(asTextView, timePicker, hour, min),
				0, 0, true);
		timePickerDialog.setCancelable(true);
		timePickerDialog.setTitle(R.string.travelplus_sector_way_select_time_title);
		timePickerDialog.show();
	}

	/**
	 * The stored date is in the server format, so it is converted to the presentation format the
	 * date picker displays; the time is shown as stored. Does nothing when there is no existing
	 * info.
	 */
	public void applyExistingInfo() {
		if (existingSectorWayInfo != null) {
			etCountry.setText(existingSectorWayInfo.getCountry());
			etCity.setText(existingSectorWayInfo.getCity());
			etLocation.setText(existingSectorWayInfo.getLocation());
			String prettyDate = DateUtil.presentationDateStringFromOtherString(
					existingSectorWayInfo.getDate(), DateUtil.serverDateFormatForTravelPlus
			);
			etDate.setText(prettyDate);
			etTime.setText(existingSectorWayInfo.getTime());
		}
	}

	@OnClick(R.id.bt_add_info)
	public void onAddInfo() {
		// validate has already shown its own alert, so returning is enough.
		if (!validate()) {
			return;
		}

		String country = etCountry.getText().toString();
		String city = etCity.getText().toString();
		String location = etLocation.getText().toString();
		// The date picker holds the presentation format, so it is converted back before being
		// stored and joined with the time as date, space, time.
		String date = DateUtil.convertDateFormatFromPresentationToServer(
				etDate.getText().toString(), DateUtil.serverDateFormatForTravelPlus);
		String time = etTime.getText().toString();
		String dateTime = date + " " + time;

		// Joda's parseDateTime throws IllegalArgumentException if the joined string does not match
		// this pattern.
		DateTimeFormatter dtf      = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
		DateTime          dateTime2 = dtf.parseDateTime(dateTime);

		SectorWayInfo sectorWayInfo = new SectorWayInfo(infoType, country, city, location, date,
				time, dateTime2);
		Intent        returnIntent  = new Intent();
		// Uses the same key that onCreate reads the existing info from.
		returnIntent.putExtra("sectorWayInfo", sectorWayInfo);
		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travel_plus_add_sector_way);
		// Must run before setupView and applyExistingInfo, which use the bound fields.
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.show();
		}
		Intent intent = getIntent();
		if (intent != null) {
			existingSectorWayInfo = intent.getParcelableExtra("sectorWayInfo");
			viewOnly = intent.getBooleanExtra("viewOnly", false);
			infoType = (SectorWayInfo.InfoType) intent.getSerializableExtra("infoType");
			countryList = intent.getStringArrayListExtra("countryList");

			if (countryList == null) {
				countryList = new ArrayList<>();
			} else {
				// Moves "Singapore" to the front if it is present; remove takes only the first
				// match and returns true only when one was found. For example, Japan, Singapore,
				// Thailand becomes Singapore, Japan, Thailand.
				boolean b = countryList.remove("Singapore");
				if (b) {
					countryList.add(0, "Singapore");
				}
			}

			// Any type other than DEPARTURE, including null, gets the arrival title and text.
			if (infoType != null && infoType == SectorWayInfo.InfoType.DEPARTURE) {
				setTitle(R.string.travelplus_sector_way_title_departure);
				txtInfo.setText(R.string.travelplus_departure_info_text);
			} else {
				setTitle(R.string.travelplus_sector_way_title_arrival);
				txtInfo.setText(R.string.travelplus_arrival_info_text);
			}
		}
		setupView();
		applyExistingInfo();
		// Hiding the button is the only view-only effect here; the fields themselves are not
		// disabled.
		if (viewOnly) {
			btnAddInfo.setVisibility(View.GONE);
		}
	}

	public void setupView() {
		// The picker displays dates in the presentation format that applyExistingInfo converts to
		// and onAddInfo converts from.
		etDate.setDateFormat(DateUtil.dateFormatForPresentationNew);

		etTime.setOnTouchListener((v, e) -> onTimeTouch(this, v, e));
		etCountry.setOnTouchListener(new FragmentTouchListener(this, 1));
	}

	/**
	 * Copies countryList into a String[] for setItems, so an empty list gives a dialog with no
	 * items. A tap on an item is routed through onCountrySelected with that item's position.
	 */
	public void showDialogueList(final EditText asTextView) {
		String[]                 stringArray = Arrays
				.copyOf(countryList.toArray(), countryList.toArray().length, String[].class);
		AlertDialog.Builder      builder     = new AlertDialog.Builder(this, R.style.WF_AlertDialog);
		builder.setTitle(R.string.travelplus_sector_way_select_country_title)
			   .setItems(stringArray, (dialog, which) -> onCountrySelected(this, asTextView, dialog, which));
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Checks country, city, location, date and time in that order, stops at the first field
	 * NetworkUtil.isValidString rejects, and shows a single alert for it.
	 */
	public boolean validate() {
		String country  = etCountry.getText().toString();
		String city     = etCity.getText().toString();
		String location = etLocation.getText().toString();
		String date     = etDate.getText().toString();
		String time     = etTime.getText().toString();
		if (!NetworkUtil.isValidString(country)) {
			DialogUtil.getDefaultAlertDialog(this, null, "please select a county",
					R.string.general_close, null).show();
			return false;
		}
		if (!NetworkUtil.isValidString(city)) {
			DialogUtil.getDefaultAlertDialog(this, null, "please enter a city",
					R.string.general_close, null).show();
			return false;
		}
		if (!NetworkUtil.isValidString(location)) {
			DialogUtil.getDefaultAlertDialog(this, null, "please enter a location",
					R.string.general_close, null).show();
			return false;
		}
		if (!NetworkUtil.isValidString(date)) {
			DialogUtil.getDefaultAlertDialog(this, null, "please select a date",
					R.string.general_close, null).show();
			return false;
		}
		if (!NetworkUtil.isValidString(time)) {
			DialogUtil.getDefaultAlertDialog(this, null, "please select a time",
					R.string.general_close, null).show();
			return false;
		}
		return true;
	}
}
