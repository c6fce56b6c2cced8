/*
 * Binds the view_ot_permission layout, rooted in a ScrollView, to 23 typed children: five Buttons,
 * five EditTexts, two DatePickers, three TextViews, three LinearLayouts, two ImageButtons, an
 * ImageView, a ProgressBar and a HorizontalGridView. inflate builds the tree from the layout and
 * passes it to bind, which looks up every child once in a fixed order and either returns a fully
 * populated binding or throws naming the first ID it could not find. Callers then reach every
 * child through these public final fields.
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

import androidx.leanback.widget.HorizontalGridView;

import com.zalviria.zalviria_android.R;

import net.kapati.widgets.DatePicker;

public final class ViewOtPermissionBinding {
    /**
     * Every public field below is final and set once by the constructor from a lookup in bind, so
     * none is null on a binding that bind returned.
     */
    public final Button approveButton;
    public final ImageButton attachButton;
    /**
     * Typed as the leanback HorizontalGridView, so the layout must use that class for
     * attachement_filename or the cast in bind fails.
     */
    public final HorizontalGridView attachementFilename;
    public final Button cancelButton;
    public final TextView expensesReimbursedCurrencyLabel;
    public final ImageView imageView1;
    public final ImageButton noteInfoButton;
    /**
     * Although named like a button, notesButton is typed as LinearLayout, matching the cast in
     * bind; changing the layout's element type requires changing both.
     */
    public final LinearLayout notesButton;
    public final TextView notesInfoLabel;
    public final EditText notesLabel;
    public final LinearLayout notesLayout;
    public final EditText otPlannedCostLabel;
    public final TextView overtimeDurationLabel;
    /**
     * Both date fields use DatePicker from net.kapati.widgets rather than the platform class, so
     * the layout element must be that class for the casts in bind to succeed.
     */
    public final DatePicker overtimeEndDateLabel;
    /**
     * overtimeEndTimeLabel and overtimeStartTimeLabel are EditTexts, unlike the DatePicker date
     * fields, so the two halves of each start or end value come from different widget types.
     */
    public final EditText overtimeEndTimeLabel;
    public final DatePicker overtimeStartDateLabel;
    public final EditText overtimeStartTimeLabel;
    public final ProgressBar progressBar1;
    public final Button rejectButton;
    public final Button returnButton;
    /**
     * Declared among the public fields but private and passed first to the constructor; getRoot
     * exposes it.
     */
    private final ScrollView rootView;
    public final Button submitButton;
    public final LinearLayout submitView;
    public final EditText typeReasonLabel;

    /**
     * Parameters after rootView follow the same order as the lookups in bind; several share a type
     * (five Buttons, five EditTexts, two DatePickers), so swapping two of them would still compile
     * but wire the wrong widget to a field.
     */
    private ViewOtPermissionBinding(ScrollView rootView, Button approveButton, ImageButton attachButton, HorizontalGridView attachementFilename, Button cancelButton, TextView expensesReimbursedCurrencyLabel, ImageView imageView1, ImageButton noteInfoButton, LinearLayout notesButton, TextView notesInfoLabel, EditText notesLabel, LinearLayout notesLayout, EditText otPlannedCostLabel, TextView overtimeDurationLabel, DatePicker overtimeEndDateLabel, EditText overtimeEndTimeLabel, DatePicker overtimeStartDateLabel, EditText overtimeStartTimeLabel, ProgressBar progressBar1, Button rejectButton, Button returnButton, Button submitButton, LinearLayout submitView, EditText typeReasonLabel) {
        // Plain assignments with no checks; non-null values are guaranteed only because bind is
        // the sole caller of this private constructor.
        this.rootView = rootView;
        this.approveButton = approveButton;
        this.attachButton = attachButton;
        this.attachementFilename = attachementFilename;
        this.cancelButton = cancelButton;
        this.expensesReimbursedCurrencyLabel = expensesReimbursedCurrencyLabel;
        this.imageView1 = imageView1;
        this.noteInfoButton = noteInfoButton;
        this.notesButton = notesButton;
        this.notesInfoLabel = notesInfoLabel;
        this.notesLabel = notesLabel;
        this.notesLayout = notesLayout;
        this.otPlannedCostLabel = otPlannedCostLabel;
        this.overtimeDurationLabel = overtimeDurationLabel;
        this.overtimeEndDateLabel = overtimeEndDateLabel;
        this.overtimeEndTimeLabel = overtimeEndTimeLabel;
        this.overtimeStartDateLabel = overtimeStartDateLabel;
        this.overtimeStartTimeLabel = overtimeStartTimeLabel;
        this.progressBar1 = progressBar1;
        this.rejectButton = rejectButton;
        this.returnButton = returnButton;
        this.submitButton = submitButton;
        this.submitView = submitView;
        this.typeReasonLabel = typeReasonLabel;
    }

    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the previous success, so the chain stops at the first missing
     * ID; the IDs mix underscore and camelCase names and must match the layout's android:id values
     * exactly.
     */
    public static ViewOtPermissionBinding bind(View rootView) {
        // i is reassigned just before each search and read only by the throw, which is how the
        // message names the failing ID without a separate variable per lookup.
        int i = R.id.approve_button;
        Button approveButton = (Button) ViewBindings.findChildViewById(rootView, R.id.approve_button);
        if (approveButton != null) {
            i = R.id.attach_button;
            ImageButton attachButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.attach_button);
            if (attachButton != null) {
                // attachement_filename is looked up under that exact spelling; the R.id constant,
                // the field and the layout ID all share it.
                i = R.id.attachement_filename;
                HorizontalGridView attachementFilename = (HorizontalGridView) ViewBindings.findChildViewById(rootView, R.id.attachement_filename);
                if (attachementFilename != null) {
                    i = R.id.cancel_button;
                    Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
                    if (cancelButton != null) {
                        i = R.id.expensesReimbursedCurrencyLabel;
                        TextView expensesReimbursedCurrencyLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.expensesReimbursedCurrencyLabel);
                        if (expensesReimbursedCurrencyLabel != null) {
                            i = R.id.imageView1;
                            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView1);
                            if (imageView1 != null) {
                                i = R.id.noteInfoButton;
                                ImageButton noteInfoButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.noteInfoButton);
                                if (noteInfoButton != null) {
                                    i = R.id.notesButton;
                                    LinearLayout notesButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.notesButton);
                                    if (notesButton != null) {
                                        i = R.id.notesInfoLabel;
                                        TextView notesInfoLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.notesInfoLabel);
                                        if (notesInfoLabel != null) {
                                            // notesLabel is cast to EditText while the
                                            // neighbouring notesInfoLabel is a TextView, so the
                                            // two cannot be swapped in the layout without changing
                                            // these casts.
                                            i = R.id.notesLabel;
                                            EditText notesLabel = (EditText) ViewBindings.findChildViewById(rootView, R.id.notesLabel);
                                            if (notesLabel != null) {
                                                i = R.id.notesLayout;
                                                LinearLayout notesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.notesLayout);
                                                if (notesLayout != null) {
                                                    i = R.id.otPlannedCostLabel;
                                                    EditText otPlannedCostLabel = (EditText) ViewBindings.findChildViewById(rootView, R.id.otPlannedCostLabel);
                                                    if (otPlannedCostLabel != null) {
                                                        i = R.id.overtimeDurationLabel;
                                                        TextView overtimeDurationLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.overtimeDurationLabel);
                                                        if (overtimeDurationLabel != null) {
                                                            i = R.id.overtimeEndDateLabel;
                                                            // A view with this ID but of another class fails
                                                            // here with ClassCastException, not with the
                                                            // NullPointerException below, which covers only
                                                            // absent IDs.
                                                            DatePicker overtimeEndDateLabel = (DatePicker) ViewBindings.findChildViewById(rootView, R.id.overtimeEndDateLabel);
                                                            if (overtimeEndDateLabel != null) {
                                                                i = R.id.overtimeEndTimeLabel;
                                                                EditText overtimeEndTimeLabel = (EditText) ViewBindings.findChildViewById(rootView, R.id.overtimeEndTimeLabel);
                                                                if (overtimeEndTimeLabel != null) {
                                                                    i = R.id.overtimeStartDateLabel;
                                                                    DatePicker overtimeStartDateLabel = (DatePicker) ViewBindings.findChildViewById(rootView, R.id.overtimeStartDateLabel);
                                                                    if (overtimeStartDateLabel != null) {
                                                                        i = R.id.overtimeStartTimeLabel;
                                                                        EditText overtimeStartTimeLabel = (EditText) ViewBindings.findChildViewById(rootView, R.id.overtimeStartTimeLabel);
                                                                        if (overtimeStartTimeLabel != null) {
                                                                            i = R.id.progressBar1;
                                                                            // Like every child here, progressBar1 is required:
                                                                            // removing it from the layout makes every bind call
                                                                            // throw.
                                                                            ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar1);
                                                                            if (progressBar1 != null) {
                                                                                i = R.id.reject_button;
                                                                                Button rejectButton = (Button) ViewBindings.findChildViewById(rootView, R.id.reject_button);
                                                                                if (rejectButton != null) {
                                                                                    i = R.id.return_button;
                                                                                    Button returnButton = (Button) ViewBindings.findChildViewById(rootView, R.id.return_button);
                                                                                    if (returnButton != null) {
                                                                                        // submit_button and submitView are different IDs:
                                                                                        // the first is a Button, the second a LinearLayout.
                                                                                        i = R.id.submit_button;
                                                                                        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, R.id.submit_button);
                                                                                        if (submitButton != null) {
                                                                                            i = R.id.submitView;
                                                                                            LinearLayout submitView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.submitView);
                                                                                            if (submitView != null) {
                                                                                                i = R.id.typeReasonLabel;
                                                                                                EditText typeReasonLabel = (EditText) ViewBindings.findChildViewById(rootView, R.id.typeReasonLabel);
                                                                                                if (typeReasonLabel != null) {
                                                                                                    // Reached only when all 23 lookups succeeded; the
                                                                                                    // root cast assumes the layout's root element is a
                                                                                                    // ScrollView, which is what getRoot returns.
                                                                                                    return new ViewOtPermissionBinding((ScrollView) rootView, approveButton, attachButton, attachementFilename, cancelButton, expensesReimbursedCurrencyLabel, imageView1, noteInfoButton, notesButton, notesInfoLabel, notesLabel, notesLayout, otPlannedCostLabel, overtimeDurationLabel, overtimeEndDateLabel, overtimeEndTimeLabel, overtimeStartDateLabel, overtimeStartTimeLabel, progressBar1, rejectButton, returnButton, submitButton, submitView, typeReasonLabel);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first 13 lookups, approve_button through overtimeDurationLabel, succeed
        // but overtimeEndDateLabel is absent, i still holds R.id.overtimeEndDateLabel, so the
        // message is the prefix followed by a name of the form package:id/overtimeEndDateLabel,
        // and the nine later IDs are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout parameters and stays
     * detached.
     */
    public static ViewOtPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewOtPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the inflater from attaching; addView does it below only when
        // asked, after which bind runs, so a failed bind leaves the view in parent. attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_ot_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
