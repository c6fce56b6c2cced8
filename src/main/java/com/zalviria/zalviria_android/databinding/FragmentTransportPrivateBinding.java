/*
 * Gives typed access to the views of the fragment_transport_private layout through one final,
 * non-null field per view id, so callers skip repeated lookups. There are two entry points:
 * inflate, which builds the layout from a LayoutInflater and can attach it to a parent, and bind,
 * for a view tree that is already inflated. Both paths end in bind. Bind looks up each required id
 * under the root in a fixed order and hands every found view, along with the root, to the private
 * constructor. The first id that is not found ends the lookup, and bind throws a
 * NullPointerException naming that id. An instance holds only references into one view tree and
 * shares no other state.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

/**
 * Instances come only from bind, because the constructor is private. Bind passes every view
 * through a null check before construction, so each public field's NonNull annotation holds and
 * callers can dereference any field without a null check. All fields are final. A new view tree
 * therefore needs a new binding, not a reassignment.
 */
public final class FragmentTransportPrivateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind,
   * narrowed to ScrollView by the cast just before construction.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under approve_button as a Button. The same pattern holds for every field below: the
   * field name is the camel-case form of its lookup id, though the exact id spelling varies. For
   * example, destinationLayout is looked up under destinationLayout, not destination_layout.
   */
  @NonNull
  public final Button approveButton;

  /**
   * Found under attach_button. It is typed as ImageButton, so it has no text label API of its own.
   */
  @NonNull
  public final ImageButton attachButton;

  /**
   * A HorizontalGridView from androidx.leanback, which is a RecyclerView underneath. Anything it
   * shows must come from an adapter that calling code sets. Binding it does not fill it.
   */
  @NonNull
  public final HorizontalGridView attachementFilename;

  @NonNull
  public final Button cancelButton;

  /**
   * AppCompatCheckBox inherits isChecked and setChecked from CompoundButton. cbCorporateCard below
   * has the same type and is looked up separately under cb_corporate_card.
   */
  @NonNull
  public final AppCompatCheckBox cbBillable;

  @NonNull
  public final AppCompatCheckBox cbCorporateCard;

  /**
   * This and the other LinearLayout fields are containers. Through them a caller reaches the group
   * itself, not the views inside it, and only ViewGroup and LinearLayout methods apply.
   */
  @NonNull
  public final LinearLayout corporateCardLayout;

  @NonNull
  public final LinearLayout destinationLayout;

  /**
   * Found under et_destination. The TextInputLayout under ti_et_destination is a separate field,
   * tiEtDestination, so the edit text and its layout must be handled through two references.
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
   * A plain TextView. Unlike the TextInputEditText fields, it is not typed as an input, even
   * though setText still works on it.
   */
  @NonNull
  public final TextView expenseBalance;

  @NonNull
  public final LinearLayout expenseBalanceContainer;

  @NonNull
  public final LinearLayout expenseErpLayout;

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

  /**
   * Its type comes from net.kapati.widgets, not android.widget. Only that library's DatePicker API
   * applies, and if the view under expensesDateLabel is a different class, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DatePicker expensesDateLabel;

  @NonNull
  public final TextInputEditText expensesErpAmountLabel;

  @NonNull
  public final TextInputEditText expensesIncurredAmountLabel;

  @NonNull
  public final TextInputEditText expensesIncurredTypeLabel;

  @NonNull
  public final TextInputEditText expensesParkingLabel;

  @NonNull
  public final TextInputEditText expensesProjectIdLabel;

  @NonNull
  public final TextInputEditText expensesReceiptLabel;

  @NonNull
  public final TextInputEditText expensesReimbursedAmountLabel;

  /**
   * A plain TextView, unlike the amount fields around it, which are TextInputEditText. Code that
   * treats all of these as editable inputs has to handle this one separately.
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

  /**
   * Typed as LinearLayout despite its name. Any click handling goes through View methods such as
   * setOnClickListener, not through a Button API.
   */
  @NonNull
  public final LinearLayout notesButton;

  @NonNull
  public final TextView notesInfoLabel;

  /**
   * A plain android.widget.EditText, not a TextInputEditText like most other input fields here. It
   * therefore takes no part in TextInputLayout-specific behaviour through this type.
   */
  @NonNull
  public final EditText notesLabel;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final LinearLayout originLayout;

  /**
   * Found under progressBar1. Like every other view, it is required, so a layout without it makes
   * bind throw.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final Button submitButton;

  /**
   * A separate Button from submitButton, with its own id submit_direct_button. The two are never
   * the same object unless the layout reuses an id.
   */
  @NonNull
  public final Button submitDirectButton;

  @NonNull
  public final LinearLayout submitView;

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
   * This and the other ti-prefixed fields are TextInputLayout instances, each found under its own
   * ti_ id. Methods such as setError or setHint belong here, not on the matching edit text fields.
   */
  @NonNull
  public final TextInputLayout tiEtDestination;

  @NonNull
  public final TextInputLayout tiEtExchangeRate;

  @NonNull
  public final TextInputLayout tiEtOrigin;

  @NonNull
  public final TextInputLayout tiExpensesErpAmountLabel;

  @NonNull
  public final TextInputLayout tiExpensesIncurredAmountLabel;

  @NonNull
  public final TextInputLayout tiExpensesIncurredTypeLabel;

  @NonNull
  public final TextInputLayout tiExpensesParkingLabel;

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
  public final TextInputLayout tiTransportMileageClaimLabel;

  @NonNull
  public final TextInputLayout tiTransportMileageRateLabel;

  @NonNull
  public final TextInputLayout tiTypeReasonLabel;

  @NonNull
  public final TextInputLayout tiTypeStartDateLabel;

  @NonNull
  public final TextInputEditText transportMileageClaimLabel;

  @NonNull
  public final LinearLayout transportMileageClaimLayout;

  @NonNull
  public final TextInputEditText transportMileageRateLabel;

  @NonNull
  public final LinearLayout transportMileageRateLayout;

  @NonNull
  public final TextView txtBillable;

  @NonNull
  public final TextView txtCorporateCard;

  /**
   * The last field in declaration order. It matches the last constructor parameter and the last
   * argument that bind passes.
   */
  @NonNull
  public final TextInputEditText typeReasonLabel;

  /**
   * The parameter order must match the argument list in bind exactly. Many parameters share a
   * type, for example dozens of TextInputEditText and LinearLayout. Swapping two of the same type
   * still compiles but silently binds each field to the other's view.
   */
  private FragmentTransportPrivateBinding(@NonNull ScrollView rootView,
      @NonNull Button approveButton, @NonNull ImageButton attachButton,
      @NonNull HorizontalGridView attachementFilename, @NonNull Button cancelButton,
      @NonNull AppCompatCheckBox cbBillable, @NonNull AppCompatCheckBox cbCorporateCard,
      @NonNull LinearLayout corporateCardLayout, @NonNull LinearLayout destinationLayout,
      @NonNull TextInputEditText etDestination, @NonNull TextInputEditText etExchangeRate,
      @NonNull TextInputEditText etOrigin, @NonNull LinearLayout exchangeRateLayout,
      @NonNull LinearLayout expenseAttachementLayout, @NonNull TextView expenseBalance,
      @NonNull LinearLayout expenseBalanceContainer, @NonNull LinearLayout expenseErpLayout,
      @NonNull LinearLayout expenseIncurredLayout, @NonNull LinearLayout expenseReasonLayout,
      @NonNull LinearLayout expenseReceiptLayout, @NonNull LinearLayout expenseTaxLayout,
      @NonNull LinearLayout expenseTypeLayout, @NonNull DatePicker expensesDateLabel,
      @NonNull TextInputEditText expensesErpAmountLabel,
      @NonNull TextInputEditText expensesIncurredAmountLabel,
      @NonNull TextInputEditText expensesIncurredTypeLabel,
      @NonNull TextInputEditText expensesParkingLabel,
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
      @NonNull TextInputLayout tiEtOrigin, @NonNull TextInputLayout tiExpensesErpAmountLabel,
      @NonNull TextInputLayout tiExpensesIncurredAmountLabel,
      @NonNull TextInputLayout tiExpensesIncurredTypeLabel,
      @NonNull TextInputLayout tiExpensesParkingLabel,
      @NonNull TextInputLayout tiExpensesProjectIdLabel,
      @NonNull TextInputLayout tiExpensesReceiptLabel,
      @NonNull TextInputLayout tiExpensesReimbursedAmountLabel,
      @NonNull TextInputLayout tiExpensesTaxAmountLabel, @NonNull TextInputLayout tiExpensesTypeLabel,
      @NonNull TextInputLayout tiTransportMileageClaimLabel,
      @NonNull TextInputLayout tiTransportMileageRateLabel,
      @NonNull TextInputLayout tiTypeReasonLabel, @NonNull TextInputLayout tiTypeStartDateLabel,
      @NonNull TextInputEditText transportMileageClaimLabel,
      @NonNull LinearLayout transportMileageClaimLayout,
      @NonNull TextInputEditText transportMileageRateLabel,
      @NonNull LinearLayout transportMileageRateLayout, @NonNull TextView txtBillable,
      @NonNull TextView txtCorporateCard, @NonNull TextInputEditText typeReasonLabel) {
    // Each assignment copies one reference. No view is inspected or changed here, so construction
    // has no effect on the view tree.
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.attachButton = attachButton;
    this.attachementFilename = attachementFilename;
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
    this.expenseErpLayout = expenseErpLayout;
    this.expenseIncurredLayout = expenseIncurredLayout;
    this.expenseReasonLayout = expenseReasonLayout;
    this.expenseReceiptLayout = expenseReceiptLayout;
    this.expenseTaxLayout = expenseTaxLayout;
    this.expenseTypeLayout = expenseTypeLayout;
    this.expensesDateLabel = expensesDateLabel;
    this.expensesErpAmountLabel = expensesErpAmountLabel;
    this.expensesIncurredAmountLabel = expensesIncurredAmountLabel;
    this.expensesIncurredTypeLabel = expensesIncurredTypeLabel;
    this.expensesParkingLabel = expensesParkingLabel;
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
    this.tiExpensesErpAmountLabel = tiExpensesErpAmountLabel;
    this.tiExpensesIncurredAmountLabel = tiExpensesIncurredAmountLabel;
    this.tiExpensesIncurredTypeLabel = tiExpensesIncurredTypeLabel;
    this.tiExpensesParkingLabel = tiExpensesParkingLabel;
    this.tiExpensesProjectIdLabel = tiExpensesProjectIdLabel;
    this.tiExpensesReceiptLabel = tiExpensesReceiptLabel;
    this.tiExpensesReimbursedAmountLabel = tiExpensesReimbursedAmountLabel;
    this.tiExpensesTaxAmountLabel = tiExpensesTaxAmountLabel;
    this.tiExpensesTypeLabel = tiExpensesTypeLabel;
    this.tiTransportMileageClaimLabel = tiTransportMileageClaimLabel;
    this.tiTransportMileageRateLabel = tiTransportMileageRateLabel;
    this.tiTypeReasonLabel = tiTypeReasonLabel;
    this.tiTypeStartDateLabel = tiTypeStartDateLabel;
    this.transportMileageClaimLabel = transportMileageClaimLabel;
    this.transportMileageClaimLayout = transportMileageClaimLayout;
    this.transportMileageRateLabel = transportMileageRateLabel;
    this.transportMileageRateLayout = transportMileageRateLayout;
    this.txtBillable = txtBillable;
    this.txtCorporateCard = txtCorporateCard;
    this.typeReasonLabel = typeReasonLabel;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView. Callers get the scrolling root
   * without a cast, and it is the exact view that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The returned root has no parent, and the caller must add
   * it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTransportPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. It shares all of bind's failure cases, because it
   * returns bind's result directly.
   */
  @NonNull
  public static FragmentTransportPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. LayoutInflater can then build layout params
    // from the parent for the inflated root, while attachment is done explicitly just below.
    View root = inflater.inflate(R.layout.fragment_transport_private, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. A lookup failure therefore throws while the root is
    // already a child of the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, whether or not it came from
   * inflate. The view must also be a ScrollView, or the cast before construction fails.
   */
  @NonNull
  public static FragmentTransportPrivateBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it keeps the last attempted id after a break. The
    // error path at the end of the method reads it from there.
    int id;
    // Each break jumps past the return to the error path. The constructor call is reached only
    // when every lookup in the block found a view.
    missingId: {
      // Before each lookup, id is set to the constant it searches for. That keeps id equal to the
      // failing lookup at the moment of any break.
      id = R.id.approve_button;
      // findChildViewById searches the root's children and returns null when no child matches. The
      // generic result is cast to the declared local type on assignment, so a view of another
      // class causes ClassCastException, not a break.
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are absent. Only the
      // first missing one in this sequence is named.
      id = R.id.attach_button;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attachement_filename;
      HorizontalGridView attachementFilename = ViewBindings.findChildViewById(rootView, id);
      if (attachementFilename == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.corporate_card_layout;
      LinearLayout corporateCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (corporateCardLayout == null) {
        break missingId;
      }

      id = R.id.destinationLayout;
      LinearLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.et_destination;
      TextInputEditText etDestination = ViewBindings.findChildViewById(rootView, id);
      if (etDestination == null) {
        break missingId;
      }

      id = R.id.et_exchange_rate;
      TextInputEditText etExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeRate == null) {
        break missingId;
      }

      id = R.id.et_origin;
      TextInputEditText etOrigin = ViewBindings.findChildViewById(rootView, id);
      if (etOrigin == null) {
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

      id = R.id.expenseErpLayout;
      LinearLayout expenseErpLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseErpLayout == null) {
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

      // The cast to the net.kapati.widgets DatePicker happens on this assignment. A framework
      // DatePicker under this id would fail here with ClassCastException.
      id = R.id.expensesDateLabel;
      DatePicker expensesDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesDateLabel == null) {
        break missingId;
      }

      id = R.id.expensesErpAmountLabel;
      TextInputEditText expensesErpAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesErpAmountLabel == null) {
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

      id = R.id.expensesParkingLabel;
      TextInputEditText expensesParkingLabel = ViewBindings.findChildViewById(rootView, id);
      if (expensesParkingLabel == null) {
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

      id = R.id.noteInfoButton;
      ImageButton noteInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (noteInfoButton == null) {
        break missingId;
      }

      // The lookup asks for a LinearLayout even though the name says button. If the layout has an
      // actual Button under notesButton, this assignment throws ClassCastException.
      id = R.id.notesButton;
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
      EditText notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.originLayout;
      LinearLayout originLayout = ViewBindings.findChildViewById(rootView, id);
      if (originLayout == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      id = R.id.summaryDateLabel;
      TextView summaryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryDateLabel == null) {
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

      // The TextInputLayout lookups are separate from the edit text lookups. A layout that keeps
      // an edit text but drops its ti_ wrapper id still fails here.
      id = R.id.ti_et_destination;
      TextInputLayout tiEtDestination = ViewBindings.findChildViewById(rootView, id);
      if (tiEtDestination == null) {
        break missingId;
      }

      id = R.id.ti_et_exchange_rate;
      TextInputLayout tiEtExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tiEtExchangeRate == null) {
        break missingId;
      }

      id = R.id.ti_et_origin;
      TextInputLayout tiEtOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tiEtOrigin == null) {
        break missingId;
      }

      id = R.id.ti_expensesErpAmountLabel;
      TextInputLayout tiExpensesErpAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesErpAmountLabel == null) {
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

      id = R.id.ti_expensesParkingLabel;
      TextInputLayout tiExpensesParkingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiExpensesParkingLabel == null) {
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

      id = R.id.ti_transportMileageClaimLabel;
      TextInputLayout tiTransportMileageClaimLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiTransportMileageClaimLabel == null) {
        break missingId;
      }

      id = R.id.ti_transportMileageRateLabel;
      TextInputLayout tiTransportMileageRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiTransportMileageRateLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeReasonLabel;
      TextInputLayout tiTypeReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiTypeReasonLabel == null) {
        break missingId;
      }

      id = R.id.ti_typeStartDateLabel;
      TextInputLayout tiTypeStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tiTypeStartDateLabel == null) {
        break missingId;
      }

      id = R.id.transportMileageClaimLabel;
      TextInputEditText transportMileageClaimLabel = ViewBindings.findChildViewById(rootView, id);
      if (transportMileageClaimLabel == null) {
        break missingId;
      }

      id = R.id.transportMileageClaimLayout;
      LinearLayout transportMileageClaimLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportMileageClaimLayout == null) {
        break missingId;
      }

      id = R.id.transportMileageRateLabel;
      TextInputEditText transportMileageRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (transportMileageRateLabel == null) {
        break missingId;
      }

      id = R.id.transportMileageRateLayout;
      LinearLayout transportMileageRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (transportMileageRateLayout == null) {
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

      // The last lookup. If it succeeds, every local is non-null and control falls through to the
      // constructor call.
      id = R.id.typeReasonLabel;
      TextInputEditText typeReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeReasonLabel == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all lookups succeed. If the root is another view
      // type, this throws ClassCastException even though every child was found.
      return new FragmentTransportPrivateBinding((ScrollView) rootView, approveButton, attachButton,
          attachementFilename, cancelButton, cbBillable, cbCorporateCard, corporateCardLayout,
          destinationLayout, etDestination, etExchangeRate, etOrigin, exchangeRateLayout,
          expenseAttachementLayout, expenseBalance, expenseBalanceContainer, expenseErpLayout,
          expenseIncurredLayout, expenseReasonLayout, expenseReceiptLayout, expenseTaxLayout,
          expenseTypeLayout, expensesDateLabel, expensesErpAmountLabel,
          expensesIncurredAmountLabel, expensesIncurredTypeLabel, expensesParkingLabel,
          expensesProjectIdLabel, expensesReceiptLabel, expensesReimbursedAmountLabel,
          expensesReimbursedCurrencyLabel, expensesTaxAmountLabel, expensesTypeLabel, imageView1,
          layoutBillable, noteInfoButton, notesButton, notesInfoLabel, notesLabel, notesLayout,
          originLayout, progressBar1, rejectButton, returnButton, submitButton, submitDirectButton,
          submitView, summaryDateLabel, summaryDestinationLabel, summaryDestinationLayout,
          summaryReimbursedLabel, summaryTypeLabel, summaryView, tiEtDestination, tiEtExchangeRate,
          tiEtOrigin, tiExpensesErpAmountLabel, tiExpensesIncurredAmountLabel,
          tiExpensesIncurredTypeLabel, tiExpensesParkingLabel, tiExpensesProjectIdLabel,
          tiExpensesReceiptLabel, tiExpensesReimbursedAmountLabel, tiExpensesTaxAmountLabel,
          tiExpensesTypeLabel, tiTransportMileageClaimLabel, tiTransportMileageRateLabel,
          tiTypeReasonLabel, tiTypeStartDateLabel, transportMileageClaimLabel,
          transportMileageClaimLayout, transportMileageRateLabel, transportMileageRateLayout,
          txtBillable, txtCorporateCard, typeReasonLabel);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // cancel_button and cb_billable are both absent, the scan breaks at cancel_button, id still
    // holds that constant, and the message names cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a checked exception. Callers that
    // must tolerate an incomplete layout have to catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
