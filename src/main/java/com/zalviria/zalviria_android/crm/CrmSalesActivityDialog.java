/*
 * Shows one CRM sales activity in full as a title-less activity laid out by
 * dialog_crm_sales_activity, reading the CrmDetails passed under CRM_DETAILS. The same details can
 * be sent as an HTML-formatted email through a chooser. After filling the fields, it asks the web
 * service for the opportunity's history. The history button stays hidden until a non-empty result
 * arrives, and then opens CrmSalesHistoryDialog with the stored list; when the entry has no
 * opportunity id, the button is shown greyed and disabled and no request is made.
 */
package com.zalviria.zalviria_android.crm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.networklib.models.CrmDetails;
import com.zalviria.networklib.models.WWWCompanyActivityResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

public class CrmSalesActivityDialog extends AppCompatActivity {
    /**
     * Intent extra key under which callers put the Serializable CrmDetails to show.
     */
    public static final String CRM_DETAILS = "CRM_DETAILS";

    private TextView tvTitle;
    private TextView tvType;
    private TextView tvOwner;
    private TextView tvOpportunity;
    private TextView tvDate;
    private TextView tvHours;
    private TextView tvDateCreate;
    private TextView tvDateReminder;
    private TextView tvStage;
    private TextView tvDetails;
    private TextView tvConfidence;
    private TextView tvOppoOwner;
    private ImageView imgCaution;
    private ImageView imgKeyAccount;
    private Button btnHistory;

