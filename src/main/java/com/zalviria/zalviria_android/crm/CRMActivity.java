package com.zalviria.zalviria_android.crm;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.FragmentHostActivity;

/**
 * Adds or edits one CRM record: the crm_type_* extra picks the form (activity, company, contact,
 * opportunity, or editing an opportunity); contacts and opportunities belong to the company in
 * crm_company_code. The forms start their sub-forms from this activity, which hands the results
 * back to the form.
 */
public class CRMActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_crm;
    }

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        // Null when the extra is missing; only the contact and opportunity forms receive it.
        CrmGeneralObject company = intent.getParcelableExtra("crm_company_code");
        // Checked in this order, so with several type extras the first wins; with none, the
        // activity form is shown.
        if (intent.hasExtra("crm_type_company")) {
            return new CRMNewCompanyFragment();
        } else if (intent.hasExtra("crm_type_contacts")) {
            return CRMNewContactsFragment.newInstance(company);
        } else if (intent.hasExtra("crm_type_opportunity")) {
            return CRMNewOpportunityFragment.newInstance(company);
        } else if (intent.hasExtra("crm_type_edit_opportunity")) {
            return CRMEditOpportunityFragment.newInstance();
        }
        return new CRMNewActivityFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these results are handed to the form; any other request code stops at the activity.
        if (requestCode == CRMNewActivityFragment.ACTIVITY_NEW_COMPANY_REQUESTCODE
                || requestCode == CRMNewActivityFragment.ACTIVITY_NEW_CONTACT_REQUESTCODE
                || requestCode == CRMNewActivityFragment.ACTIVITY_NEW_OPPO_REQUESTCODE) {
            // The form is looked up in android.R.id.content; if it sits elsewhere this is null and
            // the result is dropped.
            Fragment form = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (form != null) {
                form.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
