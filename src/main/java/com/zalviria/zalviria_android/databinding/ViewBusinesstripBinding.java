/*
 * Binds one inflated view_businesstrip layout tree to typed, final references, so callers reach
 * its 65 child views through fields instead of repeated lookups. A caller gets an instance from
 * either inflate method, which inflates the layout and hands its root to bind, or calls bind
 * directly on a view tree it already holds. bind looks up each required child by resource ID in a
 * fixed order, casts it to the field's widget type, and passes them all with the root to the
 * private constructor. Once built, an instance never changes, so every field keeps pointing at the
 * views of the tree bind was given.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import net.kapati.widgets.DatePicker;

/**
 * The only constructor is private, so instances come only from bind or from the inflate methods
 * that call it. Every instance has therefore passed all of bind's null checks.
 */
public final class ViewBusinesstripBinding {
  /**
   * Root of the bound tree, returned by both getRoot and getScrollViewRoot as the same object.
   * bind casts its argument to ScrollView before storing it here, so a layout whose top element is
   * another view type fails at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final ImageButton attachButton;

  /**
   * Typed as the leanback HorizontalGridView, so the view with ID attachement_filename must be
   * that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final RadioButton btnLocal;

  @NonNull
  public final RadioButton btnOverseas;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText etDestination;

  @NonNull
  public final TextInputEditText expensesProjectIdLabel;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout llCashAdvance;

  @NonNull
  public final LinearLayout llDestination;

  @NonNull
  public final LinearLayout llEnddate;

  @NonNull
  public final LinearLayout llEstimatedCost;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llOrigin;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llStartdate;

  @NonNull
  public final LinearLayout llTransportation;

  @NonNull
  public final LinearLayout llTravelClass;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView noAttachmentLabel;

  @NonNull
  public final Button noteButton;

  @NonNull
  public final ImageButton noteInfoButton;

  /**
   * Typed as LinearLayout, not Button, so the cast in bind needs the view with ID notesButton to
   * be a LinearLayout or a subclass of it. A click listener set on this field attaches to that
   * container.
   */
  @NonNull
  public final LinearLayout notesButton;

  @NonNull
  public final TextView notesInfoLabel;

  /**
   * A plain EditText, unlike the TextInputEditText fields, so any EditText subclass carrying this
   * ID passes the cast in bind.
   */
  @NonNull
  public final EditText notesLabel;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final Button showPastButton;

  @NonNull
  public final Button submitButton;

  /**
   * The ti-prefixed TextInputLayout fields and the TextInputEditText fields with matching names
   * are looked up independently. Nothing here checks that an edit text sits inside the layout of
   * the same name; any such pairing comes from the layout alone.
   */
  @NonNull
  public final TextInputLayout tiDestination;

  @NonNull
  public final TextInputLayout tiExpensesProjectIdLabel;

  @NonNull
  public final TextInputLayout tiTypeCashAdvanceAmountLabel;

  @NonNull
  public final TextInputLayout tiTypeCashAdvanceCurrencyLabel;

  @NonNull
  public final TextInputLayout tiTypeEndAMPMLabel;

  @NonNull
  public final TextInputLayout tiTypeEndDateLabel;

  @NonNull
  public final TextInputLayout tiTypeEstimatedCostAmountLabel;

  @NonNull
  public final TextInputLayout tiTypeLeaveLabel;

  @NonNull
  public final TextInputLayout tiTypeLocationArea;

  @NonNull
  public final TextInputLayout tiTypeOriginLabel;

  @NonNull
  public final TextInputLayout tiTypeReasonLabel;

  @NonNull
  public final TextInputLayout tiTypeStartAMPMLabel;

  @NonNull
  public final TextInputLayout tiTypeStartDateLabel;

  @NonNull
  public final TextInputLayout tiTypeTransportationLabel;

  @NonNull
  public final TextInputLayout tiTypeTravelClass;

  @NonNull
  public final TextView txtNameDepartment;

  @NonNull
  public final TextInputEditText typeCashAdvanceAmountLabel;

