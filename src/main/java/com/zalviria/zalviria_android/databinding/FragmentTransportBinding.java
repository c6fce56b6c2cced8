/*
 * Wraps the fragment_transport layout so callers get each of its views as a typed, non-null field
 * instead of calling findViewById themselves. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root to bind directly.
 * bind looks up every view by its R.id in a fixed order and casts each one to its declared widget
 * type. Only when all of them are found does it call the private constructor, which just stores
 * them. If any id is absent, bind throws a NullPointerException naming the first id not found, so
 * a binding never exists with only part of its views.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

/**
 * Holds one reference per id-bearing view of the layout plus the root. Instances come only from
 * bind, because the constructor is private. Every field is final, so a binding always points at
 * the one view tree it was built from. To reuse the layout with a different tree, a new binding
 * has to be made by calling bind again.
 */
public final class FragmentTransportBinding {
  /**
   * Kept private and handed out through getRoot. It is typed ScrollView because bind casts the
   * root it receives to ScrollView. A root of any other class therefore fails with a
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The action buttons (approve, cancel, reject, return, submit, submitDirect) are each found by
   * their own id in bind. They are guaranteed present once a binding exists. Whether a given
   * button is shown or hidden is up to the code that uses the binding, since this class sets no
   * visibility.
   */
  @NonNull
  public final Button approveButton;

  /**
   * ImageButton rather than Button, so the view found under R.id.attach_button must be an
   * ImageButton or a subclass of it. Otherwise the cast in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageButton attachButton;

  /**
   * A leanback HorizontalGridView, which is a RecyclerView subclass, so any content it shows comes
   * from an adapter that the user of this binding sets. The field name keeps the same spelling as
   * its id, attachement_filename.
   */
  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final ImageButton btnTripView;

  /**
   * The LinearLayout found under R.id.businessTripView. Callers that toggle a whole section would
   * use the container fields like this one rather than the individual inputs inside them.
   */
  @NonNull
  public final LinearLayout businessTripView;

  @NonNull
  public final Button cancelButton;

  /**
   * Both check boxes are typed AppCompatCheckBox. The layout must therefore declare a class that
   * is, or extends, AppCompatCheckBox at these ids for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox cbBillable;

  @NonNull
  public final AppCompatCheckBox cbCorporateCard;

  @NonNull
  public final LinearLayout corporateCardLayout;

  @NonNull
  public final LinearLayout destinationLayout;

  /**
   * The et-prefixed inputs are Material TextInputEditText fields. Text is read from and written to
   * these. Their ti-prefixed TextInputLayout counterparts are separate fields with separate ids.
   */
  @NonNull
  public final TextInputEditText etDestination;

  @NonNull
  public final TextInputEditText etExchangeRate;

  @NonNull
  public final TextInputEditText etOrigin;

  @NonNull
  public final LinearLayout exchangeRateLayout;

  @NonNull
  public final LinearLayout expenseAttachementLayout;

  /**
   * A plain TextView found under R.id.expense_balance. Its separate container,
   * expenseBalanceContainer, is bound under its own id, so the two can be shown, hidden or changed
   * independently.
   */
  @NonNull
  public final TextView expenseBalance;

  @NonNull
  public final LinearLayout expenseBalanceContainer;

  @NonNull
  public final LinearLayout expenseIncurredLayout;

  @NonNull
  public final LinearLayout expenseReasonLayout;

  @NonNull
  public final LinearLayout expenseReceiptLayout;

  @NonNull
  public final LinearLayout expenseTaxLayout;

  @NonNull
  public final LinearLayout expenseTypeLayout;

  @NonNull
  public final TextInputEditText expensesBusinessTripLabel;

  /**
   * This DatePicker is the class imported from net.kapati.widgets, not android.widget.DatePicker.
   * The import decides which class the cast in bind checks against, so the layout must use that
   * widget at this id.
   */
  @NonNull
  public final DatePicker expensesDateLabel;

