/*
 * Shows a requisition form and builds a request from the receiving contact, the delivery details,
 * a memo and a list of supply items, all passed to the host activity through
 * OnFragmentInteractionListener. When stringTaskID is set, an existing task is downloaded and its
 * detail fills the fields. Without a task id the form starts empty. Time and contact pickers fill
 * the read-only fields, and the host can push contacts and supply items back in. The submit button
 * stays disabled until updateSupplyItemsList receives a non-empty list. The host must implement
 * the listener, or onAttach throws.
 */
package com.zalviria.zalviria_android.requisition;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.networklib.models.WWWFormInitialSetting;
import com.zalviria.networklib.models.WWWRequisitionContact;
import com.zalviria.networklib.models.WWWRequisitionTaskDetail;
import com.zalviria.networklib.models.WWWRequisitionTaskItem;
import com.zalviria.networklib.models.WWWRequisitionTaskItemAttribute;
import com.zalviria.networklib.models.WWWSupplyItem;
import com.zalviria.networklib.models.ZalviriaGetTodoItemResponse;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.BaseFragment;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.kapati.widgets.DatePicker;

import rx.Subscription;

public class RequisitionFragment extends BaseFragment {

    /**
     * Copied into moduleName in onCreate so the base class can identify this form.
     */
    public static final String MODULE = "Requisition";

    /**
     * Stays null for a new requisition. After a download it holds the applied detail, whose
     * applyid submitForm and gatherFormData pass to the listener.
     */
    private WWWRequisitionTaskDetail appliedTaskDetail;
    private OnFragmentInteractionListener mListener;
    /**
     * Kept so that onDetach can unsubscribe a download that is still in flight.
     */
    private Subscription taskDownload;

    private DatePicker etExpectedDate;
    private TextInputEditText etPreferredTime, etReceivingPerson, etContactNo, etDeliveryAddress, etMemo;
    private TextView txtSupplyItemPlaceholder;
    private LinearLayout containerSupplyItems;
    private Button btAddContactPerson;

    /**
     * Public and never filled in this class. showDialogueList iterates it, so the host has to set
     * it before the receiving-person field is tapped.
     */
    public ArrayList<WWWRequisitionContact> contacts;
    /**
     * Read from the activity's intent. It decides which part of the pipe-separated task id
     * downloadTask requests.
     */
    boolean isFromHistory;
    /**
     * Set when a contact is picked in the dialog built by showDialogueList.
     */
    WWWRequisitionContact selectedContact;
    private TextInputLayout expectedDateLayout, preferredTimeLayout;

