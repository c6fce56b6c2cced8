/*
 * Specializes the shared expense form in BaseExpenseFragment for medical claims. It sets the
 * expense type in onCreate, before the view is built, then hides the business-trip and
 * direct-settle sections, relabels the total and adjusts the submit buttons for batch adding.
 * After form details download, it shows a name header, hides the summary name and department rows,
 * hides the activity's list menu item and wires the expense detail button. When the form is
 * checked with the server, it shows or hides the cash advance summary according to the
 * required-field settings.
 */
package com.zalviria.zalviria_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.BindView;

import com.zalviria.networklib.WebService;
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.ZalviriaGetFormDetailsResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.MedicalActivity;

import org.jetbrains.annotations.NotNull;

public class MedicalFragment extends BaseExpenseFragment {


  /**
   * Filled in by MedicalFragment_ViewBinding.
   */
  @BindView(R.id.reimbursableLabel)
  TextView reimbursableLabel;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    businessTripView.setVisibility(View.GONE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onCreate runs before onCreateView, so the base view setup already sees the medical type.
    expenseModuleType = WebService.ExpenseTypes.WWWExpenseMedical;
  }

  @NotNull
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return CreationExtras.Empty.INSTANCE;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);

    // The label is used only after super.onCreateView has returned the root view.
    reimbursableLabel.setText(R.string.total_spent);

    if (interfaceMode == BaseFragment.WWWInterfaceMode.WWWInterfaceModeSubmit) {
      directSubmitButton.setVisibility(View.VISIBLE);
    }

    Intent intent = getActivity().getIntent();
    // This check runs after the submit-mode check above, so batch mode wins. In submit mode with
    // BATCH_ADD true, the direct submit button ends up hidden and the submit button reads
    // batch_add.
    if (intent.hasExtra("BATCH_ADD") && intent.getBooleanExtra("BATCH_ADD",false)) {
      if (directSubmitButton != null){
        directSubmitButton.setVisibility(View.GONE);
      }
      submitButton.setText(getResources().getString(R.string.batch_add));
    }

    directSettleLayout.setVisibility(View.GONE);
    return rootView;
  }

  @Override
  public void applyDownloadedTask(ZalviriaGetFormDetailsResponse responseObject) {
    super.applyDownloadedTask(responseObject);

    nameHeaderLabel.setVisibility(View.VISIBLE);
    // Example header: "name - title (department)", filled from the downloaded response.
    nameHeaderLabel.setText(String.format("%s - %s (%s)",
        responseObject.fullname,
        responseObject.jobtitle, responseObject.department));

    llSummaryName.setVisibility(View.GONE);
    llSummaryDepartment.setVisibility(View.GONE);

    ((MedicalActivity) getActivity()).isListMenuItemHidden = true; /* hides the list menu item */

    noteButton.setVisibility(View.VISIBLE);

    // Rebuilds the options menu so the isListMenuItemHidden flag set just above takes effect.
    getActivity().invalidateOptionsMenu();

    expenseDetailButton.setVisibility(View.VISIBLE);
    expenseDetailButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        loadBatchClaimListFromExpenseFragment();
      }
    });

    // Required fields are fetched only for daily or transport types, so with the medical type from
    // onCreate unchanged this branch is not taken.
    if (expenseModuleType == WebService.ExpenseTypes.WWWExpenseDaily ||
        expenseModuleType == WebService.ExpenseTypes.WWWExpenseTransport) { // for daily / transport expenses
      getRequiredFields();
    }
  }

  @Override
  public void checkFormWithServer() {
    super.checkFormWithServer();
    // Only cashadvance entries affect the view, and each one sets the visibility again. If two
    // such entries exist, the later one decides.
    for (int i = 0; i < requiredFields.size(); i++) {
      WWWFormInitialSetting record = requiredFields.get(i);
      // The field counts as shown only when both its visible and display flags are true; either
      // one false hides it.
      boolean shouldDisplay = (record.isVisible() && record.isDisplay());
      WWWFormInitialSetting.WWWFormInitialSettingField fieldType = record.getFieldType();

      if (fieldType == WWWFormInitialSetting.WWWFormInitialSettingField.cashadvance) {
        if (expenseModuleType == WebService.ExpenseTypes.WWWExpenseDaily ||
            expenseModuleType == WebService.ExpenseTypes.WWWExpenseTransport) {

          if (shouldDisplay) {  // if the cash advance field is shown

            summaryCashAdvanceLayout.setVisibility(View.VISIBLE);

          } else {

            summaryCashAdvanceLayout.setVisibility(View.GONE);

          }

        } else { // hide from other expense modules
          summaryCashAdvanceLayout.setVisibility(View.GONE);
        }
      }
    }


  }
}