  @NonNull
  public final TextInputEditText expensesIncurredAmountLabel;

  @NonNull
  public final TextInputEditText expensesIncurredTypeLabel;

  @NonNull
  public final TextInputEditText expensesProjectIdLabel;

  @NonNull
  public final TextInputEditText expensesReceiptLabel;

  @NonNull
  public final TextInputEditText expensesReimbursedAmountLabel;

  /**
   * Unlike the amount fields next to it, this is a plain TextView, so it is display-only from the
   * binding's point of view.
   */
  @NonNull
  public final TextView expensesReimbursedCurrencyLabel;

  @NonNull
  public final TextInputEditText expensesTaxAmountLabel;

  @NonNull
  public final TextInputEditText expensesTypeLabel;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout layoutBillable;

  @NonNull
  public final ImageButton noteInfoButton;

  @NonNull
  public final LinearLayout notesButton;

  @NonNull
  public final TextView notesInfoLabel;

  /**
   * A plain EditText rather than a TextInputEditText. Any code that treats all text inputs alike
   * must accept both types.
   */
  @NonNull
  public final EditText notesLabel;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final LinearLayout originLayout;

  /**
   * The only ProgressBar in the binding. Because it is a required field, the layout must always
   * contain it, even if it starts out hidden.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button submitDirectButton;

  @NonNull
  public final LinearLayout submitView;

  /**
   * The summary-prefixed views (summaryDateLabel, summaryDestinationLabel, summaryReimbursedLabel,
   * summaryTypeLabel and their layouts) are TextViews and LinearLayouts. Each has its own id,
   * separate from the matching input fields.
   */
  @NonNull
  public final TextView summaryDateLabel;

  @NonNull
  public final TextView summaryDestinationLabel;

  @NonNull
  public final LinearLayout summaryDestinationLayout;

  @NonNull
  public final TextView summaryReimbursedLabel;

  @NonNull
  public final TextView summaryTypeLabel;

  @NonNull
  public final LinearLayout summaryView;

  /**
   * The ti-prefixed fields are Material TextInputLayout containers. In that library, hint and
   * error text are set on the TextInputLayout rather than on the inner edit text.
   */
  @NonNull
  public final TextInputLayout tiEtDestination;

  @NonNull
  public final TextInputLayout tiEtExchangeRate;

  @NonNull
  public final TextInputLayout tiEtOrigin;

  @NonNull
  public final TextInputLayout tiExpensesBusinessTripLabel;

  @NonNull
  public final TextInputLayout tiExpensesIncurredAmountLabel;

  @NonNull
  public final TextInputLayout tiExpensesIncurredTypeLabel;

  @NonNull
  public final TextInputLayout tiExpensesProjectIdLabel;

  @NonNull
  public final TextInputLayout tiExpensesReceiptLabel;

  @NonNull
  public final TextInputLayout tiExpensesReimbursedAmountLabel;

  @NonNull
  public final TextInputLayout tiExpensesTaxAmountLabel;

  @NonNull
  public final TextInputLayout tiExpensesTypeLabel;

  @NonNull
  public final TextInputLayout tiTypeReasonLabel;

  @NonNull
  public final TextInputLayout tiTypeStartDateLabel;

  @NonNull
  public final TextView txtBillable;

  @NonNull
  public final TextView txtCorporateCard;

  @NonNull
  public final TextInputEditText typeReasonLabel;