  @NonNull
  public final TextInputEditText typeCashAdvanceCurrencyLabel;

  /**
   * Typed as TextView, unlike most type-prefixed fields, which are TextInputEditText; only
   * TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView typeDurationLabel;

  @NonNull
  public final TextInputEditText typeEndAMPMLabel;

  /**
   * Uses the DatePicker from net.kapati.widgets, imported instead of android.widget.DatePicker. A
   * platform DatePicker carrying this ID would therefore fail the cast in bind; typeStartDateLabel
   * has the same requirement.
   */
  @NonNull
  public final DatePicker typeEndDateLabel;

  @NonNull
  public final TextInputEditText typeEstimatedCostAmountLabel;

  /**
   * A TextView, while the cash-advance currency field is a TextInputEditText, so the two currency
   * fields expose different APIs.
   */
  @NonNull
  public final TextView typeEstimatedCostCurrencyLabel;

  @NonNull
  public final TextInputEditText typeLeaveLabel;

  @NonNull
  public final TextInputEditText typeLocationArea;

  @NonNull
  public final TextInputEditText typeOriginLabel;

  @NonNull
  public final TextInputEditText typeReasonLabel;

  /**
   * From info.hoang8f.android.segmented. The binding records no parent-child links, so whether
   * btnLocal and btnOverseas sit inside this group is decided by the layout alone.
   */
  @NonNull
  public final SegmentedGroup typeSegment;

  @NonNull
  public final TextInputEditText typeStartAMPMLabel;

  @NonNull
  public final DatePicker typeStartDateLabel;

  @NonNull
  public final TextInputEditText typeTransportationLabel;

  @NonNull
  public final TextInputEditText typeTravelClass;