    public static RequisitionFragment newInstance() {
        return new RequisitionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moduleName = MODULE;
        moduleType = ZalviriaGetTodoItemResponse.WWWFlownames.WWWFlownameRequisition;

        // Any exception here, such as no activity being attached yet, falls back to treating the
        // entry as not coming from history.
        try {
            isFromHistory = getActivity().getIntent().getBooleanExtra("isFromHistory", false);
        } catch (Exception e) {
            isFromHistory = false;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_requisition, container, false);

        // The date picker shows and returns dates as a two-digit day, an abbreviated month and a
        // four-digit year, joined by dashes. That string is passed on unchanged when the form is
        // submitted.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        etExpectedDate = (DatePicker) view.findViewById(R.id.et_expected_date);

        etExpectedDate.setDateFormat(sdf);
        expectedDateLayout = (TextInputLayout) view.findViewById(R.id.ti_expected_date);
        preferredTimeLayout = (TextInputLayout) view.findViewById(R.id.ti_preferred_time);
        etPreferredTime = (TextInputEditText) view.findViewById(R.id.et_preferred_time);
        // TYPE_NULL keeps the soft keyboard closed, so this field is filled only through the time
        // picker.
        etPreferredTime.setInputType(InputType.TYPE_NULL);
        etPreferredTime.setOnTouchListener((v, event) -> {
            // Action 1 is MotionEvent.ACTION_UP, so the picker opens once per tap, on release.
            // Returning false leaves the event to the view's normal touch handling.
            if (event.getActionMasked() == 1) {
                showTimePicker(etPreferredTime);
            }
            return false;
        });

        etReceivingPerson = (TextInputEditText) view.findViewById(R.id.et_receiving_person);
        etReceivingPerson.setInputType(InputType.TYPE_NULL);
        etReceivingPerson.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == 1) {
                showDialogueList(etReceivingPerson);
            }
            return false;
        });

        etDeliveryAddress = (TextInputEditText) view.findViewById(R.id.et_delivery_address);
        etDeliveryAddress.setInputType(InputType.TYPE_NULL);
        // These fields use the fragment's own OnTouchListener rather than a picker.
        etDeliveryAddress.setOnTouchListener(this);

        etContactNo = (TextInputEditText) view.findViewById(R.id.et_contact_no);
        etContactNo.setInputType(InputType.TYPE_NULL);
        etContactNo.setOnTouchListener(this);

        etMemo = (TextInputEditText) view.findViewById(R.id.et_reason);
        etMemo.setOnTouchListener(this);

        txtSupplyItemPlaceholder = (TextView) view.findViewById(R.id.txt_supply_item_placeholder);
        txtSupplyItemPlaceholder.setInputType(InputType.TYPE_NULL);
        txtSupplyItemPlaceholder.setOnTouchListener(this);

        btAddContactPerson = (Button) view.findViewById(R.id.bt_add_contact);
        btAddContactPerson.setOnClickListener(this::onAddContactClick);

        containerSupplyItems = (LinearLayout) view.findViewById(R.id.container_supply_items);

        submitButton = (Button) view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        // Starts disabled. updateSupplyItemsList enables it once at least one supply item is
        // present.
        submitButton.setEnabled(false);

        cancelButton = (Button) view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);

        rejectButton = (Button) view.findViewById(R.id.reject_button);
        rejectButton.setOnClickListener(this);

        approveButton = (Button) view.findViewById(R.id.approve_button);
        approveButton.setOnClickListener(this);

        returnButton = (Button) view.findViewById(R.id.return_button);
        returnButton.setOnClickListener(this);

        noteInfoButton = (ImageButton) view.findViewById(R.id.noteInfoButton);
        noteInfoButton.setOnClickListener(this);

        notesButton = (LinearLayout) view.findViewById(R.id.notesButton);
        notesButton.setOnClickListener(this);

        notesLayout = (LinearLayout) view.findViewById(R.id.notesLayout);
        notesLabel = (EditText) view.findViewById(R.id.notesLabel);
        notesInfoLabel = (TextView) view.findViewById(R.id.notesInfoLabel);

        globalView = view;

        applyInterfaceMode();

        // A task id means an existing requisition is being viewed. The add-contact button stays
        // visible only in return mode, where the form can still be edited.
        if (stringTaskID != null) {
            downloadTask();

            if(interfaceMode != BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn) {
                btAddContactPerson.setVisibility(View.GONE);
            }
        }
        return view;
    }

    private void onAddContactClick(View view) {
        Intent intent = new Intent(getActivity(), RequisitionAddContactActivity.class);
        // The activity starts the request, so the result with code 3444 goes to the activity's
        // onActivityResult, not to this fragment's.
        getActivity().startActivityForResult(intent, 3444);
    }

    private void showTimePicker(EditText picker) {
        // An existing task outside return mode is read-only, so the picker does not open.
        // showDialogueList uses the same guard.
        if (stringTaskID != null && interfaceMode != BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn) return;
        // The dialog opens at 00:00 in 24-hour mode.
        TimePickerDialog dpd = new TimePickerDialog(mContext, R.style.WF_AlertDialog, (view, hourOfDay, minute) -> {
            // Only the minute is zero-padded. For example, 9 and 5 give "9:05", and 14 and 30 give
            // "14:30".
            String hour = hourOfDay + ":";
            hour += minute < 10 ? "0" + minute : "" + minute;

            // Clears any "required" error that validateField left on the field.
            picker.setError(null);
            picker.setText(hour);
        }, 0, 0, true);

        dpd.setCancelable(true);
        dpd.setTitle(R.string.requisition_select_time);
        dpd.show();

    }

    @Override
    public boolean checkForAttachment() {
        return false;
    }

    public void showDialogueList(EditText editText) {
        if (stringTaskID != null && interfaceMode != BaseFragment.WWWInterfaceMode.WWWInterfaceModeReturn) return;

        List<String> stringList = new ArrayList<>();
        for (WWWRequisitionContact contact: contacts) {
            stringList.add(contact.getContactname());
        }
        // Converts the names to a String[] for setItems. The names keep the order of contacts, so
        // the clicked index maps straight back to contacts.get(which).
        String[] items = Arrays.copyOf(stringList.toArray(), stringList.toArray().length, String[].class);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.WF_AlertDialog);
        builder.setTitle(R.string.requisition_select_contact);
        builder.setItems(items, (dialog, which) -> {
            // Picking a contact fills the receiving person, contact number and delivery address
            // together.
            WWWRequisitionContact contact = contacts.get(which);
            selectedContact = contact;
            etReceivingPerson.setText(contact.getContactname());
            etContactNo.setText(contact.getMobile());
            etDeliveryAddress.setText(contact.getLocation());
        });
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void applyInterfaceMode() {
        super.applyInterfaceMode();
    }

    @Override
    public void submitForm() {
        super.submitForm();

        // The || chain stops at the first empty field. Only that field gets an error, and the
        // expected date and preferred time are not checked here.
        if (!validateField(etReceivingPerson)
            || !validateField(etContactNo)
                || !validateField(etDeliveryAddress)
                || !validateField(etMemo)) {

            return;
        }

        String strExpectedDate = etExpectedDate.getText().toString();
        String strPreferredTime = etPreferredTime.getText().toString();
        String strReceivingPerson = etReceivingPerson.getText().toString();
        String strContactNo = etContactNo.getText().toString();
        String strDeliveryAddress = etDeliveryAddress.getText().toString();
        String strMemo = etMemo.getText().toString();
        // Null for a new requisition, and the applyid of the downloaded task otherwise.
        String applyID = appliedTaskDetail != null ? appliedTaskDetail.getApplyid() : null ;

        // mListener is non-null only between onAttach and onDetach.
        mListener.submitItem(applyID, strExpectedDate, strPreferredTime, strReceivingPerson, strContactNo, strDeliveryAddress, strMemo);
    }

    @Override
    public String gatherFormData(boolean checkMandatory) {
        // Unlike submitForm, this also requires a preferred time. It returns null on the first
        // empty field and otherwise returns whatever string the listener builds from the values.
        if (!validateField(etPreferredTime)
                || !validateField(etReceivingPerson)
                || !validateField(etContactNo)
                || !validateField(etDeliveryAddress)
                || !validateField(etMemo)) {

            return null;
        }

        String strExpectedDate = etExpectedDate.getText().toString();
        String strPreferredTime = etPreferredTime.getText().toString();
        String strReceivingPerson = etReceivingPerson.getText().toString();
        String strContactNo = etContactNo.getText().toString();
        String strDeliveryAddress = etDeliveryAddress.getText().toString();
        String strMemo = etMemo.getText().toString();
        String applyID = appliedTaskDetail != null ? appliedTaskDetail.getApplyid() : null ;

        return mListener.gatherFormData(applyID, strExpectedDate, strPreferredTime, strReceivingPerson, strContactNo, strDeliveryAddress, strMemo);
    }

    public boolean validateField(TextInputEditText field) {
        // Any string NetworkUtil.isValidString rejects counts as missing. The field then shows the
        // error until it is edited or cleared by the time picker.
        String content = field.getText().toString();
        if (!NetworkUtil.isValidString(content)) {
            field.setError("This field is required.");
            return false;
        }
        return true;
    }

    @Override
    public void downloadTask() {
        showLoadingDialogue("Loading, Please Wait...");

        // The task id is pipe-separated: history entries use the first part, otherwise the last part is used
        String[] splitResult = stringTaskID.split("\\|");

        // split takes a regex, hence the escaped pipe. For example, "A|B|C" gives nodeID "C", and
        // a history entry requests "A" instead. An id with no pipe yields itself in both cases.
        if (splitResult != null && splitResult.length > 0) {
            String nodeID = splitResult[splitResult.length - 1];
            String theTaskID = isFromHistory ? splitResult[0] : nodeID;

            // The detail arrives in onTaskDetailLoaded and any failure in onDownloadTaskError.
            // Both dismiss the loading dialog shown above.
            taskDownload = ZalviriaWebService.manager(getActivity())
                    .getRequisitionTaskDetails(theTaskID)
                    .subscribe(this::onTaskDetailLoaded, this::onDownloadTaskError);
        }
    }

	private void onTaskDetailLoaded(WWWRequisitionTaskDetail details) {
        finishDownload(details);
    }

    private void onDownloadTaskError(Throwable error) {
        finishDownloadWithError(error);
    }

    private void finishDownload(WWWRequisitionTaskDetail details) {
        // The loading dialog is dismissed before the fields are filled.
        loadingDialog.dismiss();
        applyTaskDetail(details);
    }

    private void finishDownloadWithError(Throwable error) {
        // Only the loading dialog is dismissed. The form keeps whatever it showed before.
        loadingDialog.dismiss();
    }

    /**
     * Copies the task header into the fields and converts each task item into a
     * WWWSelectedSupplyItem. It then gives that list to the host and rebuilds the item cells from
     * the same list.
     */
    public void applyTaskDetail(WWWRequisitionTaskDetail itemDetail) {
        appliedTaskDetail = itemDetail;

        // The activity title becomes the requisition's apply number.
        getActivity().setTitle(itemDetail.getApplyno());

        etExpectedDate.setText(itemDetail.getExpecteddt());
        etPreferredTime.setText(itemDetail.getPrefertime());
        etReceivingPerson.setText(itemDetail.getPerson());
        etContactNo.setText(itemDetail.getMobile());
        etDeliveryAddress.setText(itemDetail.getLocation());
        etMemo.setText(itemDetail.getMemo());

        ArrayList<WWWSelectedSupplyItem> supplyItemArrayList = new ArrayList<>();
        for (WWWRequisitionTaskItem item: itemDetail.getItems()) {
            WWWSupplyItem supplyItem = new WWWSupplyItem();
            supplyItem.setItemname(item.getItemname());
            supplyItem.setUnitquantity(item.getUnitquantity());
            supplyItem.setUom(item.getUom());
            supplyItem.setTypename(item.getTypename());
            supplyItem.setItemname(item.getItemname());
            supplyItem.setItemno(item.getItemno());
            supplyItem.setPicname(item.getPicname());

            // An attribute is kept only if both its name and value are valid strings. If a name
            // repeats, the later value replaces the earlier one in the map.
            HashMap<String, String> attribute = new HashMap<>();
            for (WWWRequisitionTaskItemAttribute mAttr: item.getAttrs()) {
                if (NetworkUtil.isValidString(mAttr.getAttrname()) && NetworkUtil.isValidString(mAttr.getAttrvalue())) {
                    attribute.put(mAttr.getAttrname(), mAttr.getAttrvalue());
                }
            }

            WWWSelectedSupplyItem selectedSupplyItem = new WWWSelectedSupplyItem();
            selectedSupplyItem.supplyItem = supplyItem;
            selectedSupplyItem.detailId = item.getDetailid();
            selectedSupplyItem.selectedAttributes = attribute;
            // The required quantity of the task item becomes the selected quantity.
            selectedSupplyItem.quantity = item.getRequireqty();

            supplyItemArrayList.add(selectedSupplyItem);

        }

        // The host and the cells receive the same list instance.
        mListener.updateSelectedSupplyItems(supplyItemArrayList);
        updateSupplyItemsList(supplyItemArrayList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the hosting context does not implement the listener, since every form
        // action goes through it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener reference is dropped so that the detached activity is not kept alive
        // through it, and a task download still running is dropped with it.
        mListener = null;
        if (taskDownload != null) taskDownload.unsubscribe();
    }

    /**
     * Callbacks the hosting activity implements. Submission, form gathering and supply-item
     * actions are all delegated to them.
     */
    public interface OnFragmentInteractionListener {
        void submitItem(String applyID, String strExpectedDate, String strPreferredTime, String strReceivingPerson, String strContactNo, String strDeliveryAddress, String strMemo);
        void updateSelectedSupplyItems(ArrayList<WWWSelectedSupplyItem> supplyItems);
        void operationPerformed(String operation, WWWSelectedSupplyItem supplyItem);
        String gatherFormData(String applyID, String strExpectedDate, String strPreferredTime, String strReceivingPerson, String strContactNo, String strDeliveryAddress, String strMemo);
    }

    @Override
    public void checkFormWithServer() {
        super.checkFormWithServer();
        // Null means the server sent no settings, and no field is hidden.
        if (requiredFields != null) {
            for(int i = 0; i < requiredFields.size(); i++) {
                WWWFormInitialSetting initialSetting = requiredFields.get(i);
                // A setting counts as required only when it is both visible and displayed. Any
                // other setting hides the expected-date or preferred-time layout, and other field
                // types are ignored.
                boolean isRequired = initialSetting.isVisible() && initialSetting.isDisplay();

                if (isRequired) continue;
                if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.expecteddate) {
                    expectedDateLayout.setVisibility(View.GONE);
                }
                if (initialSetting.getFieldType() == WWWFormInitialSetting.WWWFormInitialSettingField.preferredtime) {
                    preferredTimeLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public void supplyItemOperation(String action, WWWSelectedSupplyItem selectedSupplyItem) {
        // Forwards an action from a supply item cell to the host.
        mListener.operationPerformed(action, selectedSupplyItem);
    }

    /**
     * With isEmptyCheck the three fields change only while the receiving person is blank, so a
     * contact already chosen is not overwritten. Without it they are always replaced.
     */
    public void updateSelectedContact(String receivingPerson, String contactNo, String deliveryAddress, boolean isEmptyCheck) {
        if (isEmptyCheck) {
            String receivingPersonCurrent = etReceivingPerson.getText().toString();
            if (!NetworkUtil.isValidString(receivingPersonCurrent)) {
                etReceivingPerson.setText(receivingPerson);
                etContactNo.setText(contactNo);
                etDeliveryAddress.setText(deliveryAddress);
            }
        } else {
            etReceivingPerson.setText(receivingPerson);
            etContactNo.setText(contactNo);
            etDeliveryAddress.setText(deliveryAddress);
        }
    }

    public void updateSupplyItemsList(ArrayList<WWWSelectedSupplyItem> suppyItemList) {
        // An empty list shows the placeholder and disables submit.
        if (suppyItemList != null && suppyItemList.size() > 0) {
            txtSupplyItemPlaceholder.setVisibility(View.GONE);
            submitButton.setEnabled(true);
        } else {
            txtSupplyItemPlaceholder.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
        }
        // Old cells are removed first so that repeated calls do not stack duplicates.
        containerSupplyItems.removeAllViews();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        for(int i = 0; i < suppyItemList.size(); i++) {
            // The cell is inflated with attachToRoot false and then added with explicit
            // full-width, wrap-height params.
            SupplyItemCellView cellView = (SupplyItemCellView) inflater.inflate(R.layout.view_supply_item_cell, containerSupplyItems,
                    false);

            // Each cell reports actions through supplyItemOperation, which passes them to the
            // host.
            cellView.setupView(suppyItemList.get(i), (action, item) -> {
                supplyItemOperation(action, item);
            });

            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            containerSupplyItems.addView(cellView, lparams);

            // spacer between supply item cells
            LinearLayout dummy = (LinearLayout) inflater.inflate(R.layout.dummy_layout, containerSupplyItems,
                    false);

            containerSupplyItems.addView(dummy);

        }
        // Requests a redraw after the child views have been rebuilt.
        containerSupplyItems.invalidate();
    }

}
