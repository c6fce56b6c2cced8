/*
 * Wraps the activity_crm_new_product layout: a ScrollView root with a submit button and two
 * Material text fields for a product name and a revenue. bind looks up the three children in
 * order. It either returns an instance with all of them set or throws naming the first missing id.
 * The inflate overloads inflate the layout and delegate to bind.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.zalviria_android.R;

public final class ActivityCrmNewProductBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button crmButtonSubmit;

  @NonNull
  public final TextInputEditText crmProductName;

  /**
   * A TextInputEditText like the name field, so its content comes back as text. Any numeric
   * reading of the revenue is left to the caller.
   */
  @NonNull
  public final TextInputEditText crmProductRevenue;

  private ActivityCrmNewProductBinding(@NonNull ScrollView rootView,
      @NonNull Button crmButtonSubmit, @NonNull TextInputEditText crmProductName,
      @NonNull TextInputEditText crmProductRevenue) {
    this.rootView = rootView;
    this.crmButtonSubmit = crmButtonSubmit;
    this.crmProductName = crmProductName;
    this.crmProductRevenue = crmProductRevenue;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the ScrollView root. When attachToParent
    // is true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_crm_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmNewProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // crm_button_submit is checked first, so if the button and a text field are both absent, the
    // error names the button.
    missingId: {
      id = R.id.crm_button_submit;
      Button crmButtonSubmit = (Button) ViewBindings.findChildViewById(rootView, R.id.crm_button_submit);
      if (crmButtonSubmit == null) {
        break missingId;
      }

      id = R.id.crm_product_name;
      TextInputEditText crmProductName = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.crm_product_name);
      if (crmProductName == null) {
        break missingId;
      }

      id = R.id.crm_product_revenue;
      TextInputEditText crmProductRevenue = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.crm_product_revenue);
      if (crmProductRevenue == null) {
        break missingId;
      }

      return new ActivityCrmNewProductBinding((ScrollView) rootView, crmButtonSubmit,
          crmProductName, crmProductRevenue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