  /**
   * Called only from bind, after every argument has passed its null check. It stores the 66
   * references without touching the views. Argument order must match the call in bind exactly,
   * because long runs of neighbouring parameters share a type, such as the TextInputLayout run.
   * Swapping two of those would still compile but would leave fields pointing at the wrong views.
   */
  private ViewBusinesstripBinding(@NonNull ScrollView rootView, @NonNull Button approveButton,
      @NonNull ImageButton attachButton, @NonNull HorizontalGridView attachementFilename,
      @NonNull RadioButton btnLocal, @NonNull RadioButton btnOverseas,
      @NonNull Button cancelButton, @NonNull TextInputEditText etDestination,
      @NonNull TextInputEditText expensesProjectIdLabel, @NonNull ImageView imageView1,
      @NonNull LinearLayout llCashAdvance, @NonNull LinearLayout llDestination,
      @NonNull LinearLayout llEnddate, @NonNull LinearLayout llEstimatedCost,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llOrigin, @NonNull LinearLayout llProject,
      @NonNull LinearLayout llStartdate, @NonNull LinearLayout llTransportation,
      @NonNull LinearLayout llTravelClass, @NonNull LinearLayout llType,
      @NonNull TextView noAttachmentLabel, @NonNull Button noteButton,
      @NonNull ImageButton noteInfoButton, @NonNull LinearLayout notesButton,
      @NonNull TextView notesInfoLabel, @NonNull EditText notesLabel,
      @NonNull LinearLayout notesLayout, @NonNull ProgressBar progressBar1,
      @NonNull Button rejectButton, @NonNull Button returnButton, @NonNull Button showPastButton,
      @NonNull Button submitButton, @NonNull TextInputLayout tiDestination,
      @NonNull TextInputLayout tiExpensesProjectIdLabel,
      @NonNull TextInputLayout tiTypeCashAdvanceAmountLabel,
      @NonNull TextInputLayout tiTypeCashAdvanceCurrencyLabel,
      @NonNull TextInputLayout tiTypeEndAMPMLabel, @NonNull TextInputLayout tiTypeEndDateLabel,
      @NonNull TextInputLayout tiTypeEstimatedCostAmountLabel,
      @NonNull TextInputLayout tiTypeLeaveLabel, @NonNull TextInputLayout tiTypeLocationArea,
      @NonNull TextInputLayout tiTypeOriginLabel, @NonNull TextInputLayout tiTypeReasonLabel,
      @NonNull TextInputLayout tiTypeStartAMPMLabel, @NonNull TextInputLayout tiTypeStartDateLabel,
      @NonNull TextInputLayout tiTypeTransportationLabel, @NonNull TextInputLayout tiTypeTravelClass,
      @NonNull TextView txtNameDepartment, @NonNull TextInputEditText typeCashAdvanceAmountLabel,
      @NonNull TextInputEditText typeCashAdvanceCurrencyLabel, @NonNull TextView typeDurationLabel,
      @NonNull TextInputEditText typeEndAMPMLabel, @NonNull DatePicker typeEndDateLabel,
      @NonNull TextInputEditText typeEstimatedCostAmountLabel,
      @NonNull TextView typeEstimatedCostCurrencyLabel, @NonNull TextInputEditText typeLeaveLabel,
      @NonNull TextInputEditText typeLocationArea, @NonNull TextInputEditText typeOriginLabel,
      @NonNull TextInputEditText typeReasonLabel, @NonNull SegmentedGroup typeSegment,
      @NonNull TextInputEditText typeStartAMPMLabel, @NonNull DatePicker typeStartDateLabel,
      @NonNull TextInputEditText typeTransportationLabel,
      @NonNull TextInputEditText typeTravelClass) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.btnLocal = btnLocal;
    this.btnOverseas = btnOverseas;
    this.cancelButton = cancelButton;
    this.etDestination = etDestination;
    this.expensesProjectIdLabel = expensesProjectIdLabel;
    this.imageView1 = imageView1;
    this.llCashAdvance = llCashAdvance;
    this.llDestination = llDestination;
    this.llEnddate = llEnddate;
    this.llEstimatedCost = llEstimatedCost;
    this.llLocation = llLocation;
    this.llNotes = llNotes;
    this.llOrigin = llOrigin;
    this.llProject = llProject;
    this.llStartdate = llStartdate;
    this.llTransportation = llTransportation;
    this.llTravelClass = llTravelClass;
    this.llType = llType;
    this.noAttachmentLabel = noAttachmentLabel;
    this.noteButton = noteButton;
    this.noteInfoButton = noteInfoButton;
    this.notesButton = notesButton;
    this.notesInfoLabel = notesInfoLabel;
    this.notesLabel = notesLabel;
    this.notesLayout = notesLayout;
    this.progressBar1 = progressBar1;
    this.rejectButton = rejectButton;
    this.returnButton = returnButton;
    this.showPastButton = showPastButton;
    this.submitButton = submitButton;
    this.tiDestination = tiDestination;
    this.tiExpensesProjectIdLabel = tiExpensesProjectIdLabel;
    this.tiTypeCashAdvanceAmountLabel = tiTypeCashAdvanceAmountLabel;
    this.tiTypeCashAdvanceCurrencyLabel = tiTypeCashAdvanceCurrencyLabel;
    this.tiTypeEndAMPMLabel = tiTypeEndAMPMLabel;
    this.tiTypeEndDateLabel = tiTypeEndDateLabel;
    this.tiTypeEstimatedCostAmountLabel = tiTypeEstimatedCostAmountLabel;
    this.tiTypeLeaveLabel = tiTypeLeaveLabel;
    this.tiTypeLocationArea = tiTypeLocationArea;
    this.tiTypeOriginLabel = tiTypeOriginLabel;
    this.tiTypeReasonLabel = tiTypeReasonLabel;
    this.tiTypeStartAMPMLabel = tiTypeStartAMPMLabel;
    this.tiTypeStartDateLabel = tiTypeStartDateLabel;
    this.tiTypeTransportationLabel = tiTypeTransportationLabel;
    this.tiTypeTravelClass = tiTypeTravelClass;
    this.txtNameDepartment = txtNameDepartment;
    this.typeCashAdvanceAmountLabel = typeCashAdvanceAmountLabel;
    this.typeCashAdvanceCurrencyLabel = typeCashAdvanceCurrencyLabel;
    this.typeDurationLabel = typeDurationLabel;
    this.typeEndAMPMLabel = typeEndAMPMLabel;
    this.typeEndDateLabel = typeEndDateLabel;
    this.typeEstimatedCostAmountLabel = typeEstimatedCostAmountLabel;
    this.typeEstimatedCostCurrencyLabel = typeEstimatedCostCurrencyLabel;
    this.typeLeaveLabel = typeLeaveLabel;
    this.typeLocationArea = typeLocationArea;
    this.typeOriginLabel = typeOriginLabel;
    this.typeReasonLabel = typeReasonLabel;
    this.typeSegment = typeSegment;
    this.typeStartAMPMLabel = typeStartAMPMLabel;
    this.typeStartDateLabel = typeStartDateLabel;
    this.typeTransportationLabel = typeTransportationLabel;
    this.typeTravelClass = typeTravelClass;
  }

  /**
   * Returns the same object as getScrollViewRoot, typed as View for callers that need only a
   * generic root.
   */
  @NonNull
  public View getRoot() {
    return getScrollViewRoot();
  }

  /**
   * Typed accessor for the root, so ScrollView methods can be called on it without a cast.
   */
  @NonNull
  public ScrollView getScrollViewRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. By LayoutInflater's rules, the root element's
   * layout_ attributes then have no parent to build LayoutParams from. The root is returned
   * without LayoutParams of its own until something adds it to a container.
   */
  @NonNull
  public static ViewBusinesstripBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is never dereferenced here, because attachToParent is false and the inflater
    // accepts a null root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates view_businesstrip and binds it. When attachToParent is true, the caller must supply a
   * non-null parent, because the root is then passed to parent.addView.
   */
  @NonNull
  public static ViewBusinesstripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, because with false the inflater returns the
    // layout's own root rather than parent, and bind needs that root. A non-null parent still lets
    // the inflater build LayoutParams of the parent's type from the root element's layout_
    // attributes.
    View root = inflater.inflate(R.layout.view_businesstrip, parent, false);
    // Attaching after inflation keeps root as the value handed to bind. addView uses the
    // LayoutParams the inflater already set on root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child view is missing, the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. rootView must be a ScrollView holding all
   * 65 IDs below, each on a view of the matching type. Each call builds a fresh binding, so
   * binding the same tree twice gives two objects whose fields refer to the same views.
   */
  @NonNull
  public static ViewBusinesstripBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one aborts with its resource name.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call straight to the throw
    // after the block. At that point id still holds the ID that failed; reaching the return means
    // all 65 lookups succeeded.
    missingId: {
      // id is overwritten before each lookup, so at a break it names the view just searched for.
      // Example: if the layout lacked cancel_button but had the five IDs before it, five lookups
      // succeed, id becomes R.id.cancel_button, the sixth lookup returns null, and the message
      // ends with that view's resource name.
      id = R.id.approve_button;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns the first match found. If two views share an ID, the first found in
      // that search is bound. If rootView is not a ViewGroup, every lookup returns null and this
      // first one fails. A view of the wrong type with this ID throws ClassCastException at the
      // cast, not the missing-view error.
      Button approveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      // A null result ends the search and no later IDs are checked. When several views are absent,
      // only the first missing one in this order is reported.
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.attach_button;
      ImageButton attachButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachement_filename;
      HorizontalGridView attachementFilename = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (attachementFilename == null) {
        break missingId;
      }

      id = R.id.btn_local;
      // The two radio buttons are only stored; bind sets no checked state or listener on them, so
      // both start as the layout declares.
      RadioButton btnLocal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLocal == null) {
        break missingId;
      }

      id = R.id.btn_overseas;
      RadioButton btnOverseas = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOverseas == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.et_destination;
      TextInputEditText etDestination = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDestination == null) {
        break missingId;
      }

      id = R.id.expensesProjectIdLabel;
      TextInputEditText expensesProjectIdLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (expensesProjectIdLabel == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ll_cash_advance;
      LinearLayout llCashAdvance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCashAdvance == null) {
        break missingId;
      }

      id = R.id.ll_destination;
      LinearLayout llDestination = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDestination == null) {
        break missingId;
      }

      id = R.id.ll_enddate;
      LinearLayout llEnddate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnddate == null) {
        break missingId;
      }

      id = R.id.ll_estimated_cost;
      LinearLayout llEstimatedCost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEstimatedCost == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_origin;
      LinearLayout llOrigin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrigin == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.ll_startdate;
      LinearLayout llStartdate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStartdate == null) {
        break missingId;
      }

      id = R.id.ll_transportation;
      LinearLayout llTransportation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTransportation == null) {
        break missingId;
      }

      id = R.id.ll_travel_class;
      LinearLayout llTravelClass = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTravelClass == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.no_attachment_label;
      TextView noAttachmentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noAttachmentLabel == null) {
        break missingId;
      }

      id = R.id.noteButton;
      Button noteButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      id = R.id.noteInfoButton;
      ImageButton noteInfoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (noteInfoButton == null) {
        break missingId;
      }

      id = R.id.notesButton;
      // Cast to LinearLayout to match the field type, although the neighbouring noteButton and
      // noteInfoButton lookups cast to Button and ImageButton.
      LinearLayout notesButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesInfoLabel;
      TextView notesInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notesInfoLabel == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      EditText notesLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.return_button;
      Button returnButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.show_past_button;
      Button showPastButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (showPastButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ti_destination;
      TextInputLayout tiDestination = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiDestination == null) {
        break missingId;
      }

      id = R.id.ti_expensesProjectIdLabel;
      TextInputLayout tiExpensesProjectIdLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesProjectIdLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeCashAdvanceAmountLabel;
      TextInputLayout tiTypeCashAdvanceAmountLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeCashAdvanceAmountLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeCashAdvanceCurrencyLabel;
      TextInputLayout tiTypeCashAdvanceCurrencyLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeCashAdvanceCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeEndAMPMLabel;
      TextInputLayout tiTypeEndAMPMLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeEndAMPMLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeEndDateLabel;
      TextInputLayout tiTypeEndDateLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeEndDateLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeEstimatedCostAmountLabel;
      TextInputLayout tiTypeEstimatedCostAmountLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeEstimatedCostAmountLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeLeaveLabel;
      TextInputLayout tiTypeLeaveLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeLeaveLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeLocationArea;
      TextInputLayout tiTypeLocationArea = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeLocationArea == null) {
        break missingId;
      }

      id = R.id.ti_typeOriginLabel;
      TextInputLayout tiTypeOriginLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeOriginLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeReasonLabel;
      TextInputLayout tiTypeReasonLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeReasonLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeStartAMPMLabel;
      TextInputLayout tiTypeStartAMPMLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeStartAMPMLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeStartDateLabel;
      TextInputLayout tiTypeStartDateLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeStartDateLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeTransportationLabel;
      TextInputLayout tiTypeTransportationLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeTransportationLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeTravelClass;
      TextInputLayout tiTypeTravelClass = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeTravelClass == null) {
        break missingId;
      }

      id = R.id.txtNameDepartment;
      TextView txtNameDepartment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNameDepartment == null) {
        break missingId;
      }

      id = R.id.typeCashAdvanceAmountLabel;
      TextInputEditText typeCashAdvanceAmountLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeCashAdvanceAmountLabel == null) {
        break missingId;
      }

      id = R.id.typeCashAdvanceCurrencyLabel;
      TextInputEditText typeCashAdvanceCurrencyLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeCashAdvanceCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.typeDurationLabel;
      TextView typeDurationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeDurationLabel == null) {
        break missingId;
      }

      id = R.id.typeEndAMPMLabel;
      TextInputEditText typeEndAMPMLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeEndAMPMLabel == null) {
        break missingId;
      }

      id = R.id.typeEndDateLabel;
      // Cast to the net.kapati.widgets DatePicker, so both date fields need that exact class or a
      // subclass in the layout.
      DatePicker typeEndDateLabel = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (typeEndDateLabel == null) {
        break missingId;
      }

      id = R.id.typeEstimatedCostAmountLabel;
      TextInputEditText typeEstimatedCostAmountLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeEstimatedCostAmountLabel == null) {
        break missingId;
      }

      id = R.id.typeEstimatedCostCurrencyLabel;
      TextView typeEstimatedCostCurrencyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeEstimatedCostCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.typeLeaveLabel;
      TextInputEditText typeLeaveLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeLeaveLabel == null) {
        break missingId;
      }

      id = R.id.typeLocationArea;
      TextInputEditText typeLocationArea = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeLocationArea == null) {
        break missingId;
      }

      id = R.id.typeOriginLabel;
      TextInputEditText typeOriginLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeOriginLabel == null) {
        break missingId;
      }

      id = R.id.typeReasonLabel;
      TextInputEditText typeReasonLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeReasonLabel == null) {
        break missingId;
      }

      // Each field name is the camelCase form of its ID, so type_segment binds to typeSegment,
      // while camelCase IDs such as typeStartAMPMLabel keep their spelling.
      id = R.id.type_segment;
      SegmentedGroup typeSegment = (SegmentedGroup) ViewBindings.findChildViewById(rootView, id);
      if (typeSegment == null) {
        break missingId;
      }

      id = R.id.typeStartAMPMLabel;
      TextInputEditText typeStartAMPMLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeStartAMPMLabel == null) {
        break missingId;
      }

      id = R.id.typeStartDateLabel;
      DatePicker typeStartDateLabel = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (typeStartDateLabel == null) {
        break missingId;
      }

      id = R.id.typeTransportationLabel;
      TextInputEditText typeTransportationLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeTransportationLabel == null) {
        break missingId;
      }

      id = R.id.typeTravelClass;
      TextInputEditText typeTravelClass = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeTravelClass == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to ScrollView here,
      // after all child lookups, so a non-ScrollView root that contains every ID throws
      // ClassCastException only at this point.
      return new ViewBusinesstripBinding((ScrollView) rootView, approveButton, attachButton,
          attachementFilename, btnLocal, btnOverseas, cancelButton, etDestination,
          expensesProjectIdLabel, imageView1, llCashAdvance, llDestination, llEnddate,
          llEstimatedCost, llLocation, llNotes, llOrigin, llProject, llStartdate,
          llTransportation, llTravelClass, llType, noAttachmentLabel, noteButton, noteInfoButton,
          notesButton, notesInfoLabel, notesLabel, notesLayout, progressBar1, rejectButton,
          returnButton, showPastButton, submitButton, tiDestination, tiExpensesProjectIdLabel,
          tiTypeCashAdvanceAmountLabel, tiTypeCashAdvanceCurrencyLabel, tiTypeEndAMPMLabel,
          tiTypeEndDateLabel, tiTypeEstimatedCostAmountLabel, tiTypeLeaveLabel, tiTypeLocationArea,
          tiTypeOriginLabel, tiTypeReasonLabel, tiTypeStartAMPMLabel, tiTypeStartDateLabel,
          tiTypeTransportationLabel, tiTypeTravelClass, txtNameDepartment,
          typeCashAdvanceAmountLabel, typeCashAdvanceCurrencyLabel, typeDurationLabel,
          typeEndAMPMLabel, typeEndDateLabel, typeEstimatedCostAmountLabel,
          typeEstimatedCostCurrencyLabel, typeLeaveLabel, typeLocationArea, typeOriginLabel,
          typeReasonLabel, typeSegment, typeStartAMPMLabel, typeStartDateLabel,
          typeTransportationLabel, typeTravelClass);
    }
    // This turns the numeric ID into its full resource name, such as
    // "com.zalviria.zalviria_android:id/approve_button", so the message names the view instead
    // of an integer. If the ID cannot be resolved, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException naming the first missing view. Neither inflate
    // method catches it, so it reaches their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
