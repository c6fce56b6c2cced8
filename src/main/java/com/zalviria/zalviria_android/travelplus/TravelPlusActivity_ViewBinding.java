/*
 * Looks up the toolbar in a view tree and stores it in the activity's toolbar field. unbind later
 * clears that field and the stored target, so the binding can be released only once.
 */
package com.zalviria.zalviria_android.travelplus;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviria.zalviria_android.R;

/**
 * Binds the toolbar into the activity (its @BindView field).
 */
public class TravelPlusActivity_ViewBinding implements Unbinder {
  private TravelPlusActivity target;

  public TravelPlusActivity_ViewBinding(TravelPlusActivity target) {
    // Without an explicit source, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TravelPlusActivity_ViewBinding(TravelPlusActivity target, View source) {
    this.target = target;
    // Fails when the layout has no toolbar id or that view is not a Toolbar, instead of leaving
    // the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TravelPlusActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
