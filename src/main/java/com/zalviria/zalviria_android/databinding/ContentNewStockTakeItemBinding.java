/*
 * Gives typed access to every view in the stock-take item entry layout, so callers look each one
 * up only once. Both inflate overloads build the layout and pass its root to bind, and bind can
 * also be called directly on a view inflated elsewhere. bind fetches each required child by id in
 * a fixed order and keeps the id of the current lookup in one shared local. At the first child it
 * cannot find, it throws a NullPointerException naming that id's resource. The root is a
 * ScrollView, and that same object is returned by getRoot and stored as contentNewStockTaking.
 */
package com.zalviria.zalviria_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

public final class ContentNewStockTakeItemBinding implements ViewBinding {
  /**
   * Holds the same ScrollView instance as contentNewStockTaking; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSaveNext;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final ImageButton btnScanLocation;

  @NonNull
  public final RelativeLayout buttonsContainer;

  /**
   * This is not a child lookup: bind casts the root itself into this field, so it is always the
   * same object as rootView.
   */
  @NonNull
  public final ScrollView contentNewStockTaking;

  @NonNull
  public final TextInputEditText etBatchNo;

  /**
   * Typed as the DatePicker widget from net.kapati rather than TextInputEditText, and paired with
   * its own tiExpDate container like the text inputs.
   */
  @NonNull
  public final DatePicker etExpDate;

  @NonNull
  public final TextInputEditText etItemName;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final DatePicker etProdDate;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final TextInputEditText etReason;

  @NonNull
  public final TextInputEditText etSku;

  @NonNull
  public final TextInputEditText etUnit;

  @NonNull
  public final TextInputEditText etUpc;

  /**
   * Found by its own id; bind only checks that this view exists under the root, not that it
   * contains etLocation or btnScanLocation.
   */
  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutUpc;

  /**
   * The ti* containers are looked up independently of the et* fields with the same suffix, so bind
   * does not verify that they nest.
   */
  @NonNull
  public final TextInputLayout tiBatchNo;

  @NonNull
  public final TextInputLayout tiExpDate;

  @NonNull
  public final TextInputLayout tiItemName;

  @NonNull
  public final TextInputLayout tiLocation;

  @NonNull
  public final TextInputLayout tiPrice;

  @NonNull
  public final TextInputLayout tiProdDate;

  @NonNull
  public final TextInputLayout tiQuantity;

  @NonNull
  public final TextInputLayout tiReason;

  @NonNull
  public final TextInputLayout tiSku;

  @NonNull
  public final TextInputLayout tiUnit;

  @NonNull
  public final TextInputLayout tiUpc;

  /**
   * Its id is viewOfflineMode, in camelCase, while every other child uses a snake_case id, so the
   * lookup must match that exact name in the layout.
   */
  @NonNull
  public final TextView viewOfflineMode;

