/*
 * Binds the views of the fragment_travel_plus layout to typed final fields, so callers reach each
 * widget through one object instead of making their own lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up every child ID in a fixed order and calls
 * the private constructor only when all of them are found. The root must be a ScrollView; it is
 * held privately and is also exposed as contentTravelPlus, so both names refer to one object. A
 * missing child ends binding with a NullPointerException that names the first absent resource ID,
 * so a finished instance never holds a null view.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

/**
 * Final, with only a private constructor, so every instance comes from bind, either directly or
 * through an inflate overload. All fields are final and are never reassigned, so a binding stays
 * tied to the one view tree it was built from. A newly inflated layout needs a new binding. This
 * class sets no listeners, text or visibility on any view; callers do all of that.
 */
public final class FragmentTravelPlusBinding {

    /**
     * approveButton, cancelButton, rejectButton, returnButton, submitButton and submitDirectButton
     * are all AppCompatButton fields, each found separately by its own ID under the root. This
     * class does not choose which of them is visible or enabled.
     */
    @NonNull
    public final AppCompatButton approveButton;

    @NonNull
    public final ImageButton attachButton;

    /**
     * A leanback HorizontalGridView, which is RecyclerView-based, so it shows no items until a
     * caller gives it an adapter.
     */
    @NonNull
    public final HorizontalGridView attachementFilename;

    @NonNull
    public final AppCompatButton btSelectQuotation;

    @NonNull
    public final ImageButton btnDownloadQuotation;

    @NonNull
    public final ImageButton btnEditQuotation;

    @NonNull
    public final RelativeLayout buttonsContainer;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * Only the widget is held here; its checked state is never read or set by this class.
     */
    @NonNull
    public final AppCompatCheckBox cbAgreeRiskAdvisory;

    @NonNull
    public final RelativeLayout containerAgreeInfo;

    @NonNull
    public final RelativeLayout containerQuotation;

    @NonNull
    public final RelativeLayout containerQuotationButton;

    @NonNull
    public final LinearLayout containerSectors;

    /**
     * Kept private and returned only by getRoot and getScrollViewRoot. bind passes the same root
     * object that it also stores in contentTravelPlus.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Not looked up by ID: bind casts the root view itself into this field, so it is the same
     * object as rootView, and any change made through it changes the root.
     */
    @NonNull
    public final ScrollView contentTravelPlus;

    /**
     * Each et-prefixed field pairs by name with a ti-prefixed TextInputLayout field, but bind
     * finds the two by separate IDs, so this class does not check that a given edit text really
     * sits inside the layout that shares its name.
     */
    @NonNull
    public final TextInputEditText etAirCarrier;

    @NonNull
    public final TextInputEditText etCashAdvance;

    /**
     * etDob, etPassportExpiry and etPassportIssue have the type net.kapati.widgets.DatePicker, not
     * TextInputEditText, despite the et prefix, so callers must use that type's own API for them.
     */
    @NonNull
    public final DatePicker etDob;

    @NonNull
    public final TextInputEditText etEstimatedCost;

    @NonNull
    public final TextInputEditText etNameOnPassport;

    @NonNull
    public final TextInputEditText etNationality;

    @NonNull
    public final DatePicker etPassportExpiry;

    @NonNull
    public final DatePicker etPassportIssue;

    @NonNull
    public final TextInputEditText etPassportNumber;

    @NonNull
    public final TextInputEditText etProject;

    @NonNull
    public final TextInputEditText etReason;

    @NonNull
    public final TextInputEditText etType;

    @NonNull
    public final LinearLayout expenseAttachementLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageButton noteInfoButton;

    @NonNull
    public final LinearLayout notesButton;

    @NonNull
    public final TextView notesInfoLabel;

    /**
     * notesLabel is an editable EditText, while notesInfoLabel is a plain TextView; the types, not
     * the names, show which one takes input.
     */
    @NonNull
    public final EditText notesLabel;

    @NonNull
    public final LinearLayout notesLayout;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final AppCompatButton rejectButton;

    @NonNull
    public final AppCompatButton returnButton;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final AppCompatButton submitDirectButton;

