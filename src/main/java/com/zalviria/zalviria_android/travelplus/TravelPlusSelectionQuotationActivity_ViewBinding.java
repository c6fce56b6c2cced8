/*
 * Binds the quotation activity's toolbar, list and submit button from a root view into its fields,
 * and routes button clicks to onClickSubmitQuotation through a DebouncingOnClickListener. unbind
 * reverses this by clearing the fields and the click listener. It can run only once, and a second
 * call throws IllegalStateException.
 */
package com.zalviria.zalviria_android.travelplus;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviria.zalviria_android.R;

public class TravelPlusSelectionQuotationActivity_ViewBinding implements Unbinder {
  private TravelPlusSelectionQuotationActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View submitQuotationView;

  public TravelPlusSelectionQuotationActivity_ViewBinding(TravelPlusSelectionQuotationActivity target) {
    // Uses the window's decor view as the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public TravelPlusSelectionQuotationActivity_ViewBinding(final TravelPlusSelectionQuotationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click binding, and the description names both for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_submit_quotation, "field 'btSubmitQuotation' and method 'onClickSubmitQuotation'");
    target.btSubmitQuotation = Utils.castView(view, R.id.bt_submit_quotation, "field 'btSubmitQuotation'", AppCompatButton.class);
    submitQuotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmitQuotation();
      }
    });
  }

  @Override
  public void unbind() {
    TravelPlusSelectionQuotationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.btSubmitQuotation = null;

    submitQuotationView.setOnClickListener(null);
    submitQuotationView = null;
  }
}