  /**
   * The constructor is private, so instances come only from bind. It stores each argument without
   * checks because bind has already stopped on any null child.
   */
  private ContentNewStockTakeItemBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSaveNext, @NonNull ImageButton btnScan,
      @NonNull ImageButton btnScanLocation, @NonNull RelativeLayout buttonsContainer,
      @NonNull ScrollView contentNewStockTaking, @NonNull TextInputEditText etBatchNo,
      @NonNull DatePicker etExpDate, @NonNull TextInputEditText etItemName,
      @NonNull TextInputEditText etLocation, @NonNull TextInputEditText etPrice,
      @NonNull DatePicker etProdDate, @NonNull TextInputEditText etQuantity,
      @NonNull TextInputEditText etReason, @NonNull TextInputEditText etSku,
      @NonNull TextInputEditText etUnit, @NonNull TextInputEditText etUpc,
      @NonNull RelativeLayout layoutLocation, @NonNull RelativeLayout layoutUpc,
      @NonNull TextInputLayout tiBatchNo, @NonNull TextInputLayout tiExpDate,
      @NonNull TextInputLayout tiItemName, @NonNull TextInputLayout tiLocation,
      @NonNull TextInputLayout tiPrice, @NonNull TextInputLayout tiProdDate,
      @NonNull TextInputLayout tiQuantity, @NonNull TextInputLayout tiReason,
      @NonNull TextInputLayout tiSku, @NonNull TextInputLayout tiUnit,
      @NonNull TextInputLayout tiUpc, @NonNull TextView viewOfflineMode) {
    this.rootView = rootView;
    this.btnSaveNext = btnSaveNext;
    this.btnScan = btnScan;
    this.btnScanLocation = btnScanLocation;
    this.buttonsContainer = buttonsContainer;
    this.contentNewStockTaking = contentNewStockTaking;
    this.etBatchNo = etBatchNo;
    this.etExpDate = etExpDate;
    this.etItemName = etItemName;
    this.etLocation = etLocation;
    this.etPrice = etPrice;
    this.etProdDate = etProdDate;
    this.etQuantity = etQuantity;
    this.etReason = etReason;
    this.etSku = etSku;
    this.etUnit = etUnit;
    this.etUpc = etUpc;
    this.layoutLocation = layoutLocation;
    this.layoutUpc = layoutUpc;
    this.tiBatchNo = tiBatchNo;
    this.tiExpDate = tiExpDate;
    this.tiItemName = tiItemName;
    this.tiLocation = tiLocation;
    this.tiPrice = tiPrice;
    this.tiProdDate = tiProdDate;
    this.tiQuantity = tiQuantity;
    this.tiReason = tiReason;
    this.tiSku = tiSku;
    this.tiUnit = tiUnit;
    this.tiUpc = tiUpc;
    this.viewOfflineMode = viewOfflineMode;
  }

  /**
   * Returns the ScrollView stored by the constructor, which bind cast from the View it was given.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no container to produce
   * LayoutParams against.
   */
  @NonNull
  public static ContentNewStockTakeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewStockTakeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so root is
    // the inflated ScrollView rather than the parent; the parent, if given, still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.content_new_stock_take_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; when attachToParent is true, parent must be
      // non-null or this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown while the root
    // is already in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose root is a ScrollView holding all the required ids. Any other root type
   * fails with ClassCastException at the cast into contentNewStockTaking, once the first four
   * lookups have succeeded.
   */
  @NonNull
  public static ContentNewStockTakeItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it names the view that failed. For
      // example, if et_price is absent, the first eight lookups succeed and id holds R.id.et_price
      // when the block exits.
      id = R.id.btn_save_next;
      // findChildViewById returns null rather than throwing, which lets each check below break out
      // of the block.
      AppCompatButton btnSaveNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNext == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_scan_location;
      ImageButton btnScanLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnScanLocation == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      RelativeLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // There is no lookup or id assignment here; id keeps buttons_container's value, and every
      // later break happens only after id has been reassigned.
      ScrollView contentNewStockTaking = (ScrollView) rootView;

      id = R.id.et_batch_no;
      TextInputEditText etBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (etBatchNo == null) {
        break missingId;
      }

      id = R.id.et_exp_date;
      DatePicker etExpDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpDate == null) {
        break missingId;
      }

      id = R.id.et_item_name;
      TextInputEditText etItemName = ViewBindings.findChildViewById(rootView, id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.et_location;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_prod_date;
      DatePicker etProdDate = ViewBindings.findChildViewById(rootView, id);
      if (etProdDate == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      TextInputEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_reason;
      TextInputEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_sku;
      TextInputEditText etSku = ViewBindings.findChildViewById(rootView, id);
      if (etSku == null) {
        break missingId;
      }

      id = R.id.et_unit;
      TextInputEditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.et_upc;
      TextInputEditText etUpc = ViewBindings.findChildViewById(rootView, id);
      if (etUpc == null) {
        break missingId;
      }

      id = R.id.layout_location;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_upc;
      RelativeLayout layoutUpc = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpc == null) {
        break missingId;
      }

      id = R.id.ti_batch_no;
      TextInputLayout tiBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tiBatchNo == null) {
        break missingId;
      }

      id = R.id.ti_exp_date;
      TextInputLayout tiExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tiExpDate == null) {
        break missingId;
      }

      id = R.id.ti_item_name;
      TextInputLayout tiItemName = ViewBindings.findChildViewById(rootView, id);
      if (tiItemName == null) {
        break missingId;
      }

      id = R.id.ti_location;
      TextInputLayout tiLocation = ViewBindings.findChildViewById(rootView, id);
      if (tiLocation == null) {
        break missingId;
      }

      id = R.id.ti_price;
      TextInputLayout tiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tiPrice == null) {
        break missingId;
      }

      id = R.id.ti_prod_date;
      TextInputLayout tiProdDate = ViewBindings.findChildViewById(rootView, id);
      if (tiProdDate == null) {
        break missingId;
      }

      id = R.id.ti_quantity;
      TextInputLayout tiQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tiQuantity == null) {
        break missingId;
      }

      id = R.id.ti_reason;
      TextInputLayout tiReason = ViewBindings.findChildViewById(rootView, id);
      if (tiReason == null) {
        break missingId;
      }

      id = R.id.ti_sku;
      TextInputLayout tiSku = ViewBindings.findChildViewById(rootView, id);
      if (tiSku == null) {
        break missingId;
      }

      id = R.id.ti_unit;
      TextInputLayout tiUnit = ViewBindings.findChildViewById(rootView, id);
      if (tiUnit == null) {
        break missingId;
      }

      id = R.id.ti_upc;
      TextInputLayout tiUpc = ViewBindings.findChildViewById(rootView, id);
      if (tiUpc == null) {
        break missingId;
      }

      id = R.id.viewOfflineMode;
      TextView viewOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (viewOfflineMode == null) {
        break missingId;
      }

      // Reached only after all 29 lookups have succeeded; the root is cast again for the rootView
      // field, giving the same object as contentNewStockTaking.
      return new ContentNewStockTakeItemBinding((ScrollView) rootView, btnSaveNext, btnScan,
          btnScanLocation, buttonsContainer, contentNewStockTaking, etBatchNo, etExpDate, etItemName,
          etLocation, etPrice, etProdDate, etQuantity, etReason, etSku, etUnit, etUpc, layoutLocation,
          layoutUpc, tiBatchNo, tiExpDate, tiItemName, tiLocation, tiPrice, tiProdDate, tiQuantity,
          tiReason, tiSku, tiUnit, tiUpc, viewOfflineMode);
    }
    // Turns the failing id into its full resource name for the message, in the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout child surfaces as NullPointerException, the same exception type as a null
    // reference, so callers cannot tell the two apart by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