  /**
   * Private, so the only way to build a binding is through bind, which has already checked every
   * argument. The parameter order must match the argument order at the call in bind exactly. Many
   * parameters share a type, so swapping two of them would still compile but would bind the wrong
   * views.
   */
  private FragmentTransportBinding(@NonNull ScrollView rootView, @NonNull Button approveButton,
      @NonNull ImageButton attachButton, @NonNull HorizontalGridView attachementFilename,
      @NonNull ImageButton btnTripView, @NonNull LinearLayout businessTripView,
      @NonNull Button cancelButton, @NonNull AppCompatCheckBox cbBillable,
      @NonNull AppCompatCheckBox cbCorporateCard, @NonNull LinearLayout corporateCardLayout,
      @NonNull LinearLayout destinationLayout, @NonNull TextInputEditText etDestination,
      @NonNull TextInputEditText etExchangeRate, @NonNull TextInputEditText etOrigin,
      @NonNull LinearLayout exchangeRateLayout, @NonNull LinearLayout expenseAttachementLayout,
      @NonNull TextView expenseBalance, @NonNull LinearLayout expenseBalanceContainer,
      @NonNull LinearLayout expenseIncurredLayout, @NonNull LinearLayout expenseReasonLayout,
      @NonNull LinearLayout expenseReceiptLayout, @NonNull LinearLayout expenseTaxLayout,
      @NonNull LinearLayout expenseTypeLayout, @NonNull TextInputEditText expensesBusinessTripLabel,
      @NonNull DatePicker expensesDateLabel,
      @NonNull TextInputEditText expensesIncurredAmountLabel,
      @NonNull TextInputEditText expensesIncurredTypeLabel,
      @NonNull TextInputEditText expensesProjectIdLabel,
      @NonNull TextInputEditText expensesReceiptLabel,
      @NonNull TextInputEditText expensesReimbursedAmountLabel,
      @NonNull TextView expensesReimbursedCurrencyLabel,
      @NonNull TextInputEditText expensesTaxAmountLabel,
      @NonNull TextInputEditText expensesTypeLabel, @NonNull ImageView imageView1,
      @NonNull LinearLayout layoutBillable, @NonNull ImageButton noteInfoButton,
      @NonNull LinearLayout notesButton, @NonNull TextView notesInfoLabel,
      @NonNull EditText notesLabel, @NonNull LinearLayout notesLayout,
      @NonNull LinearLayout originLayout, @NonNull ProgressBar progressBar1,
      @NonNull Button rejectButton, @NonNull Button returnButton, @NonNull Button submitButton,
      @NonNull Button submitDirectButton, @NonNull LinearLayout submitView,
      @NonNull TextView summaryDateLabel, @NonNull TextView summaryDestinationLabel,
      @NonNull LinearLayout summaryDestinationLayout, @NonNull TextView summaryReimbursedLabel,
      @NonNull TextView summaryTypeLabel, @NonNull LinearLayout summaryView,
      @NonNull TextInputLayout tiEtDestination, @NonNull TextInputLayout tiEtExchangeRate,
      @NonNull TextInputLayout tiEtOrigin,
      @NonNull TextInputLayout tiExpensesBusinessTripLabel,
      @NonNull TextInputLayout tiExpensesIncurredAmountLabel,
      @NonNull TextInputLayout tiExpensesIncurredTypeLabel,
      @NonNull TextInputLayout tiExpensesProjectIdLabel,
      @NonNull TextInputLayout tiExpensesReceiptLabel,
      @NonNull TextInputLayout tiExpensesReimbursedAmountLabel,
      @NonNull TextInputLayout tiExpensesTaxAmountLabel,
      @NonNull TextInputLayout tiExpensesTypeLabel, @NonNull TextInputLayout tiTypeReasonLabel,
      @NonNull TextInputLayout tiTypeStartDateLabel, @NonNull TextView txtBillable,
      @NonNull TextView txtCorporateCard, @NonNull TextInputEditText typeReasonLabel) {
    // Plain assignments with no checks of their own. They rely on bind having rejected any null
    // view before the constructor is reached.
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.btnTripView = btnTripView;
    this.businessTripView = businessTripView;
    this.cancelButton = cancelButton;
    this.cbBillable = cbBillable;
    this.cbCorporateCard = cbCorporateCard;
    this.corporateCardLayout = corporateCardLayout;
    this.destinationLayout = destinationLayout;
    this.etDestination = etDestination;
    this.etExchangeRate = etExchangeRate;
    this.etOrigin = etOrigin;
    this.exchangeRateLayout = exchangeRateLayout;
    this.expenseAttachementLayout = expenseAttachementLayout;
    this.expenseBalance = expenseBalance;
    this.expenseBalanceContainer = expenseBalanceContainer;
    this.expenseIncurredLayout = expenseIncurredLayout;
    this.expenseReasonLayout = expenseReasonLayout;
    this.expenseReceiptLayout = expenseReceiptLayout;
    this.expenseTaxLayout = expenseTaxLayout;
    this.expenseTypeLayout = expenseTypeLayout;
    this.expensesBusinessTripLabel = expensesBusinessTripLabel;
    this.expensesDateLabel = expensesDateLabel;
    this.expensesIncurredAmountLabel = expensesIncurredAmountLabel;
    this.expensesIncurredTypeLabel = expensesIncurredTypeLabel;
    this.expensesProjectIdLabel = expensesProjectIdLabel;
    this.expensesReceiptLabel = expensesReceiptLabel;
    this.expensesReimbursedAmountLabel = expensesReimbursedAmountLabel;
    this.expensesReimbursedCurrencyLabel = expensesReimbursedCurrencyLabel;
    this.expensesTaxAmountLabel = expensesTaxAmountLabel;
    this.expensesTypeLabel = expensesTypeLabel;
    this.imageView1 = imageView1;
    this.layoutBillable = layoutBillable;
    this.noteInfoButton = noteInfoButton;
    this.notesButton = notesButton;
    this.notesInfoLabel = notesInfoLabel;
    this.notesLabel = notesLabel;
    this.notesLayout = notesLayout;
    this.originLayout = originLayout;
    this.progressBar1 = progressBar1;
    this.rejectButton = rejectButton;
    this.returnButton = returnButton;
    this.submitButton = submitButton;
    this.submitDirectButton = submitDirectButton;
    this.submitView = submitView;
    this.summaryDateLabel = summaryDateLabel;
    this.summaryDestinationLabel = summaryDestinationLabel;
    this.summaryDestinationLayout = summaryDestinationLayout;
    this.summaryReimbursedLabel = summaryReimbursedLabel;
    this.summaryTypeLabel = summaryTypeLabel;
    this.summaryView = summaryView;
    this.tiEtDestination = tiEtDestination;
    this.tiEtExchangeRate = tiEtExchangeRate;
    this.tiEtOrigin = tiEtOrigin;
    this.tiExpensesBusinessTripLabel = tiExpensesBusinessTripLabel;
    this.tiExpensesIncurredAmountLabel = tiExpensesIncurredAmountLabel;
    this.tiExpensesIncurredTypeLabel = tiExpensesIncurredTypeLabel;
    this.tiExpensesProjectIdLabel = tiExpensesProjectIdLabel;
    this.tiExpensesReceiptLabel = tiExpensesReceiptLabel;
    this.tiExpensesReimbursedAmountLabel = tiExpensesReimbursedAmountLabel;
    this.tiExpensesTaxAmountLabel = tiExpensesTaxAmountLabel;
    this.tiExpensesTypeLabel = tiExpensesTypeLabel;
    this.tiTypeReasonLabel = tiTypeReasonLabel;
    this.tiTypeStartDateLabel = tiTypeStartDateLabel;
    this.txtBillable = txtBillable;
    this.txtCorporateCard = txtCorporateCard;
    this.typeReasonLabel = typeReasonLabel;
  }

