/*
 * Wraps the view tree of the view_medical layout, a ScrollView root plus 84 named descendants, in
 * one object with a typed, final field per view, so callers use fields instead of repeated
 * findViewById calls. Control enters through either inflate overload, which inflates
 * R.layout.view_medical and hands the root to bind, or directly through bind when the tree already
 * exists. bind looks up each id in a fixed order and either builds the holder through the private
 * constructor or throws NullPointerException naming the first id it could not find. Nothing is
 * shared between instances, and each binding only reads the tree it was built from.
 */
package com.zalviria.zalviria_android.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

/**
 * Instances are built only through bind, so a binding that exists has every field set to a view
 * found under its root. All fields are final and never reassigned, so a binding stays tied to the
 * tree it was made from; inflating the layout again needs a new binding.
 */
public final class ViewMedicalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ScrollView because bind casts the root
   * to that class before calling the constructor.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final ImageButton attachButton;

  /**
   * Typed as the leanback HorizontalGridView container, not as a text view like the neighbouring
   * label fields, so code reading this field must treat it as a grid of child items.
   */
  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final LinearLayout businessTripView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView cashAdvanceLabel;

  @NonNull
  public final AppCompatCheckBox cbBillable;

  @NonNull
  public final AppCompatCheckBox cbCorporateCard;

  @NonNull
  public final AppCompatCheckBox cbDirectSettle;

  @NonNull
  public final LinearLayout corporateCardLayout;

  @NonNull
  public final LinearLayout directSettleLayout;

  @NonNull
  public final TextInputEditText etExchangeRate;

  @NonNull
  public final LinearLayout exchangeRateLayout;

  @NonNull
  public final LinearLayout expenseAttachementLayout;

  @NonNull
  public final TextView expenseBalance;

  @NonNull
  public final LinearLayout expenseBalanceContainer;

  @NonNull
  public final Button expenseDetailButton;

  @NonNull
  public final LinearLayout expenseIncurredLayout;

  @NonNull
  public final LinearLayout expenseReasonLayout;

  @NonNull
  public final LinearLayout expenseReceiptLayout;

  @NonNull
  public final LinearLayout expenseSubtypeLayout;

  @NonNull
  public final LinearLayout expenseTaxLayout;

  @NonNull
  public final LinearLayout expenseTypeLayout;

  @NonNull
  public final TextInputEditText expensesBusinessTripLabel;

  /**
   * The only field of type DatePicker, the widget imported from net.kapati.widgets; the other
   * expenses label fields are TextInputEditText or TextView, so code that reads text from those
   * fields cannot treat this one the same way.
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

  @NonNull
  public final TextView expensesReimbursedCurrencyLabel;

  @NonNull
  public final TextInputEditText expensesSubTypeLabel;

  @NonNull
  public final TextInputEditText expensesTaxAmountLabel;

  @NonNull
  public final TextInputEditText expensesTypeLabel;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout layoutBillable;

  /**
   * Declared as a TextView although every other field whose name starts with ll is a LinearLayout;
   * code must use it as a text view.
   */
  @NonNull
  public final TextView llDate;

  @NonNull
  public final LinearLayout llExpensed;

  @NonNull
  public final LinearLayout llProjectid;

  @NonNull
  public final LinearLayout llRecieptDate;

  @NonNull
  public final LinearLayout llSummaryCashAdvance;

  @NonNull
  public final LinearLayout llSummaryDepartment;

  @NonNull
  public final LinearLayout llSummaryName;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView nameHeaderLabel;

  /**
   * noteButton is the Button; the similarly named notesButton below is a LinearLayout, so the two
   * are not interchangeable.
   */
  @NonNull
  public final Button noteButton;

  @NonNull
  public final ImageButton noteInfoButton;

  /**
   * A LinearLayout, not a Button, despite its name; click listeners still work because any View
   * accepts them, but Button-specific methods are not available on this field.
   */
  @NonNull
  public final LinearLayout notesButton;

  @NonNull
  public final TextView notesInfoLabel;

  /**
   * The only plain EditText among the input fields; the others are the Material TextInputEditText
   * subclass.
   */
  @NonNull
  public final EditText notesLabel;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView reimbursableLabel;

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

  @NonNull
  public final TextView summaryCashAdvanceLabel;

  @NonNull
  public final TextView summaryCashAdvanceValue;

  @NonNull
  public final TextView summaryDateLabel;

  @NonNull
  public final TextView summaryDepartmentLabel;

  @NonNull
  public final TextView summaryDestinationLabel;

  @NonNull
  public final LinearLayout summaryDestinationLayout;

  @NonNull
  public final TextView summaryNameLabel;

  @NonNull
  public final TextView summaryReimbursedLabel;

  @NonNull
  public final TextView summaryTypeLabel;

  @NonNull
  public final LinearLayout summaryView;

  /**
   * Twelve TextInputLayout fields start here. Eleven share a name with an edit-text field plus a
   * ti prefix, for example tiEtExchangeRate and etExchangeRate. tiTypeStartDateLabel has no
   * typeStartDateLabel counterpart among the fields. Which views these layouts contain is set in
   * the layout file, not by these names.
   */
  @NonNull
  public final TextInputLayout tiEtExchangeRate;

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
  public final TextInputLayout tiExpensesSubTypeLabel;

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
  public final TextView txtDirectSettle;

  @NonNull
  public final TextInputEditText typeReasonLabel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. Many adjacent parameters share a type, such as runs of LinearLayout or
   * TextInputEditText, so a swapped argument in the call from bind would still compile but would
   * bind a view to the wrong field. The parameter order must stay in step with that call.
   */
  private ViewMedicalBinding(@NonNull ScrollView rootView, @NonNull Button approveButton,
      @NonNull ImageButton attachButton, @NonNull HorizontalGridView attachementFilename,
      @NonNull LinearLayout businessTripView, @NonNull Button cancelButton,
      @NonNull TextView cashAdvanceLabel, @NonNull AppCompatCheckBox cbBillable,
      @NonNull AppCompatCheckBox cbCorporateCard, @NonNull AppCompatCheckBox cbDirectSettle,
      @NonNull LinearLayout corporateCardLayout, @NonNull LinearLayout directSettleLayout,
      @NonNull TextInputEditText etExchangeRate, @NonNull LinearLayout exchangeRateLayout,
      @NonNull LinearLayout expenseAttachementLayout, @NonNull TextView expenseBalance,
      @NonNull LinearLayout expenseBalanceContainer, @NonNull Button expenseDetailButton,
      @NonNull LinearLayout expenseIncurredLayout, @NonNull LinearLayout expenseReasonLayout,
      @NonNull LinearLayout expenseReceiptLayout, @NonNull LinearLayout expenseSubtypeLayout,
      @NonNull LinearLayout expenseTaxLayout, @NonNull LinearLayout expenseTypeLayout,
      @NonNull TextInputEditText expensesBusinessTripLabel, @NonNull DatePicker expensesDateLabel,
      @NonNull TextInputEditText expensesIncurredAmountLabel,
      @NonNull TextInputEditText expensesIncurredTypeLabel,
      @NonNull TextInputEditText expensesProjectIdLabel,
      @NonNull TextInputEditText expensesReceiptLabel,
      @NonNull TextInputEditText expensesReimbursedAmountLabel,
      @NonNull TextView expensesReimbursedCurrencyLabel,
      @NonNull TextInputEditText expensesSubTypeLabel,
      @NonNull TextInputEditText expensesTaxAmountLabel,
      @NonNull TextInputEditText expensesTypeLabel, @NonNull ImageView imageView1,
      @NonNull LinearLayout layoutBillable, @NonNull TextView llDate,
      @NonNull LinearLayout llExpensed, @NonNull LinearLayout llProjectid,
      @NonNull LinearLayout llRecieptDate, @NonNull LinearLayout llSummaryCashAdvance,
      @NonNull LinearLayout llSummaryDepartment, @NonNull LinearLayout llSummaryName,
      @NonNull LinearLayout llType, @NonNull TextView nameHeaderLabel, @NonNull Button noteButton,
      @NonNull ImageButton noteInfoButton, @NonNull LinearLayout notesButton,
      @NonNull TextView notesInfoLabel, @NonNull EditText notesLabel,
      @NonNull LinearLayout notesLayout, @NonNull ProgressBar progressBar1,
      @NonNull TextView reimbursableLabel, @NonNull Button rejectButton,
      @NonNull Button returnButton, @NonNull Button submitButton,
      @NonNull Button submitDirectButton, @NonNull LinearLayout submitView,
      @NonNull TextView summaryCashAdvanceLabel, @NonNull TextView summaryCashAdvanceValue,
      @NonNull TextView summaryDateLabel, @NonNull TextView summaryDepartmentLabel,
      @NonNull TextView summaryDestinationLabel,
      @NonNull LinearLayout summaryDestinationLayout, @NonNull TextView summaryNameLabel,
      @NonNull TextView summaryReimbursedLabel, @NonNull TextView summaryTypeLabel,
      @NonNull LinearLayout summaryView, @NonNull TextInputLayout tiEtExchangeRate,
      @NonNull TextInputLayout tiExpensesBusinessTripLabel,
      @NonNull TextInputLayout tiExpensesIncurredAmountLabel,
      @NonNull TextInputLayout tiExpensesIncurredTypeLabel,
      @NonNull TextInputLayout tiExpensesProjectIdLabel,
      @NonNull TextInputLayout tiExpensesReceiptLabel,
      @NonNull TextInputLayout tiExpensesReimbursedAmountLabel,
      @NonNull TextInputLayout tiExpensesSubTypeLabel,
      @NonNull TextInputLayout tiExpensesTaxAmountLabel,
      @NonNull TextInputLayout tiExpensesTypeLabel, @NonNull TextInputLayout tiTypeReasonLabel,
      @NonNull TextInputLayout tiTypeStartDateLabel, @NonNull TextView txtBillable,
      @NonNull TextView txtCorporateCard, @NonNull TextView txtDirectSettle,
      @NonNull TextInputEditText typeReasonLabel) {
    // Each final field must be assigned exactly once here; the order of these assignments has no
    // effect because none of them reads another field.
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
    this.businessTripView = businessTripView;
    this.cancelButton = cancelButton;
    this.cashAdvanceLabel = cashAdvanceLabel;
    this.cbBillable = cbBillable;
    this.cbCorporateCard = cbCorporateCard;
    this.cbDirectSettle = cbDirectSettle;
    this.corporateCardLayout = corporateCardLayout;
    this.directSettleLayout = directSettleLayout;
    this.etExchangeRate = etExchangeRate;
    this.exchangeRateLayout = exchangeRateLayout;
    this.expenseAttachementLayout = expenseAttachementLayout;
    this.expenseBalance = expenseBalance;
    this.expenseBalanceContainer = expenseBalanceContainer;
    this.expenseDetailButton = expenseDetailButton;
    this.expenseIncurredLayout = expenseIncurredLayout;
    this.expenseReasonLayout = expenseReasonLayout;
    this.expenseReceiptLayout = expenseReceiptLayout;
    this.expenseSubtypeLayout = expenseSubtypeLayout;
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
    this.expensesSubTypeLabel = expensesSubTypeLabel;
    this.expensesTaxAmountLabel = expensesTaxAmountLabel;
    this.expensesTypeLabel = expensesTypeLabel;
    this.imageView1 = imageView1;
    this.layoutBillable = layoutBillable;
    this.llDate = llDate;
    this.llExpensed = llExpensed;
    this.llProjectid = llProjectid;
    this.llRecieptDate = llRecieptDate;
    this.llSummaryCashAdvance = llSummaryCashAdvance;
    this.llSummaryDepartment = llSummaryDepartment;
    this.llSummaryName = llSummaryName;
    this.llType = llType;
    this.nameHeaderLabel = nameHeaderLabel;
    this.noteButton = noteButton;
    this.noteInfoButton = noteInfoButton;
    this.notesButton = notesButton;
    this.notesInfoLabel = notesInfoLabel;
    this.notesLabel = notesLabel;
    this.notesLayout = notesLayout;
    this.progressBar1 = progressBar1;
    this.reimbursableLabel = reimbursableLabel;
    this.rejectButton = rejectButton;
    this.returnButton = returnButton;
    this.submitButton = submitButton;
    this.submitDirectButton = submitDirectButton;
    this.submitView = submitView;
    this.summaryCashAdvanceLabel = summaryCashAdvanceLabel;
    this.summaryCashAdvanceValue = summaryCashAdvanceValue;
    this.summaryDateLabel = summaryDateLabel;
    this.summaryDepartmentLabel = summaryDepartmentLabel;
    this.summaryDestinationLabel = summaryDestinationLabel;
    this.summaryDestinationLayout = summaryDestinationLayout;
    this.summaryNameLabel = summaryNameLabel;
    this.summaryReimbursedLabel = summaryReimbursedLabel;
    this.summaryTypeLabel = summaryTypeLabel;
    this.summaryView = summaryView;
    this.tiEtExchangeRate = tiEtExchangeRate;
    this.tiExpensesBusinessTripLabel = tiExpensesBusinessTripLabel;
    this.tiExpensesIncurredAmountLabel = tiExpensesIncurredAmountLabel;
    this.tiExpensesIncurredTypeLabel = tiExpensesIncurredTypeLabel;
    this.tiExpensesProjectIdLabel = tiExpensesProjectIdLabel;
    this.tiExpensesReceiptLabel = tiExpensesReceiptLabel;
    this.tiExpensesReimbursedAmountLabel = tiExpensesReimbursedAmountLabel;
    this.tiExpensesSubTypeLabel = tiExpensesSubTypeLabel;
    this.tiExpensesTaxAmountLabel = tiExpensesTaxAmountLabel;
    this.tiExpensesTypeLabel = tiExpensesTypeLabel;
    this.tiTypeReasonLabel = tiTypeReasonLabel;
    this.tiTypeStartDateLabel = tiTypeStartDateLabel;
    this.txtBillable = txtBillable;
    this.txtCorporateCard = txtCorporateCard;
    this.txtDirectSettle = txtDirectSettle;
    this.typeReasonLabel = typeReasonLabel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, which is valid as a
   * covariant return. Callers pass this view to setContentView or add it to a container, since the
   * other fields only appear on screen as part of this tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for inflating without a container, for example as an activity's content view.
   */
  @NonNull
  public static ViewMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container from which to build layout params, so
    // the root's layout_width and layout_height attributes are not turned into params here.
    // Whoever later adds the root to a container supplies or generates them.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static ViewMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when the caller asked to attach. parent
    // is still passed so the inflater can build layout params for the root from it, and attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.view_medical, parent, false);
    // Adding the root after inflation means the returned binding wraps the inflated ScrollView
    // itself. Had the inflater attached it, its return value would be the parent instead, and bind
    // would then be given the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated tree surfaces here as the NullPointerException thrown by
    // bind. When attachToParent was true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, such as one inflated elsewhere. rootView must be the
   * ScrollView root of this layout. The checks run in a fixed sequence and stop at the first
   * failure, so only one missing id is ever reported.
   */
  @NonNull
  public static ViewMedicalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it with
    // break. The locals declared inside go out of scope at the end of the block, which is why id
    // is declared outside it: after a break, id still holds the id that failed.
    missingId: {
      // The first lookup. If rootView is not a ViewGroup, ViewBindings.findChildViewById returns
      // null for every id, so binding a plain view fails right here and reports approve_button.
      id = R.id.approve_button;
      // findChildViewById asks each direct child of rootView in turn and returns the first match,
      // so a view with this id on the root itself is not found. If two children hold the same id,
      // the one with the lower child index wins. The return type is taken from the variable being
      // assigned, so the unchecked cast happens at this assignment.
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant has this id. The constructor takes only non-null views,
      // so the lookup stops here rather than building a binding with a hole in it.
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.attach_button;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachement_filename;
      // If the view with this id in the layout is not a HorizontalGridView or a subclass, the
      // assignment throws ClassCastException. That happens before the null check, so the
      // missing-id message is never produced in that case.
      HorizontalGridView attachementFilename = ViewBindings.findChildViewById(rootView, id);
      if (attachementFilename == null) {
        break missingId;
      }

      // The id names in this layout mix camel case, as here, with underscores, as in
      // cancel_button. Each R.id constant must match the android:id spelling in the layout
      // exactly, or the lookup finds nothing.
      id = R.id.businessTripView;
      LinearLayout businessTripView = ViewBindings.findChildViewById(rootView, id);
      if (businessTripView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cashAdvanceLabel;
      TextView cashAdvanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashAdvanceLabel == null) {
        break missingId;
      }

      id = R.id.cb_billable;
      AppCompatCheckBox cbBillable = ViewBindings.findChildViewById(rootView, id);
      if (cbBillable == null) {
        break missingId;
      }

      id = R.id.cb_corporate_card;
      AppCompatCheckBox cbCorporateCard = ViewBindings.findChildViewById(rootView, id);
      if (cbCorporateCard == null) {
        break missingId;
      }

      id = R.id.cb_direct_settle;
      AppCompatCheckBox cbDirectSettle = ViewBindings.findChildViewById(rootView, id);
      if (cbDirectSettle == null) {
        break missingId;
      }

      id = R.id.corporate_card_layout;
      LinearLayout corporateCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (corporateCardLayout == null) {
        break missingId;
      }

      id = R.id.direct_settle_layout;
      LinearLayout directSettleLayout = ViewBindings.findChildViewById(rootView, id);
      if (directSettleLayout == null) {
        break missingId;
      }

      id = R.id.et_exchange_rate;
      TextInputEditText etExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeRate == null) {
        break missingId;
      }

      id = R.id.exchangeRateLayout;
      LinearLayout exchangeRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateLayout == null) {
        break missingId;
      }

      id = R.id.expenseAttachementLayout;
      LinearLayout expenseAttachementLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseAttachementLayout == null) {
        break missingId;
      }

      id = R.id.expense_balance;
      TextView expenseBalance = ViewBindings.findChildViewById(rootView, id);
      if (expenseBalance == null) {
        break missingId;
      }

      id = R.id.expense_balance_container;
      LinearLayout expenseBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (expenseBalanceContainer == null) {
        break missingId;
      }

      id = R.id.expense_detail_button;
      Button expenseDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (expenseDetailButton == null) {
        break missingId;
      }

      id = R.id.expenseIncurredLayout;
      LinearLayout expenseIncurredLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseIncurredLayout == null) {
        break missingId;
      }

      id = R.id.expenseReasonLayout;
      LinearLayout expenseReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseReasonLayout == null) {
        break missingId;
      }

      id = R.id.expenseReceiptLayout;
      LinearLayout expenseReceiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseReceiptLayout == null) {
        break missingId;
      }

      id = R.id.expense_subtype_layout;
      LinearLayout expenseSubtypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseSubtypeLayout == null) {
        break missingId;
      }

      id = R.id.expenseTaxLayout;
      LinearLayout expenseTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseTaxLayout == null) {
        break missingId;
      }

      id = R.id.expense_type_layout;
      LinearLayout expenseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseTypeLayout == null) {
        break missingId;
      }

      id = R.id.expensesBusinessTripLabel;
      TextInputEditText expensesBusinessTripLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesBusinessTripLabel == null) {
        break missingId;
      }

      id = R.id.expensesDateLabel;
      // Same cast rule: the view with id expensesDateLabel must be the net.kapati.widgets
      // DatePicker or a subclass, or this assignment throws ClassCastException instead of
      // producing a binding.
      DatePicker expensesDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesDateLabel == null) {
        break missingId;
      }

      id = R.id.expensesIncurredAmountLabel;
      TextInputEditText expensesIncurredAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesIncurredAmountLabel == null) {
        break missingId;
      }

      id = R.id.expensesIncurredTypeLabel;
      TextInputEditText expensesIncurredTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesIncurredTypeLabel == null) {
        break missingId;
      }

      id = R.id.expensesProjectIdLabel;
      TextInputEditText expensesProjectIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesProjectIdLabel == null) {
        break missingId;
      }

      id = R.id.expensesReceiptLabel;
      TextInputEditText expensesReceiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesReceiptLabel == null) {
        break missingId;
      }

      id = R.id.expensesReimbursedAmountLabel;
      TextInputEditText expensesReimbursedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesReimbursedAmountLabel == null) {
        break missingId;
      }

      id = R.id.expensesReimbursedCurrencyLabel;
      TextView expensesReimbursedCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesReimbursedCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.expensesSubTypeLabel;
      TextInputEditText expensesSubTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesSubTypeLabel == null) {
        break missingId;
      }

      id = R.id.expensesTaxAmountLabel;
      TextInputEditText expensesTaxAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesTaxAmountLabel == null) {
        break missingId;
      }

      id = R.id.expensesTypeLabel;
      TextInputEditText expensesTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesTypeLabel == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.layout_billable;
      LinearLayout layoutBillable = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillable == null) {
        break missingId;
      }

      id = R.id.ll_date;
      // The local is declared TextView to match the llDate field. If the layout's ll_date element
      // were a LinearLayout instead, this assignment would throw ClassCastException, because a
      // LinearLayout is not a TextView.
      TextView llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_expensed;
      LinearLayout llExpensed = ViewBindings.findChildViewById(rootView, id);
      if (llExpensed == null) {
        break missingId;
      }

      id = R.id.ll_projectid;
      LinearLayout llProjectid = ViewBindings.findChildViewById(rootView, id);
      if (llProjectid == null) {
        break missingId;
      }

      id = R.id.ll_reciept_date;
      LinearLayout llRecieptDate = ViewBindings.findChildViewById(rootView, id);
      if (llRecieptDate == null) {
        break missingId;
      }

      id = R.id.ll_summaryCashAdvance;
      LinearLayout llSummaryCashAdvance = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryCashAdvance == null) {
        break missingId;
      }

      id = R.id.ll_summary_department;
      LinearLayout llSummaryDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryDepartment == null) {
        break missingId;
      }

      id = R.id.ll_summary_name;
      LinearLayout llSummaryName = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryName == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.nameHeaderLabel;
      TextView nameHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameHeaderLabel == null) {
        break missingId;
      }

      id = R.id.noteButton;
      Button noteButton = ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      id = R.id.noteInfoButton;
      ImageButton noteInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (noteInfoButton == null) {
        break missingId;
      }

      id = R.id.notesButton;
      // Looked up as a LinearLayout to match the notesButton field. A Button in the layout under
      // this id would fail the cast here, because Button does not extend LinearLayout.
      LinearLayout notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesInfoLabel;
      TextView notesInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesInfoLabel == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      // Declared as EditText, so the layout may use EditText or any subclass, TextInputEditText
      // included, under this id.
      EditText notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.reimbursableLabel;
      TextView reimbursableLabel = ViewBindings.findChildViewById(rootView, id);
      if (reimbursableLabel == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.return_button;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_direct_button;
      Button submitDirectButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDirectButton == null) {
        break missingId;
      }

      id = R.id.submitView;
      LinearLayout submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.summaryCashAdvanceLabel;
      TextView summaryCashAdvanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryCashAdvanceLabel == null) {
        break missingId;
      }

      id = R.id.summaryCashAdvanceValue;
      TextView summaryCashAdvanceValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryCashAdvanceValue == null) {
        break missingId;
      }

      id = R.id.summaryDateLabel;
      TextView summaryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryDateLabel == null) {
        break missingId;
      }

      id = R.id.summaryDepartmentLabel;
      TextView summaryDepartmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryDepartmentLabel == null) {
        break missingId;
      }

      id = R.id.summaryDestinationLabel;
      TextView summaryDestinationLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryDestinationLabel == null) {
        break missingId;
      }

      id = R.id.summaryDestinationLayout;
      LinearLayout summaryDestinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryDestinationLayout == null) {
        break missingId;
      }

      id = R.id.summaryNameLabel;
      TextView summaryNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryNameLabel == null) {
        break missingId;
      }

      id = R.id.summaryReimbursedLabel;
      TextView summaryReimbursedLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryReimbursedLabel == null) {
        break missingId;
      }

      id = R.id.summaryTypeLabel;
      TextView summaryTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryTypeLabel == null) {
        break missingId;
      }

      id = R.id.summaryView;
      LinearLayout summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.ti_et_exchange_rate;
      // The TextInputLayout lookups run after the summary views, in the same order as the matching
      // constructor parameters, which keeps the call at the end of the block easy to check against
      // the signature.
      TextInputLayout tiEtExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tiEtExchangeRate == null) {
        break missingId;
      }

      id = R.id.ti_expensesBusinessTripLabel;
      TextInputLayout tiExpensesBusinessTripLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesBusinessTripLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesIncurredAmountLabel;
      TextInputLayout tiExpensesIncurredAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesIncurredAmountLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesIncurredTypeLabel;
      TextInputLayout tiExpensesIncurredTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesIncurredTypeLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesProjectIdLabel;
      TextInputLayout tiExpensesProjectIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesProjectIdLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesReceiptLabel;
      TextInputLayout tiExpensesReceiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesReceiptLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesReimbursedAmountLabel;
      TextInputLayout tiExpensesReimbursedAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesReimbursedAmountLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesSubTypeLabel;
      TextInputLayout tiExpensesSubTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesSubTypeLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesTaxAmountLabel;
      TextInputLayout tiExpensesTaxAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesTaxAmountLabel == null) {
        break missingId;
      }

      id = R.id.ti_expensesTypeLabel;
      TextInputLayout tiExpensesTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesTypeLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeReasonLabel;
      TextInputLayout tiTypeReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiTypeReasonLabel == null) {
        break missingId;
      }

      // Required like the rest even though no field shares its name without the prefix; removing
      // its view from the layout makes bind fail here.
      id = R.id.ti_typeStartDateLabel;
      TextInputLayout tiTypeStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiTypeStartDateLabel == null) {
        break missingId;
      }

      id = R.id.txt_billable;
      TextView txtBillable = ViewBindings.findChildViewById(rootView, id);
      if (txtBillable == null) {
        break missingId;
      }

      id = R.id.txt_corporate_card;
      TextView txtCorporateCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCorporateCard == null) {
        break missingId;
      }

      id = R.id.txt_direct_settle;
      TextView txtDirectSettle = ViewBindings.findChildViewById(rootView, id);
      if (txtDirectSettle == null) {
        break missingId;
      }

      // The last check. Reaching the return below means all 84 lookups found a view, so every
      // constructor argument is non-null.
      id = R.id.typeReasonLabel;
      TextInputEditText typeReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeReasonLabel == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ScrollView. A root of another class that
      // still contains every id passes all the lookups and then throws ClassCastException here.
      // The argument list must keep the constructor's parameter order, since many neighbouring
      // parameters share a type and a swap would go unnoticed.
      return new ViewMedicalBinding((ScrollView) rootView, approveButton, attachButton,
          attachementFilename, businessTripView, cancelButton, cashAdvanceLabel, cbBillable,
          cbCorporateCard, cbDirectSettle, corporateCardLayout, directSettleLayout, etExchangeRate,
          exchangeRateLayout, expenseAttachementLayout, expenseBalance, expenseBalanceContainer,
          expenseDetailButton, expenseIncurredLayout, expenseReasonLayout, expenseReceiptLayout,
          expenseSubtypeLayout, expenseTaxLayout, expenseTypeLayout, expensesBusinessTripLabel,
          expensesDateLabel, expensesIncurredAmountLabel, expensesIncurredTypeLabel,
          expensesProjectIdLabel, expensesReceiptLabel, expensesReimbursedAmountLabel,
          expensesReimbursedCurrencyLabel, expensesSubTypeLabel, expensesTaxAmountLabel,
          expensesTypeLabel, imageView1, layoutBillable, llDate, llExpensed, llProjectid,
          llRecieptDate, llSummaryCashAdvance, llSummaryDepartment, llSummaryName, llType,
          nameHeaderLabel, noteButton, noteInfoButton, notesButton, notesInfoLabel, notesLabel,
          notesLayout, progressBar1, reimbursableLabel, rejectButton, returnButton, submitButton,
          submitDirectButton, submitView, summaryCashAdvanceLabel, summaryCashAdvanceValue,
          summaryDateLabel, summaryDepartmentLabel, summaryDestinationLabel,
          summaryDestinationLayout, summaryNameLabel, summaryReimbursedLabel, summaryTypeLabel,
          summaryView, tiEtExchangeRate, tiExpensesBusinessTripLabel, tiExpensesIncurredAmountLabel,
          tiExpensesIncurredTypeLabel, tiExpensesProjectIdLabel, tiExpensesReceiptLabel,
          tiExpensesReimbursedAmountLabel, tiExpensesSubTypeLabel, tiExpensesTaxAmountLabel,
          tiExpensesTypeLabel, tiTypeReasonLabel, tiTypeStartDateLabel, txtBillable,
          txtCorporateCard, txtDirectSettle, typeReasonLabel);
    }
    // Reached only through a break, with id holding the lookup that failed. Example: if the layout
    // lacked reject_button, every check up to reimbursableLabel would succeed, id would be set to
    // R.id.reject_button, the lookup would return null, and control would land here. Later missing
    // ids such as submit_button would not be reported. getResourceName turns the int into its text
    // form, package:id/entry, so the message names reject_button instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat with the resource name. Callers of bind or
    // inflate see this exception when the layout and the fields disagree; no partly built binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