    /**
     * The twelve ti-prefixed TextInputLayout fields are the wrappers that the matching et-prefixed
     * fields are named after; each is found by its own ID.
     */
    @NonNull
    public final TextInputLayout tiAirCarrier;

    @NonNull
    public final TextInputLayout tiCashAdvance;

    @NonNull
    public final TextInputLayout tiDob;

    @NonNull
    public final TextInputLayout tiEstimatedCost;

    @NonNull
    public final TextInputLayout tiNameOnPassport;

    @NonNull
    public final TextInputLayout tiNationality;

    @NonNull
    public final TextInputLayout tiPassportExpiry;

    @NonNull
    public final TextInputLayout tiPassportIssue;

    @NonNull
    public final TextInputLayout tiPassportNumber;

    @NonNull
    public final TextInputLayout tiProject;

    @NonNull
    public final TextInputLayout tiReason;

    @NonNull
    public final TextInputLayout tiType;

    /**
     * The txt-prefixed TextView fields are display-only here; this class never sets their text.
     */
    @NonNull
    public final TextView txtAddSectorPlaceholder;

    @NonNull
    public final TextView txtHigherReasonTitle;

    @NonNull
    public final TextView txtHigherReasonValue;

    @NonNull
    public final TextView txtQuotation;

    @NonNull
    public final TextView txtQuotationPrice;

    @NonNull
    public final TextView txtWaitingAgent;