  /**
   * Returns the ScrollView passed to bind. For views from inflate, that is the top view of
   * fragment_transport, typically what a fragment returns as its content view.
   */
  @NonNull
  public ScrollView getRoot() {
    // The same instance on every call. No new view is created here.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * parent, and the caller is responsible for adding it to a hierarchy.
   */
  @NonNull
  public static FragmentTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with null and false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_transport and binds it. When attachToParent is true, parent is dereferenced,
   * so a non-null parent is required in that case.
   */
  @NonNull
  public static FragmentTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. With a non-null parent,
    // LayoutInflater still uses it to build layout params for the root, and the returned view is
    // the layout's own root rather than the parent. That is what bind needs, because it casts its
    // argument to ScrollView.
    View root = inflater.inflate(R.layout.fragment_transport, parent, false);
    // Attaching is done here by hand after inflation, so the view handed to bind is always the
    // inflated root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is missing, so a layout change that drops a view fails here
    // on inflation.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and returns a binding holding all of them. It
   * can be called on a view inflated elsewhere, but that view must be a ScrollView with every id
   * below somewhere in its tree.
   */
  @NonNull
  public static FragmentTransportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break. After a break,
    // id holds the id whose lookup returned null, which the error message then names.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any failed lookup jumps past the
    // constructor call straight to the throw. The lookups run in order, so only the first missing
    // id is reported, even if several are absent.
    missingId: {
      // The id is stored before each lookup so that, if the lookup fails, the variable already
      // names the view that was not found.
      id = R.id.approve_button;
      // ViewBindings.findChildViewById returns null when no child has the id. The cast to Button
      // throws ClassCastException if the view found has an unrelated class. A missing view and a
      // view of the wrong type therefore fail in different ways.
      Button approveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      // Every lookup below repeats this pattern: a null result ends the block at once and leaves
      // id at the failing value.
      if (approveButton == null) {
        break missingId;
      }

      // Example: if approve_button is found but attach_button is not, id equals R.id.attach_button
      // at the break. The exception then names attach_button and no later id.
      id = R.id.attach_button;
      ImageButton attachButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      // The lookup uses the resource id name exactly as declared, spelling included. Renaming the
      // id in the layout without changing it here would make this lookup fail.
      id = R.id.attachement_filename;
      HorizontalGridView attachementFilename = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (attachementFilename == null) {
        break missingId;
      }

      id = R.id.btn_trip_view;
      ImageButton btnTripView = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTripView == null) {
        break missingId;
      }

      // Some ids in this layout are camelCase (businessTripView) and others snake_case
      // (btn_trip_view). Field names are camelCase either way, so the id to search for is
      // R.id.businessTripView as written.
      id = R.id.businessTripView;
      LinearLayout businessTripView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (businessTripView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cb_billable;
      AppCompatCheckBox cbBillable = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbBillable == null) {
        break missingId;
      }

      id = R.id.cb_corporate_card;
      AppCompatCheckBox cbCorporateCard = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCorporateCard == null) {
        break missingId;
      }

