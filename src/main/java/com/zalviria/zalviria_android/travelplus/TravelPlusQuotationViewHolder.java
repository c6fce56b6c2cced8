/*
 * Shows one quotation row with the price formatted as currency, the agent name, the creation time
 * and a check mark when the row is the selected one. The adapter gives each holder two callbacks:
 * tapping the row passes the bound quotation to the select callback, and tapping the more button
 * passes it to the more callback. Both callbacks receive the quotation stored by setupView, which
 * is null until the first bind.
 */
package com.zalviria.zalviria_android.travelplus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalviria.networklib.models.WWWTravelPlusQuotation;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;

import rx.functions.Action1;

class TravelPlusQuotationViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.txt_amount)
	TextView      txtAmount;

	@BindView(R.id.txt_agent_name)
	TextView      txtAgentName;

	@BindView(R.id.txt_date_time)
	TextView      txtDateTime;

	@BindView(R.id.btn_more)
	ImageButton   btnMore;

	@BindView(R.id.img_check)
	ImageView     imgCheck;

	/**
	 * Replaced on every rebind, so a recycled row reports the item it currently shows.
	 */
	private WWWTravelPlusQuotation         quotation;
	private Action1<WWWTravelPlusQuotation>  moreCallback;
	private Action1<WWWTravelPlusQuotation>  quotationSelectCallback;
	private boolean selected;

	public TravelPlusQuotationViewHolder(View itemView, Action1<WWWTravelPlusQuotation>  moreCallback,
			Action1<WWWTravelPlusQuotation>  quotationSelectCallback) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.moreCallback = moreCallback;
		this.quotationSelectCallback = quotationSelectCallback;

		// Listens on the whole row, not on a single child view.
		itemView.setOnClickListener((view) -> onItemClick(view));
	}

	private void onItemClick(View view) {
		if (quotationSelectCallback != null) {
			quotationSelectCallback.call(quotation);
		}
	}

	@OnClick(R.id.btn_more)
	public void onMoreClick() {
		if (moreCallback != null) {
			moreCallback.call(quotation);
		}
	}

	public void setupView(WWWTravelPlusQuotation quotation, boolean selected) {
		this.quotation = quotation;
		this.selected = selected;
		// The price string is parsed to a double with 0.0 given as the default, then formatted as
		// currency.
		txtAmount.setText(Util.prettyCurrency(Util.parseDouble(quotation.getPrice(), 0.0)));
		txtAgentName.setText(quotation.getFullname());

		txtDateTime.setText(quotation.getCreatedatetime());
		if (selected) {
			imgCheck.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the icon's space, so rows have the same layout whether or not they
			// are selected.
			imgCheck.setVisibility(View.INVISIBLE);
		}

	}
}