    private CrmDetails crmDetails;
    /**
     * History entries from the last successful response. The field is null until a response
     * arrives, and the list is sent as-is to the history screen.
     */
    private ArrayList<CrmDetails> crmHistories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_crm_sales_activity);

        // Assumes the Intent carries extras. A missing CRM_DETAILS entry leaves crmDetails null,
        // which turns the email button into a no-op and skips loading.
        crmDetails = (CrmDetails) getIntent().getExtras().getSerializable(CRM_DETAILS);

        tvTitle = (TextView) findViewById(R.id.dialog_crm_title);
        tvType = (TextView) findViewById(R.id.dialog_crm_type);
        tvOwner = (TextView) findViewById(R.id.dialog_crm_owner);
        tvOpportunity = (TextView) findViewById(R.id.dialog_crm_opportunity);
        tvDate = (TextView) findViewById(R.id.dialog_crm_date);
        tvHours = (TextView) findViewById(R.id.dialog_crm_hours);
        tvDateCreate = (TextView) findViewById(R.id.dialog_crm_create_date);
        tvDateReminder = (TextView) findViewById(R.id.dialog_crm_remainder_date);
        tvStage = (TextView) findViewById(R.id.dialog_crm_stage);
        tvDetails = (TextView) findViewById(R.id.dialog_crm_details);
        tvConfidence = (TextView) findViewById(R.id.dialog_crm_confidence);
        tvOppoOwner = (TextView)findViewById(R.id.dialog_crm_opportunity_owner);
        imgCaution = (ImageView) findViewById(R.id.img_caution);
        imgKeyAccount = (ImageView) findViewById(R.id.img_keyaccount);

        Button btnEmail = (Button) findViewById(R.id.dialog_crm_email);
        btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (crmDetails == null) {
                    return;
                }
                // SENDTO with a mailto URI and no address limits the chooser to email apps and
                // leaves the recipient for the user to fill in.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "", null));

                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        crmDetails.getOpporname());
                // The body is built as HTML with bold labels and one line per field. Html.fromHtml
                // then turns it into styled text, so mail apps receive formatting rather than
                // tags.
                String mailString = "<span style=\"font-family: HelveticaNeue; font-size: 12\">";
                mailString += "<b>" + getString(R.string.crm_type) + ":</b> " + crmDetails.getActivitytype() + "<br>";
                mailString += "<b>" + getString(R.string.crm_sales_rep) + ":</b> " + crmDetails.getPersonname() + "<br>";
                mailString += "<b>" + getString(R.string.crm_company_header) + ":</b> " + crmDetails.getCompanyname() + "<br>";
                mailString += "<b>" + getString(R.string.crm_opportunity_header) + ":</b> " + crmDetails.getOpporname() + "<br>";
                mailString += "<b>" + getString(R.string.crm_opportunity_owner) + ":</b> " + crmDetails.getOppoowner_name() + "<br>";
                mailString += "<b>" + getString(R.string.crm_stage) + ":</b> " + crmDetails.getSalestage() + "<br>";
                mailString += "<b>" + getString(R.string.crm_activity_date) + ":</b> " + crmDetails.getActivitydate() + "<br>";
                mailString += "<b>" + getString(R.string.crm_time_spent) + ":</b> " + crmDetails.getTotalhours() + "<br>";
                mailString += "<b>" + getString(R.string.crm_opp_create_date) + ":</b> " + crmDetails.getOpportunitycreatedate() + "<br>";
                mailString += "<b>" + getString(R.string.activity_details) + ":</b> " + crmDetails.getActivitydetails() + "<br>";
                mailString += "<b>" + getString(R.string.crm_reminder_date_header) + ":</b> " + crmDetails.getReminderdate() + "<br>";
                mailString += "<b>" + getString(R.string.crm_confidence) + ":</b> " + crmDetails.getConfidence_level() + "%<br>";
                mailString += "</span>";
                emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(mailString));
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }
        });

        btnHistory = (Button) findViewById(R.id.dialog_crm_history);
        // Hidden until showHistory finds at least one entry; INVISIBLE keeps its space in the
        // layout.
        btnHistory.setVisibility(View.INVISIBLE);
        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CrmSalesHistoryDialog.class);
                // Passes the list fetched for this opportunity; this key must match the one
                // CrmSalesHistoryDialog reads.
                intent.putExtra("CRM_HISTORIES", crmHistories);
                v.getContext().startActivity(intent);
            }
        });

        ImageView ivClose = (ImageView) findViewById(R.id.dialog_crm_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fields and history load only when details came through; otherwise the screen stays empty
        // apart from its buttons.
        if (crmDetails != null) {
            populateFields(crmDetails);
            getHistory(crmDetails.getOpporid(), crmDetails.getActivityid());
        }
    }

    /**
     * Fills every text field from the details. The caution and key-account icons show only when
     * their flags equal "1", the same rule the list card uses.
     */
    private void populateFields(CrmDetails crmDetails) {
        tvTitle.setText(crmDetails.getCompanyname());
        tvOpportunity.setText(crmDetails.getOpporname());
        tvOwner.setText(crmDetails.getPersonname());
        tvDate.setText(crmDetails.getActivitydate());
        tvStage.setText(crmDetails.getSalestage());
        tvDetails.setText(crmDetails.getActivitydetails());
        tvHours.setText(crmDetails.getTotalhours());
        tvDateCreate.setText(crmDetails.getOpportunitycreatedate());
        tvDateReminder.setText(crmDetails.getReminderdate());
        tvType.setText(crmDetails.getActivitytype());
        tvConfidence.setText(crmDetails.getConfidence_level() + "%");
        tvOppoOwner.setText(crmDetails.getOppoowner_name());

        boolean isKeyAccount = ("1".equals(crmDetails.getKeyaccount()));

        if("1".equals(crmDetails.getCaution())) {
            imgCaution.setVisibility(View.VISIBLE);
        } else {
            imgCaution.setVisibility(View.GONE);
        }

        if(isKeyAccount) {
            imgKeyAccount.setVisibility(View.VISIBLE);
        } else {
            imgKeyAccount.setVisibility(View.GONE);
        }
    }

    private void getHistory(String oppoID, String activityID) {
        // Assumes a non-null id. An empty one means there is no opportunity to look up, so no
        // request is sent.
        if (oppoID.isEmpty()) {
            // No opportunity: show the history button greyed out and disabled
            btnHistory.setVisibility(View.VISIBLE);
            btnHistory.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            // setOnClickListener in onCreate made the button clickable, so this call must come
            // after it to take effect.
            btnHistory.setClickable(false);
            return;
        }
        // Success goes to showHistory and any error to showHistoryUnavailable; both only change
        // btnHistory.
        ZalviriaWebService.manager(this).getCrmSalesHistory(oppoID, activityID)
                .subscribe(response -> CrmSalesActivityDialog.this.showHistory(response),
                throwable -> CrmSalesActivityDialog.this.showHistoryUnavailable(throwable));
    }

    private void showHistory(WWWCompanyActivityResponse response) {
        ArrayList<CrmDetails> crmDetailsList;
        // A null response is treated like an empty history.
        if (response != null) {
            crmDetailsList = response.getAadata();
        } else {
            crmDetailsList = new ArrayList<CrmDetails>();
        }

        crmHistories = crmDetailsList;
        // With no entries the button keeps the INVISIBLE state set in onCreate, so an empty
        // history list is not offered.
        if(crmDetailsList.size() > 0) {
            btnHistory.setVisibility(View.VISIBLE);
        }
    }

    private void showHistoryUnavailable(Throwable throwable) {
        // On failure the button is hidden and the error itself is not shown.
        btnHistory.setVisibility(View.INVISIBLE);
    }
}