    private FragmentTravelPlusBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton approveButton,
                                      @NonNull ImageButton attachButton, @NonNull HorizontalGridView attachementFilename,
                                      @NonNull AppCompatButton btSelectQuotation, @NonNull ImageButton btnDownloadQuotation,
                                      @NonNull ImageButton btnEditQuotation, @NonNull RelativeLayout buttonsContainer,
                                      @NonNull AppCompatButton cancelButton, @NonNull AppCompatCheckBox cbAgreeRiskAdvisory,
                                      @NonNull RelativeLayout containerAgreeInfo,
                                      @NonNull RelativeLayout containerQuotation,
                                      @NonNull RelativeLayout containerQuotationButton,
                                      @NonNull LinearLayout containerSectors, @NonNull ScrollView contentTravelPlus,
                                      @NonNull TextInputEditText etAirCarrier,
                                      @NonNull TextInputEditText etCashAdvance, @NonNull DatePicker etDob,
                                      @NonNull TextInputEditText etEstimatedCost,
                                      @NonNull TextInputEditText etNameOnPassport,
                                      @NonNull TextInputEditText etNationality, @NonNull DatePicker etPassportExpiry,
                                      @NonNull DatePicker etPassportIssue, @NonNull TextInputEditText etPassportNumber,
                                      @NonNull TextInputEditText etProject, @NonNull TextInputEditText etReason,
                                      @NonNull TextInputEditText etType,
                                      @NonNull LinearLayout expenseAttachementLayout, @NonNull ImageView imageView1,
                                      @NonNull ImageButton noteInfoButton, @NonNull LinearLayout notesButton,
                                      @NonNull TextView notesInfoLabel, @NonNull EditText notesLabel,
                                      @NonNull LinearLayout notesLayout, @NonNull ProgressBar progressBar1,
                                      @NonNull AppCompatButton rejectButton, @NonNull AppCompatButton returnButton,
                                      @NonNull AppCompatButton submitButton,
                                      @NonNull AppCompatButton submitDirectButton,
                                      @NonNull TextInputLayout tiAirCarrier,
                                      @NonNull TextInputLayout tiCashAdvance, @NonNull TextInputLayout tiDob,
                                      @NonNull TextInputLayout tiEstimatedCost,
                                      @NonNull TextInputLayout tiNameOnPassport,
                                      @NonNull TextInputLayout tiNationality, @NonNull TextInputLayout tiPassportExpiry,
                                      @NonNull TextInputLayout tiPassportIssue,
                                      @NonNull TextInputLayout tiPassportNumber, @NonNull TextInputLayout tiProject,
                                      @NonNull TextInputLayout tiReason, @NonNull TextInputLayout tiType,
                                      @NonNull TextView txtAddSectorPlaceholder,
                                      @NonNull TextView txtHigherReasonTitle,
                                      @NonNull TextView txtHigherReasonValue, @NonNull TextView txtQuotation,
                                      @NonNull TextView txtQuotationPrice, @NonNull TextView txtWaitingAgent) {
        this.rootView = rootView;
        this.approveButton = approveButton;
        this.attachButton = attachButton;
        this.attachementFilename = attachementFilename;
        this.btSelectQuotation = btSelectQuotation;
        this.btnDownloadQuotation = btnDownloadQuotation;
        this.btnEditQuotation = btnEditQuotation;
        this.buttonsContainer = buttonsContainer;
        this.cancelButton = cancelButton;
        this.cbAgreeRiskAdvisory = cbAgreeRiskAdvisory;
        this.containerAgreeInfo = containerAgreeInfo;
        this.containerQuotation = containerQuotation;
        this.containerQuotationButton = containerQuotationButton;
        this.containerSectors = containerSectors;
        // bind passes the same object here as for rootView, so after construction
        // contentTravelPlus == rootView holds.
        this.contentTravelPlus = contentTravelPlus;
        this.etAirCarrier = etAirCarrier;
        this.etCashAdvance = etCashAdvance;
        this.etDob = etDob;
        this.etEstimatedCost = etEstimatedCost;
        this.etNameOnPassport = etNameOnPassport;
        this.etNationality = etNationality;
        this.etPassportExpiry = etPassportExpiry;
        this.etPassportIssue = etPassportIssue;
        this.etPassportNumber = etPassportNumber;
        this.etProject = etProject;
        this.etReason = etReason;
        this.etType = etType;
        this.expenseAttachementLayout = expenseAttachementLayout;
        this.imageView1 = imageView1;
        this.noteInfoButton = noteInfoButton;
        this.notesButton = notesButton;
        this.notesInfoLabel = notesInfoLabel;
        this.notesLabel = notesLabel;
        this.notesLayout = notesLayout;
        this.progressBar1 = progressBar1;
        this.rejectButton = rejectButton;
        this.returnButton = returnButton;
        this.submitButton = submitButton;
        this.submitDirectButton = submitDirectButton;
        this.tiAirCarrier = tiAirCarrier;
        this.tiCashAdvance = tiCashAdvance;
        this.tiDob = tiDob;
        this.tiEstimatedCost = tiEstimatedCost;
        this.tiNameOnPassport = tiNameOnPassport;
        this.tiNationality = tiNationality;
        this.tiPassportExpiry = tiPassportExpiry;
        this.tiPassportIssue = tiPassportIssue;
        this.tiPassportNumber = tiPassportNumber;
        this.tiProject = tiProject;
        this.tiReason = tiReason;
        this.tiType = tiType;
        this.txtAddSectorPlaceholder = txtAddSectorPlaceholder;
        this.txtHigherReasonTitle = txtHigherReasonTitle;
        this.txtHigherReasonValue = txtHigherReasonValue;
        this.txtQuotation = txtQuotation;
        this.txtQuotationPrice = txtQuotationPrice;
        this.txtWaitingAgent = txtWaitingAgent;
    }

    /**
     * Returns the root as a plain View for code that expects a generic root, such as a fragment's
     * onCreateView. It delegates to getScrollViewRoot, so both getters always return the same
     * object.
     */
    @NonNull
    public View getRoot() {
        return getScrollViewRoot();
    }

    /**
     * Typed accessor for callers that need ScrollView methods on the root without casting it
     * themselves.
     */
    @NonNull
    public ScrollView getScrollViewRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. With no parent, the inflater cannot build layout params for
     * the layout's root element, so any parent-relative layout attributes on that root are not
     * applied.
     */
    @NonNull
    public static FragmentTravelPlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent may be given so the inflated root gets layout params that suit it. Attaching the
     * root is optional and controlled by attachToParent.
     */
    @NonNull
    public static FragmentTravelPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false. With true, LayoutInflater would
        // return the parent instead of the inflated root, and bind would then search and cast the
        // wrong view. Attaching is therefore done separately on the next lines.
        View root = inflater.inflate(R.layout.fragment_travel_plus, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is then called on
        // it. Passing null with true throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root whether or not it was attached, so the lookups and the
        // ScrollView cast apply to the same view in both cases.
        return bind(root);
    }

    /**
     * Works on any already-inflated view, for example one inflated by a fragment or adapter. It
     * needs the root to be a ScrollView that contains every listed ID.
     */
    @NonNull
    public static FragmentTravelPlusBinding bind(@NonNull View rootView) {
        // Every view is required; the first one missing from the layout is reported by its ID.
        int id;
        // A labeled block: every failed lookup breaks out of it to the error path after the block.
        // Only a run in which every lookup succeeds reaches the return inside the block.
        missingId: {
            // Each step stores the ID in id before looking it up. This keeps id equal to the ID
            // that failed when a break happens. Removing or reordering an assignment would make
            // the error report the wrong view. Checks run in this fixed order, so if both
            // approve_button and cancel_button were absent, only approve_button would be reported.
            id = R.id.approve_button;
            // findChildViewById returns null when no view under rootView has this ID, and the null
            // check below relies on that. Because the method is generic, a view with this ID but a
            // different class fails with a ClassCastException at this assignment, not with the
            // missing-view error.
            AppCompatButton approveButton = ViewBindings.findChildViewById(rootView, id);
            if (approveButton == null) {
                break missingId;
            }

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

            id = R.id.bt_select_quotation;
            AppCompatButton btSelectQuotation = ViewBindings.findChildViewById(rootView, id);
            if (btSelectQuotation == null) {
                break missingId;
            }

            id = R.id.btn_download_quotation;
            ImageButton btnDownloadQuotation = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadQuotation == null) {
                break missingId;
            }

            id = R.id.btn_edit_quotation;
            ImageButton btnEditQuotation = ViewBindings.findChildViewById(rootView, id);
            if (btnEditQuotation == null) {
                break missingId;
            }

            id = R.id.buttons_container;
            RelativeLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cb_agree_risk_advisory;
            AppCompatCheckBox cbAgreeRiskAdvisory = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreeRiskAdvisory == null) {
                break missingId;
            }

            id = R.id.container_agree_info;
            RelativeLayout containerAgreeInfo = ViewBindings.findChildViewById(rootView, id);
            if (containerAgreeInfo == null) {
                break missingId;
            }

            id = R.id.container_quotation;
            RelativeLayout containerQuotation = ViewBindings.findChildViewById(rootView, id);
            if (containerQuotation == null) {
                break missingId;
            }

            id = R.id.container_quotation_button;
            RelativeLayout containerQuotationButton = ViewBindings.findChildViewById(rootView, id);
            if (containerQuotationButton == null) {
                break missingId;
            }

            id = R.id.container_sectors;
            LinearLayout containerSectors = ViewBindings.findChildViewById(rootView, id);
            if (containerSectors == null) {
                break missingId;
            }

            // The root itself is cast, with no lookup and no null check. A root that is not a
            // ScrollView throws a ClassCastException here, not the missing-ID error. That only
            // happens after the thirteen lookups above have succeeded, so an earlier missing ID is
            // reported first.
            ScrollView contentTravelPlus = (ScrollView) rootView;

            id = R.id.et_air_carrier;
            TextInputEditText etAirCarrier = ViewBindings.findChildViewById(rootView, id);
            if (etAirCarrier == null) {
                break missingId;
            }

            id = R.id.et_cash_advance;
            TextInputEditText etCashAdvance = ViewBindings.findChildViewById(rootView, id);
            if (etCashAdvance == null) {
                break missingId;
            }

            // The view with ID et_dob must be of the DatePicker type; a TextInputEditText under
            // this ID would fail the cast at this assignment even though its field name suggests
            // one.
            id = R.id.et_dob;
            DatePicker etDob = ViewBindings.findChildViewById(rootView, id);
            if (etDob == null) {
                break missingId;
            }

            id = R.id.et_estimated_cost;
            TextInputEditText etEstimatedCost = ViewBindings.findChildViewById(rootView, id);
            if (etEstimatedCost == null) {
                break missingId;
            }

            id = R.id.et_name_on_passport;
            TextInputEditText etNameOnPassport = ViewBindings.findChildViewById(rootView, id);
            if (etNameOnPassport == null) {
                break missingId;
            }

            id = R.id.et_nationality;
            TextInputEditText etNationality = ViewBindings.findChildViewById(rootView, id);
            if (etNationality == null) {
                break missingId;
            }

            // Like et_dob, both passport date IDs must resolve to DatePicker views, because the
            // generic lookup casts to the declared variable type.
            id = R.id.et_passport_expiry;
            DatePicker etPassportExpiry = ViewBindings.findChildViewById(rootView, id);
            if (etPassportExpiry == null) {
                break missingId;
            }

            id = R.id.et_passport_issue;
            DatePicker etPassportIssue = ViewBindings.findChildViewById(rootView, id);
            if (etPassportIssue == null) {
                break missingId;
            }

            id = R.id.et_passport_number;
            TextInputEditText etPassportNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPassportNumber == null) {
                break missingId;
            }

            id = R.id.et_project;
            TextInputEditText etProject = ViewBindings.findChildViewById(rootView, id);
            if (etProject == null) {
                break missingId;
            }

            id = R.id.et_reason;
            TextInputEditText etReason = ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.et_type;
            TextInputEditText etType = ViewBindings.findChildViewById(rootView, id);
            if (etType == null) {
                break missingId;
            }

            // This ID and the next several use camelCase resource names, while the others use
            // underscores. The R.id constants must match the layout spelling exactly, or the
            // lookup returns null and binding stops here.
            id = R.id.expenseAttachementLayout;
            LinearLayout expenseAttachementLayout = ViewBindings.findChildViewById(rootView, id);
            if (expenseAttachementLayout == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.noteInfoButton;
            ImageButton noteInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (noteInfoButton == null) {
                break missingId;
            }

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

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.reject_button;
            AppCompatButton rejectButton = ViewBindings.findChildViewById(rootView, id);
            if (rejectButton == null) {
                break missingId;
            }

            id = R.id.return_button;
            AppCompatButton returnButton = ViewBindings.findChildViewById(rootView, id);
            if (returnButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.submit_direct_button;
            AppCompatButton submitDirectButton = ViewBindings.findChildViewById(rootView, id);
            if (submitDirectButton == null) {
                break missingId;
            }

            // The TextInputLayout lookups come after the edit fields and buttons. So when both an
            // edit text and its wrapper are absent, the edit text's ID is the one reported.
            id = R.id.ti_air_carrier;
            TextInputLayout tiAirCarrier = ViewBindings.findChildViewById(rootView, id);
            if (tiAirCarrier == null) {
                break missingId;
            }

            id = R.id.ti_cash_advance;
            TextInputLayout tiCashAdvance = ViewBindings.findChildViewById(rootView, id);
            if (tiCashAdvance == null) {
                break missingId;
            }

            id = R.id.ti_dob;
            TextInputLayout tiDob = ViewBindings.findChildViewById(rootView, id);
            if (tiDob == null) {
                break missingId;
            }

            id = R.id.ti_estimated_cost;
            TextInputLayout tiEstimatedCost = ViewBindings.findChildViewById(rootView, id);
            if (tiEstimatedCost == null) {
                break missingId;
            }

            id = R.id.ti_name_on_passport;
            TextInputLayout tiNameOnPassport = ViewBindings.findChildViewById(rootView, id);
            if (tiNameOnPassport == null) {
                break missingId;
            }

            id = R.id.ti_nationality;
            TextInputLayout tiNationality = ViewBindings.findChildViewById(rootView, id);
            if (tiNationality == null) {
                break missingId;
            }

            id = R.id.ti_passport_expiry;
            TextInputLayout tiPassportExpiry = ViewBindings.findChildViewById(rootView, id);
            if (tiPassportExpiry == null) {
                break missingId;
            }

            id = R.id.ti_passport_issue;
            TextInputLayout tiPassportIssue = ViewBindings.findChildViewById(rootView, id);
            if (tiPassportIssue == null) {
                break missingId;
            }

            id = R.id.ti_passport_number;
            TextInputLayout tiPassportNumber = ViewBindings.findChildViewById(rootView, id);
            if (tiPassportNumber == null) {
                break missingId;
            }

            id = R.id.ti_project;
            TextInputLayout tiProject = ViewBindings.findChildViewById(rootView, id);
            if (tiProject == null) {
                break missingId;
            }

            id = R.id.ti_reason;
            TextInputLayout tiReason = ViewBindings.findChildViewById(rootView, id);
            if (tiReason == null) {
                break missingId;
            }

            id = R.id.ti_type;
            TextInputLayout tiType = ViewBindings.findChildViewById(rootView, id);
            if (tiType == null) {
                break missingId;
            }

            // The remaining TextView lookups close the sequence. Any of these being absent stops
            // binding, even though every other view was found.
            id = R.id.txt_add_sector_placeholder;
            TextView txtAddSectorPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (txtAddSectorPlaceholder == null) {
                break missingId;
            }

            id = R.id.txt_higher_reason_title;
            TextView txtHigherReasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtHigherReasonTitle == null) {
                break missingId;
            }

            id = R.id.txt_higher_reason_value;
            TextView txtHigherReasonValue = ViewBindings.findChildViewById(rootView, id);
            if (txtHigherReasonValue == null) {
                break missingId;
            }

            id = R.id.txt_quotation;
            TextView txtQuotation = ViewBindings.findChildViewById(rootView, id);
            if (txtQuotation == null) {
                break missingId;
            }

            id = R.id.txt_quotation_price;
            TextView txtQuotationPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtQuotationPrice == null) {
                break missingId;
            }

            // This is the last lookup. Getting past its check means every required view exists and
            // has the expected type.
            id = R.id.txt_waiting_agent;
            TextView txtWaitingAgent = ViewBindings.findChildViewById(rootView, id);
            if (txtWaitingAgent == null) {
                break missingId;
            }

            // The root is cast again and passed both as rootView and, through contentTravelPlus,
            // as the ScrollView field, so the binding stores one root object under two names.
            // Argument order must match the constructor's parameter order exactly. Many parameters
            // share a type, such as AppCompatButton, TextInputLayout or TextView, so a swap would
            // still compile but would bind the wrong widget to a field.
            return new FragmentTravelPlusBinding((ScrollView) rootView, approveButton, attachButton,
                    attachementFilename, btSelectQuotation, btnDownloadQuotation, btnEditQuotation, buttonsContainer,
                    cancelButton, cbAgreeRiskAdvisory, containerAgreeInfo, containerQuotation,
                    containerQuotationButton, containerSectors, contentTravelPlus, etAirCarrier, etCashAdvance, etDob,
                    etEstimatedCost, etNameOnPassport, etNationality, etPassportExpiry, etPassportIssue,
                    etPassportNumber, etProject, etReason, etType, expenseAttachementLayout, imageView1, noteInfoButton,
                    notesButton, notesInfoLabel, notesLabel, notesLayout, progressBar1, rejectButton, returnButton,
                    submitButton, submitDirectButton, tiAirCarrier, tiCashAdvance, tiDob, tiEstimatedCost,
                    tiNameOnPassport, tiNationality, tiPassportExpiry, tiPassportIssue, tiPassportNumber, tiProject,
                    tiReason, tiType, txtAddSectorPlaceholder, txtHigherReasonTitle, txtHigherReasonValue,
                    txtQuotation, txtQuotationPrice, txtWaitingAgent);
        }
        // Reached only through a break, with id holding the first ID that failed. The label and
        // this local variable are both called missingId, which Java allows because labels have
        // their own namespace. getResourceName gives the package:type/entry form, for example
        // com.zalviria.zalviria_android:id/approve_button when approve_button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required ID makes binding throw instead of returning a partial
        // binding. Callers therefore never have to null-check the fields, but a layout variant
        // without one of these views will throw here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
