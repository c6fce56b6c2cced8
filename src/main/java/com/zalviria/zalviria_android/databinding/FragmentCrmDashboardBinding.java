/*
 * Binds a CRM dashboard layout: a LinearLayout root holding an edit button, two toggle buttons, a
 * RecyclerView and a SwipeRefreshLayout. The inflate methods build R.layout.fragment_crm_dashboard
 * and delegate to bind, which resolves the five views in a fixed order and throws on the first one
 * missing, so a returned binding never carries a null field. Nothing here sets adapters, listeners
 * or toggle states; the class only hands out references.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalviria.zalviria_android.R;

public final class FragmentCrmDashboardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCrmEditOpportunity;

  @NonNull
  public final ToggleButton btnCrmMe;

  @NonNull
  public final ToggleButton btnCrmTeam;

  @NonNull
  public final RecyclerView crmDashboardRecyclerview;

  /**
   * The refresh container is looked up by its own ID, independent of the RecyclerView, so both
   * must appear in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout ptrLayout;

  private FragmentCrmDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCrmEditOpportunity, @NonNull ToggleButton btnCrmMe,
      @NonNull ToggleButton btnCrmTeam, @NonNull RecyclerView crmDashboardRecyclerview,
      @NonNull SwipeRefreshLayout ptrLayout) {
    this.rootView = rootView;
    this.btnCrmEditOpportunity = btnCrmEditOpportunity;
    this.btnCrmMe = btnCrmMe;
    this.btnCrmTeam = btnCrmTeam;
    this.crmDashboardRecyclerview = crmDashboardRecyclerview;
    this.ptrLayout = ptrLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater does not attach; the parent, if any, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_crm_dashboard, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmDashboardBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Lookups run in field order; if several views are missing, the exception names only the
      // first, starting with the edit button.
      id = R.id.btn_crm_edit_opportunity;
      Button btnCrmEditOpportunity = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCrmEditOpportunity == null) {
        break missingId;
      }

      id = R.id.btn_crm_me;
      ToggleButton btnCrmMe = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCrmMe == null) {
        break missingId;
      }

      id = R.id.btn_crm_team;
      ToggleButton btnCrmTeam = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCrmTeam == null) {
        break missingId;
      }

      id = R.id.crm_dashboard_recyclerview;
      RecyclerView crmDashboardRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (crmDashboardRecyclerview == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SwipeRefreshLayout ptrLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is handed some other
      // root type.
      return new FragmentCrmDashboardBinding((LinearLayout) rootView, btnCrmEditOpportunity,
          btnCrmMe, btnCrmTeam, crmDashboardRecyclerview, ptrLayout);
    }
    // getResourceName gives a package:type/entry string, so a layout lacking only the team toggle
    // reports com.zalviria.zalviria_android:id/btn_crm_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
