/*
 * Attaches TravelPlusAddSectorWayActivity's view fields by resource id, sends add-button clicks to
 * onAddInfo, and undoes all of this in unbind. The one-argument constructor searches the
 * activity's window decor view, while the two-argument one accepts any root view. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.zalviria.zalviria_android.travelplus;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

public class TravelPlusAddSectorWayActivity_ViewBinding implements Unbinder {

	private TravelPlusAddSectorWayActivity target;
	private View                           btnAddInfoView;

	public TravelPlusAddSectorWayActivity_ViewBinding(TravelPlusAddSectorWayActivity target) {
		// Uses the window's decor view as the root, so views anywhere in the activity layout are
		// found.
		this(target, target.getWindow().getDecorView());
	}

	public TravelPlusAddSectorWayActivity_ViewBinding(TravelPlusAddSectorWayActivity target,
			View source) {
		this.target = target;

		// The description string names the field in the error reported when the view is missing or
		// has another type.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
				Toolbar.class);
		target.etCountry = Utils
				.findRequiredViewAsType(source, R.id.et_country, "field 'etCountry'",
						TextInputEditText.class);
		target.etCity = Utils
				.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'",
						TextInputEditText.class);
		target.etLocation = Utils
				.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'",
						TextInputEditText.class);
		target.etDate = Utils
				.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'",
						DatePicker.class);
		target.etTime = Utils
				.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'",
						TextInputEditText.class);
		View view = Utils.findRequiredView(source, R.id.bt_add_info, "field 'btnAddInfo' and method " +
				"'onAddInfo'");
		target.btnAddInfo = Utils.castView(view, R.id.bt_add_info, "field 'btnAddInfo'",
				AppCompatButton.class);
		// Kept so that unbind can remove the click listener.
		btnAddInfoView = view;
		// The debouncing listener ignores rapid repeat clicks, so a double tap does not run
		// onAddInfo twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onAddInfo();
			}
		});
		target.txtInfo = Utils
				.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'",
						TextView.class);
	}

	@Override
	public void unbind() {
		TravelPlusAddSectorWayActivity target = this.target;
		// Clearing target first makes any second unbind call fail here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.etCountry = null;
		target.etCity = null;
		target.etLocation = null;
		target.etDate = null;
		target.etTime = null;
		target.btnAddInfo = null;
		target.txtInfo = null;

		// Removing the listener stops the button from holding a reference to this binding and
		// through it the activity.
		btnAddInfoView.setOnClickListener(null);
		btnAddInfoView = null;
	}
}