      id = R.id.corporate_card_layout;
      LinearLayout corporateCardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (corporateCardLayout == null) {
        break missingId;
      }

      id = R.id.destinationLayout;
      LinearLayout destinationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.et_destination;
      TextInputEditText etDestination = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDestination == null) {
        break missingId;
      }

      id = R.id.et_exchange_rate;
      TextInputEditText etExchangeRate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etExchangeRate == null) {
        break missingId;
      }

      id = R.id.et_origin;
      TextInputEditText etOrigin = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etOrigin == null) {
        break missingId;
      }

      id = R.id.exchangeRateLayout;
      LinearLayout exchangeRateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateLayout == null) {
        break missingId;
      }

      id = R.id.expenseAttachementLayout;
      LinearLayout expenseAttachementLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expenseAttachementLayout == null) {
        break missingId;
      }

      id = R.id.expense_balance;
      TextView expenseBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseBalance == null) {
        break missingId;
      }

      id = R.id.expense_balance_container;
      LinearLayout expenseBalanceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expenseBalanceContainer == null) {
        break missingId;
      }

      id = R.id.expenseIncurredLayout;
      LinearLayout expenseIncurredLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expenseIncurredLayout == null) {
        break missingId;
      }

      id = R.id.expenseReasonLayout;
      LinearLayout expenseReasonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expenseReasonLayout == null) {
        break missingId;
      }

      id = R.id.expenseReceiptLayout;
      LinearLayout expenseReceiptLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expenseReceiptLayout == null) {
        break missingId;
      }

      id = R.id.expenseTaxLayout;
      LinearLayout expenseTaxLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expenseTaxLayout == null) {
        break missingId;
      }

      id = R.id.expense_type_layout;
      LinearLayout expenseTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expenseTypeLayout == null) {
        break missingId;
      }

      id = R.id.expensesBusinessTripLabel;
      TextInputEditText expensesBusinessTripLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (expensesBusinessTripLabel == null) {
        break missingId;
      }

      id = R.id.expensesDateLabel;
      // The cast target is the imported net.kapati.widgets.DatePicker. A platform DatePicker at
      // this id would fail the cast with a ClassCastException.
      DatePicker expensesDateLabel = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (expensesDateLabel == null) {
        break missingId;
      }

      id = R.id.expensesIncurredAmountLabel;
      TextInputEditText expensesIncurredAmountLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (expensesIncurredAmountLabel == null) {
        break missingId;
      }

      id = R.id.expensesIncurredTypeLabel;
      TextInputEditText expensesIncurredTypeLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (expensesIncurredTypeLabel == null) {
        break missingId;
      }

      id = R.id.expensesProjectIdLabel;
      TextInputEditText expensesProjectIdLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (expensesProjectIdLabel == null) {
        break missingId;
      }

      id = R.id.expensesReceiptLabel;
      TextInputEditText expensesReceiptLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (expensesReceiptLabel == null) {
        break missingId;
      }

      id = R.id.expensesReimbursedAmountLabel;
      TextInputEditText expensesReimbursedAmountLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (expensesReimbursedAmountLabel == null) {
        break missingId;
      }

      id = R.id.expensesReimbursedCurrencyLabel;
      TextView expensesReimbursedCurrencyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expensesReimbursedCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.expensesTaxAmountLabel;
      TextInputEditText expensesTaxAmountLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (expensesTaxAmountLabel == null) {
        break missingId;
      }

      id = R.id.expensesTypeLabel;
      TextInputEditText expensesTypeLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (expensesTypeLabel == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.layout_billable;
      LinearLayout layoutBillable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBillable == null) {
        break missingId;
      }

      id = R.id.noteInfoButton;
      ImageButton noteInfoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (noteInfoButton == null) {
        break missingId;
      }

      id = R.id.notesButton;
      // notesButton is cast to LinearLayout, so the layout must declare a LinearLayout, or a
      // subclass, at R.id.notesButton.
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
      // Cast to EditText, so a TextInputEditText here would also pass, since it extends EditText.
      // A TextView would not.
      EditText notesLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.originLayout;
      LinearLayout originLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (originLayout == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      // The id progressBar1 must exist in this layout. Having it in some other layout is not
      // enough, because the search runs only under rootView.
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

      id = R.id.submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_direct_button;
      Button submitDirectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitDirectButton == null) {
        break missingId;
      }

      id = R.id.submitView;
      LinearLayout submitView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.summaryDateLabel;
      TextView summaryDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryDateLabel == null) {
        break missingId;
      }

      id = R.id.summaryDestinationLabel;
      TextView summaryDestinationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryDestinationLabel == null) {
        break missingId;
      }

      id = R.id.summaryDestinationLayout;
      LinearLayout summaryDestinationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryDestinationLayout == null) {
        break missingId;
      }

      id = R.id.summaryReimbursedLabel;
      TextView summaryReimbursedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryReimbursedLabel == null) {
        break missingId;
      }

      id = R.id.summaryTypeLabel;
      TextView summaryTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTypeLabel == null) {
        break missingId;
      }

      id = R.id.summaryView;
      LinearLayout summaryView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.ti_et_destination;
      // The TextInputLayout lookups come after all the plain inputs. An inner edit text missing
      // from its layout is therefore reported before its container is looked up.
      TextInputLayout tiEtDestination = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiEtDestination == null) {
        break missingId;
      }

      id = R.id.ti_et_exchange_rate;
      TextInputLayout tiEtExchangeRate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiEtExchangeRate == null) {
        break missingId;
      }

      id = R.id.ti_et_origin;
      TextInputLayout tiEtOrigin = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiEtOrigin == null) {
        break missingId;
      }

      id = R.id.ti_expensesBusinessTripLabel;
      TextInputLayout tiExpensesBusinessTripLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesBusinessTripLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesIncurredAmountLabel;
      TextInputLayout tiExpensesIncurredAmountLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesIncurredAmountLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesIncurredTypeLabel;
      TextInputLayout tiExpensesIncurredTypeLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesIncurredTypeLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesProjectIdLabel;
      TextInputLayout tiExpensesProjectIdLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesProjectIdLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesReceiptLabel;
      TextInputLayout tiExpensesReceiptLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesReceiptLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesReimbursedAmountLabel;
      TextInputLayout tiExpensesReimbursedAmountLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesReimbursedAmountLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesTaxAmountLabel;
      TextInputLayout tiExpensesTaxAmountLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesTaxAmountLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesTypeLabel;
      TextInputLayout tiExpensesTypeLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesTypeLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeReasonLabel;
      TextInputLayout tiTypeReasonLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeReasonLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeStartDateLabel;
      TextInputLayout tiTypeStartDateLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tiTypeStartDateLabel == null) {
        break missingId;
      }

      id = R.id.txt_billable;
      TextView txtBillable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBillable == null) {
        break missingId;
      }

      id = R.id.txt_corporate_card;
      TextView txtCorporateCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCorporateCard == null) {
        break missingId;
      }

      id = R.id.typeReasonLabel;
      // The last lookup. Reaching the constructor call below means all required views, from
      // approve_button to this one, were found.
      TextInputEditText typeReasonLabel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (typeReasonLabel == null) {
        break missingId;
      }

      // Only here is rootView cast to ScrollView. A root of another class that has every id passes
      // all the lookups and then fails with ClassCastException at this point, not with the
      // missing-id error.
      return new FragmentTransportBinding((ScrollView) rootView, approveButton, attachButton,
          attachementFilename, btnTripView, businessTripView, cancelButton, cbBillable,
          cbCorporateCard, corporateCardLayout, destinationLayout, etDestination, etExchangeRate,
          etOrigin, exchangeRateLayout, expenseAttachementLayout, expenseBalance,
          expenseBalanceContainer, expenseIncurredLayout, expenseReasonLayout,
          expenseReceiptLayout, expenseTaxLayout, expenseTypeLayout, expensesBusinessTripLabel,
          expensesDateLabel, expensesIncurredAmountLabel, expensesIncurredTypeLabel,
          expensesProjectIdLabel, expensesReceiptLabel, expensesReimbursedAmountLabel,
          expensesReimbursedCurrencyLabel, expensesTaxAmountLabel, expensesTypeLabel, imageView1,
          layoutBillable, noteInfoButton, notesButton, notesInfoLabel, notesLabel, notesLayout,
          originLayout, progressBar1, rejectButton, returnButton, submitButton, submitDirectButton,
          submitView, summaryDateLabel, summaryDestinationLabel, summaryDestinationLayout,
          summaryReimbursedLabel, summaryTypeLabel, summaryView, tiEtDestination, tiEtExchangeRate,
          tiEtOrigin, tiExpensesBusinessTripLabel, tiExpensesIncurredAmountLabel,
          tiExpensesIncurredTypeLabel, tiExpensesProjectIdLabel, tiExpensesReceiptLabel,
          tiExpensesReimbursedAmountLabel, tiExpensesTaxAmountLabel, tiExpensesTypeLabel,
          tiTypeReasonLabel, tiTypeStartDateLabel, txtBillable, txtCorporateCard, typeReasonLabel);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    // getResourceName turns the integer id into its full name in the package:type/entry form, so
    // the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
