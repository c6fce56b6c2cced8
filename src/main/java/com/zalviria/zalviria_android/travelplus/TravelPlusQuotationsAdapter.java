/*
 * Feeds a list of quotations into a RecyclerView, one row per item, and tracks which quotation is
 * selected. Every holder receives the same more and select callbacks given to the constructor. The
 * adapter never changes the selection by itself; its owner calls setSelectedQuotation, which
 * redraws all rows so that only the matching row shows a check.
 */
package com.zalviria.zalviria_android.travelplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviria.networklib.models.WWWTravelPlusQuotation;
import com.zalviria.zalviria_android.R;

import java.util.List;

import rx.functions.Action1;

class TravelPlusQuotationsAdapter
		extends RecyclerView.Adapter<TravelPlusQuotationViewHolder> {

	/**
	 * Held by reference rather than copied, so any change to it must be followed by a notify call.
	 */
	private List<WWWTravelPlusQuotation>       quotations;
	private Action1<WWWTravelPlusQuotation>  moreCallback;
	private Action1<WWWTravelPlusQuotation>  quotationSelectCallback;
	private WWWTravelPlusQuotation         selectedQuotation;

	public TravelPlusQuotationsAdapter(List<WWWTravelPlusQuotation> quotations,
			Action1<WWWTravelPlusQuotation> moreCallback, Action1<WWWTravelPlusQuotation> quotationSelectCallback) {
		this.quotations = quotations;
		this.moreCallback = moreCallback;
		this.quotationSelectCallback = quotationSelectCallback;
	}

	@Override
	public int getItemCount() {
		return quotations.size();
	}

	public WWWTravelPlusQuotation getSelectedQuotation() {
		return selectedQuotation;
	}

	public void setSelectedQuotation(WWWTravelPlusQuotation selected) {
		this.selectedQuotation = selected;
		// Rebinding every row clears the old check mark and shows the new one.
		this.notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(TravelPlusQuotationViewHolder holder, int position) {
		// indexOf compares with equals, so only the first matching position is checked. With a
		// null selection or one not in the list it returns -1, and no row is checked. For example,
		// with the selection at index 2 of five items, only position 2 shows the check.
		holder.setupView(quotations.get(position), quotations.indexOf(selectedQuotation) == position);
	}

	@Override
	public TravelPlusQuotationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater        layoutInflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
		// only for layout parameters.
		View v              = layoutInflater.inflate(R.layout.view_quotation_row_item, parent, false);
		return new TravelPlusQuotationViewHolder(v, moreCallback, quotationSelectCallback);
	}
}
