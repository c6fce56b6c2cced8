/*
 * Gives typed access to the stock-taking header form: a ScrollView root with created-by, location
 * and reason text inputs, a DatePicker, their TextInputLayout containers, a button container and a
 * submit button. Both inflate overloads inflate the layout and then call bind, which looks up each
 * child by id in order and throws a NullPointerException naming the first id it cannot find. The
 * root ScrollView is stored twice, as the private rootView returned by getRoot and as the public
 * contentNewStockTaking.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

public final class ContentNewStockTakingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout buttonsContainer;

  /**
   * Not found by id: bind casts the root into this field, so it is the same object as rootView.
   */
  @NonNull
  public final ScrollView contentNewStockTaking;

  @NonNull
  public final TextInputEditText etCreatedBy;

  /**
   * Typed as the net.kapati DatePicker rather than a text input; tiDate is its container field.
   */
  @NonNull
  public final DatePicker etDate;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final TextInputEditText etReason;

  /**
   * The only button this binding exposes.
   */
  @NonNull
  public final AppCompatButton submitDirectButton;

  @NonNull
  public final TextInputLayout tiCreatedBy;

  @NonNull
  public final TextInputLayout tiDate;

  @NonNull
  public final TextInputLayout tiLocation;

  @NonNull
  public final TextInputLayout tiReason;

  /**
   * The constructor is private, so bind is the only way to build an instance; it stores each
   * argument without checks because bind has already rejected null children.
   */
  private ContentNewStockTakingBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout buttonsContainer, @NonNull ScrollView contentNewStockTaking,
      @NonNull TextInputEditText etCreatedBy, @NonNull DatePicker etDate,
      @NonNull TextInputEditText etLocation, @NonNull TextInputEditText etReason,
      @NonNull AppCompatButton submitDirectButton, @NonNull TextInputLayout tiCreatedBy,
      @NonNull TextInputLayout tiDate, @NonNull TextInputLayout tiLocation,
      @NonNull TextInputLayout tiReason) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.contentNewStockTaking = contentNewStockTaking;
    this.etCreatedBy = etCreatedBy;
    this.etDate = etDate;
    this.etLocation = etLocation;
    this.etReason = etReason;
    this.submitDirectButton = submitDirectButton;
    this.tiCreatedBy = tiCreatedBy;
    this.tiDate = tiDate;
    this.tiLocation = tiLocation;
    this.tiReason = tiReason;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewStockTakingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewStockTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that root is the ScrollView itself; any attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.content_new_stock_taking, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewStockTakingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup sets id; each later lookup overwrites it, so a break leaves it naming the
      // child that was missing.
      id = R.id.buttons_container;
      RelativeLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // A non-ScrollView root fails here with ClassCastException, after buttons_container has been
      // found. id is not changed here, but it is reassigned before the next possible break.
      ScrollView contentNewStockTaking = (ScrollView) rootView;

      id = R.id.et_created_by;
      TextInputEditText etCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (etCreatedBy == null) {
        break missingId;
      }

      id = R.id.et_date;
      DatePicker etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_location;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_reason;
      TextInputEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.submit_direct_button;
      AppCompatButton submitDirectButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDirectButton == null) {
        break missingId;
      }

      id = R.id.ti_created_by;
      TextInputLayout tiCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tiCreatedBy == null) {
        break missingId;
      }

      id = R.id.ti_date;
      TextInputLayout tiDate = ViewBindings.findChildViewById(rootView, id);
      if (tiDate == null) {
        break missingId;
      }

      id = R.id.ti_location;
      TextInputLayout tiLocation = ViewBindings.findChildViewById(rootView, id);
      if (tiLocation == null) {
        break missingId;
      }

      id = R.id.ti_reason;
      TextInputLayout tiReason = ViewBindings.findChildViewById(rootView, id);
      if (tiReason == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null views.
      return new ContentNewStockTakingBinding((ScrollView) rootView, buttonsContainer,
          contentNewStockTaking, etCreatedBy, etDate, etLocation, etReason, submitDirectButton,
          tiCreatedBy, tiDate, tiLocation, tiReason);
    }
    // Reports the missing child by its full resource name, for example when submit_direct_button
    // is absent after the first five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
