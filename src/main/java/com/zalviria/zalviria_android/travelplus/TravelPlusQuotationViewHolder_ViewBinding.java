/*
 * Attaches TravelPlusQuotationViewHolder's text views, more button and check icon by resource id
 * inside a row view, and routes more-button clicks to onMoreClick. unbind clears every field and
 * the listener and can run only once; a second call throws IllegalStateException.
 */
package com.zalviria.zalviria_android.travelplus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviria.zalviria_android.R;

public class TravelPlusQuotationViewHolder_ViewBinding implements Unbinder {

	private TravelPlusQuotationViewHolder target;
	private View                           btnMoreView;

	public TravelPlusQuotationViewHolder_ViewBinding(TravelPlusQuotationViewHolder target,
			View source) {
		this.target = target;

		target.txtAmount = Utils
				.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'",
						TextView.class);
		target.txtAgentName = Utils
				.findRequiredViewAsType(source, R.id.txt_agent_name, "field 'txtAgentName'",
						TextView.class);
		target.txtDateTime = Utils
				.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'",
						TextView.class);
		// One lookup serves both the btnMore field and the onMoreClick handler.
		View view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method " +
				"'onMoreClick'");
		target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", ImageButton.class);
		btnMoreView = view;
		// The debouncing listener ignores rapid repeat taps, so a double tap calls onMoreClick
		// only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onMoreClick();
			}
		});
		target.imgCheck = Utils
				.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'",
						ImageView.class);
	}

	@Override
	public void unbind() {
		TravelPlusQuotationViewHolder target = this.target;
		// Clearing target first makes any second unbind call fail here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtAmount = null;
		target.txtAgentName = null;
		target.txtDateTime = null;
		target.btnMore = null;
		target.imgCheck = null;

		// Removing the listener drops the button's reference to this binding and the holder.
		btnMoreView.setOnClickListener(null);
		btnMoreView = null;
	}
}
