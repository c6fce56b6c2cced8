/*
 * Drives a form for logging a CRM activity, which is then posted to the web service. The user
 * picks a company, then a contact, opportunity, activity type, sales stage, hours, dates, a
 * confidence level and photos. Choosing or creating a company downloads its contacts and
 * opportunities, while activity types, the person in charge and sales stages reload on every
 * resume. Each list holds CrmGeneralObject entries but the fields show only names, so submitting
 * maps names back to codes through those lists. Submit checks the company, the opportunity and the
 * reminder date before handing over to the base class's postCrmSubmit. submitForm posts one JSON
 * payload of codes and one of display names, and on success uploads the media before closing the
 * screen.
 */
package com.zalviria.zalviria_android.crm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.networklib.models.WWWContactInCompanyResponse;
import com.zalviria.networklib.models.WWWCrmPersonInChargeResponse;
import com.zalviria.networklib.models.WWWCrmTypesResponse;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.networklib.models.WWWGetCRMOppoDetails;
import com.zalviria.networklib.models.WWWGetCRMOppoResponse;
import com.zalviria.networklib.models.WWWOppoInCompanyResponse;
import com.zalviria.networklib.models.WWWSaleStageOptionsResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.CompanySearchFragment;
import com.zalviria.zalviria_android.global.LoginManager;
import com.zalviria.zalviria_android.util.DateUtil;
import com.zalviria.zalviria_android.util.UIUtil;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import net.kapati.widgets.DatePicker;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CRMNewActivityFragment extends CRMBaseFragment implements CompanySearchFragment.CompanySearchFragmentListener {
    /**
     * Request codes used when starting CRMActivity to create a contact, company or opportunity;
     * onActivityResult compares against them to decide which list and label to update.
     */
    public static final int ACTIVITY_NEW_CONTACT_REQUESTCODE = 7329;
    public static final int ACTIVITY_NEW_COMPANY_REQUESTCODE = 1298;
    public static final int ACTIVITY_NEW_OPPO_REQUESTCODE = 2182;

    /**
     * Extra keys that onActivityResult reads the created object from. The values end with a space,
     * so matching extras have to be put with these same constants.
     */
    public static final String ACTIVITY_NEW_CONTACT_KEY = "activity_new_contact_key ";
    public static final String ACTIVITY_NEW_COMPANY_KEY = "activity_new_company_key ";
    public static final String ACTIVITY_NEW_OPPO_KEY = "activity_new_opportunity_key ";


    /**
     * Activity date. It and the reminder date are read as text for the payload and as year, month
     * and day for the date check in postCrmSubmit.
     */
    private DatePicker crmDateLabel;
    private TextInputEditText crmTypeLabel;
    private TextInputEditText crmOpportunityLabel;
    private TextInputEditText crmCompanyLabel;
    private TextInputEditText crmContactLabel;
    private TextInputEditText crmNoteLabel;
    private DatePicker crmReminderDateLabel;
    private TextInputEditText crmTotalHoursLabel;
    private TextInputEditText crmSalesStage;
    /**
     * Shows the seek bar value rounded down to tens with a trailing "%"; gatherFormData parses
     * this text back into the confidence level.
     */
    private TextView crmConfidenceLevel;
    private SeekBar crmConfidenceSeekBar;

    private ImageView imgCaution;
    private ImageView imgKeyAccount;

    /**
     * Company chosen through the search overlay or through creation. Submit and the new contact
     * and opportunity buttons refuse to go on while it is null or its code is empty.
     */
    private CrmGeneralObject selectedCompany;

    /**
     * Lists behind the pickers. Each field shows a name that getCodeForName maps back through
     * these lists, and dialog item indexes follow the list order.
     */
    private ArrayList<CrmGeneralObject> crmContactList;
    private ArrayList<CrmGeneralObject> crmTypeList;
    private ArrayList<CrmGeneralObject> crmOpportunityList;
    private ArrayList<CrmGeneralObject> crmSalesStageList;
    /**
     * Entry from the person-in-charge list whose name matches the logged-in user's loginDSPname,
     * ignoring case; it is set to null when the list is empty or the request fails.
     */
    private CrmGeneralObject personInCharge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onCreateOptionsMenu for this fragment, so the products action is shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first, so only items from menu_crm_product, plus anything the superclass
        // adds, appear.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_crm_product, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The products screen needs an opportunity code. The code is looked up from the name
        // currently shown, so an empty list and a name without a code both lead to the same toast.
        if(id == R.id.action_products) {
            if(this.crmOpportunityList != null && !this.crmOpportunityList.isEmpty()) {
                String oppoId = this.getCodeForName(this.crmOpportunityList, this.crmOpportunityLabel.getText().toString());
                if(oppoId != null && !oppoId.isEmpty()) {
                    // The resolved code, not the displayed name, is passed as the "opportunity_id"
                    // extra.
                    Intent intent = new Intent(getActivity(), CrmOpportunityProductsActivity.class);
                    intent.putExtra("opportunity_id", oppoId);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "Please select an opportunity", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Please select an opportunity", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_crm_new_activity, container, false);

        //Activity Date
        this.crmDateLabel = (DatePicker)view.findViewById(R.id.crm_date_label);
        // Both date fields use the presentation format, and that same text is what gatherFormData
        // sends as activitydate and reminderdate.
        this.crmDateLabel.setDateFormat(DateUtil.dateFormatForPresentation);

        // The TextInputLayout sits two parents above the input in this layout; the asterisk marks
        // the field as required.
        TextInputLayout inputCrmDateLabel = (TextInputLayout)this.crmDateLabel.getParent().getParent();
        UIUtil.addAsteriskAfter(inputCrmDateLabel);

        //Total Hours
        this.crmTotalHoursLabel = (TextInputEditText)view.findViewById(R.id.crm_time_spent_label);
        // TYPE_NULL keeps the soft keyboard away, so this field is filled only through the time
        // picker that onTouch opens.
        this.crmTotalHoursLabel.setInputType(InputType.TYPE_NULL);
        this.crmTotalHoursLabel.setOnTouchListener(this);
        TextInputLayout inputCrmTotalHoursLabel = (TextInputLayout)this.crmTotalHoursLabel.getParent().getParent();
        UIUtil.addAsteriskAfter(inputCrmTotalHoursLabel);

        //Activity Type
        this.crmTypeLabel = (TextInputEditText)view.findViewById(R.id.crm_type_label);
        // Type, stage, contact and opportunity fields are read-only as well; their touch listeners
        // are attached only after their lists download with entries.
        this.crmTypeLabel.setInputType(InputType.TYPE_NULL);
        TextInputLayout predefinedInput = (TextInputLayout)this.crmTypeLabel.getParent().getParent();
        UIUtil.addAsteriskAfter(predefinedInput);


        //Sales Stage
        this.crmSalesStage = (TextInputEditText)view.findViewById(R.id.crm_activity_stage);
        this.crmSalesStage.setInputType(InputType.TYPE_NULL);
        predefinedInput = (TextInputLayout)this.crmSalesStage.getParent().getParent();
        UIUtil.addAsteriskAfter(predefinedInput);

        // Confidence Level
        this.crmConfidenceLevel = view.findViewById(R.id.crm_confidence_level);
        this.crmConfidenceSeekBar = view.findViewById(R.id.crm_confidence_level_seekbar);
        // The range is 0 to 100. onProgressChanged rounds down to tens, so progress 47 shows
        // "40%".
        this.crmConfidenceSeekBar.setMax(100);
        this.crmConfidenceSeekBar.incrementProgressBy(10);
        this.crmConfidenceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division truncates: 47/10 is 4, and 4*10 gives 40.
                int incrementBy10 = progress/10*10;
                crmConfidenceLevel.setText(incrementBy10+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //Company
        this.crmCompanyLabel = (TextInputEditText)view.findViewById(R.id.crm_company_label);
        TextInputLayout inputCompanyLabel = (TextInputLayout)this.crmCompanyLabel.getParent().getParent();
        UIUtil.addAsteriskAfter(inputCompanyLabel);
        this.crmCompanyLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts only on ACTION_UP, so one tap opens one search overlay; returning true
                // consumes the event.
                if(motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    //Search fragment is added over the whole content view
                    CompanySearchFragment fragment = CompanySearchFragment.newInstance(null);
                    // Setting this fragment as the target lets the search fragment reach it;
                    // onSelectCompanyWith is the listener method this fragment implements for that
                    // search.
                    fragment.setTargetFragment(CRMNewActivityFragment.this, 1);
                    // The overlay is added over the whole content view rather than replacing this
                    // form, and it goes on the back stack, so Back removes it.
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .add(android.R.id.content, fragment)
                            .addToBackStack(null)
                            .commit();
                    return true;
                }
                return false;
            }
        });

        imgCaution = (ImageView)view.findViewById(R.id.img_caution);
        imgKeyAccount = (ImageView)view.findViewById(R.id.img_keyaccount);

        Button companyNewButton = (Button)view.findViewById(R.id.crm_company_new_button);
        companyNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), CRMActivity.class);
                intent.putExtra("crm_type_company", "crm_type_company");
                // Started from the hosting activity with the company request code;
                // onActivityResult handles that code.
                CRMNewActivityFragment.this.getActivity().startActivityForResult(intent, ACTIVITY_NEW_COMPANY_REQUESTCODE);
            }
        });
        //Contact
        this.crmContactLabel = (TextInputEditText)view.findViewById(R.id.crm_contact_label);
        this.crmContactLabel.setInputType(InputType.TYPE_NULL);

        Button contactNewButton = (Button)view.findViewById(R.id.crm_contact_new_button);
        contactNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Contacts and opportunities belong to a company, so creating one needs a selected
                // company with a non-empty code, which is passed as a Parcelable extra.
                if(CRMNewActivityFragment.this.selectedCompany == null || CRMNewActivityFragment.this.selectedCompany.getCode().isEmpty()) {
                    showNoCompanySelectedDialog(view);

                } else {
                    Intent intent = new Intent(view.getContext(), CRMActivity.class);
                    intent.putExtra("crm_type_contacts", "crm_type_contacts");
                    intent.putExtra("crm_company_code", (Parcelable) CRMNewActivityFragment.this.selectedCompany);
                    CRMNewActivityFragment.this.getActivity().startActivityForResult(intent, ACTIVITY_NEW_CONTACT_REQUESTCODE);
                }
            }
        });

        //Opportunity
        this.crmOpportunityLabel = (TextInputEditText)view.findViewById(R.id.crm_opportunity_label);
        this.crmOpportunityLabel.setInputType(InputType.TYPE_NULL);

        Button opportunityNewButton = (Button)view.findViewById(R.id.crm_opportunity_new_button);
        opportunityNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CRMNewActivityFragment.this.selectedCompany == null || CRMNewActivityFragment.this.selectedCompany.getCode().isEmpty()) {
                    showNoCompanySelectedDialog(view);

                } else {
                    Intent intent = new Intent(view.getContext(), CRMActivity.class);
                    intent.putExtra("crm_type_opportunity", "crm_type_opportunity");
                    intent.putExtra("crm_company_code", (Parcelable) CRMNewActivityFragment.this.selectedCompany);
                    CRMNewActivityFragment.this.getActivity().startActivityForResult(intent, ACTIVITY_NEW_OPPO_REQUESTCODE);
                }
            }
        });

        this.attachmentPhoto = (HorizontalGridView)view.findViewById(R.id.attachement_filename);

        //Attach button
        this.attachButton = (ImageButton)view.findViewById(R.id.attach_button);
        this.attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At most five photos. At five or more, the limit prompt is shown with 5 filled
                // into its format instead of opening the selector.
                if(photoDatas != null && photoDatas.size() >= 5) {
                    String message = String.format(getResources().getString(R.string.attach_limit_prompt), 5);
                    Util.showDialog(mContext,"", message, getResources().getString(R.string.ok),null,null, true);
                } else {
                    openImageSelector();
                }
            }
        });

        //Note
        this.crmNoteLabel = (TextInputEditText)view.findViewById(R.id.crm_note_label);

        //Reminder
        this.crmReminderDateLabel = (DatePicker)view.findViewById(R.id.crm_reminder_date_label);
        this.crmReminderDateLabel.setDateFormat(DateUtil.dateFormatForPresentation);

        //Submit Button
        Button button = (Button)view.findViewById(R.id.crm_button_submit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit order: a company is required, while a missing opportunity code only asks
                // for confirmation. Both paths end in postCrmSubmit, which checks the dates.
                if(selectedCompany == null || selectedCompany.getCode().isEmpty()) {
                    showNoCompanySelectedDialog(view);
                } else {
                    // The opportunity field holds a name. getCodeForName turns it into a code, and
                    // a name with no usable code leads to the confirmation dialog.
                    String oppoId = getCodeForName(crmOpportunityList, crmOpportunityLabel.getText().toString());
                    if(oppoId != null && !oppoId.isEmpty()) {
                        CRMNewActivityFragment.this.postCrmSubmit();
                    } else {
                        // Yes submits without an opportunity; No has no listener and only closes
                        // the dialog.
                        new AlertDialog.Builder(view.getContext(), R.style.WF_AlertDialog)
                                .setMessage(getString(R.string.crm_submit_without_oppo))
                                .setCancelable(true)
                                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface alertDialog, int whichButton) {
                                        CRMNewActivityFragment.this.postCrmSubmit();
                                    }
                                })
                                .setNegativeButton(getString(R.string.no), null)
                                .create().show();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so these three lists refresh after returning from other screens.
        // Their process methods keep a label that already has text.
        downloadCrmTypeList();
        downloadCrmPersonInCharge();
        getSaleStageOptions();

    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the empty CreationExtras instead of the defaults the fragment would supply, so
        // view models built through the default factory get no extras from this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onSelectCompanyWith(CrmGeneralObject company, ArrayList<CrmGeneralObject> companyList, int selectedIndex) {
        // Stores the company and reloads its contacts and opportunities. Both download methods
        // clear their label first, so the top entry of each new list gets selected.
        this.crmCompanyLabel.setText(company.getName());
        this.selectedCompany = company;
        this.downloadCrmContactList(company.getCode());
        this.downloadCrmOpportunityList(company.getCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Company creation makes the same updates as onSelectCompanyWith and also sets the
        // key-account and caution icons.
        if(requestCode == CRMNewActivityFragment.ACTIVITY_NEW_COMPANY_REQUESTCODE) {
            if(resultCode == CRMActivity.RESULT_OK) {
                if(data != null) {
                    Serializable serializable = data.getSerializableExtra(ACTIVITY_NEW_COMPANY_KEY);
                    if (serializable != null) {
                        CrmGeneralObject company = (CrmGeneralObject) serializable;
                        this.crmCompanyLabel.setText(company.getName());
                        this.selectedCompany = company;
                        this.downloadCrmContactList(company.getCode());
                        this.downloadCrmOpportunityList(company.getCode());

                        // An icon is shown only when its flag equals "1"; any other value,
                        // including null, hides it.
                        if ("1".equals(company.getKeyaccount())) {
                            this.imgKeyAccount.setVisibility(View.VISIBLE);
                        } else {
                            this.imgKeyAccount.setVisibility(View.GONE);
                        }

                        if ("1".equals(company.getCaution())) {
                            this.imgCaution.setVisibility(View.VISIBLE);
                        } else {
                            this.imgCaution.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if(requestCode == CRMNewActivityFragment.ACTIVITY_NEW_OPPO_REQUESTCODE) {
            if(resultCode == CRMActivity.RESULT_OK && data != null) {
                Serializable serializable = data.getSerializableExtra(ACTIVITY_NEW_OPPO_KEY);
                if(serializable != null) {
                    CrmGeneralObject generalObject = (CrmGeneralObject) serializable;
                    // A new opportunity is matched to the existing ones by name, and a name
                    // already in the list is not added again. A null list is created with the
                    // object as its only entry.
                    if(this.crmOpportunityList != null) {
                        boolean found = false;
                        for(CrmGeneralObject object: crmOpportunityList) {
                            if(object.getName().equals(generalObject.getName())){
                                found = true;
                                break;
                            }
                        }
                        if(!found) {
                            this.crmOpportunityList.add(generalObject);
                        }
                    } else {
                        this.crmOpportunityList = new ArrayList<>();
                        this.crmOpportunityList.add(generalObject);
                    }
                    this.crmOpportunityLabel.setText(generalObject.getName());

                    // indexOf relies on CrmGeneralObject equality. selectOpportunityAtIndex
                    // ignores an out-of-range index such as -1; when it accepts one, it also
                    // fetches that opportunity's sales stage.
                    int index = this.crmOpportunityList.indexOf(generalObject);
                    selectOpportunityAtIndex(index);
                }
            }
        } else if(requestCode == CRMNewActivityFragment.ACTIVITY_NEW_CONTACT_REQUESTCODE) {
            if(resultCode == CRMActivity.RESULT_OK && data != null) {
                Serializable serializable = data.getSerializableExtra(ACTIVITY_NEW_CONTACT_KEY);
                if(serializable != null) {
                    CrmGeneralObject generalObject = (CrmGeneralObject) serializable;
                    // Same name-based merge as for opportunities, but only the label is set and no
                    // details are fetched.
                    if(this.crmContactList != null) {
                        boolean found = false;
                        for(CrmGeneralObject object: crmContactList) {
                            if(object.getName().equals(generalObject.getName())){
                                found = true;
                                break;
                            }
                        }
                        if(!found) {
                            this.crmContactList.add(generalObject);
                        }
                    } else {
                        this.crmContactList = new ArrayList<>();
                        this.crmContactList.add(generalObject);
                    }
                    this.crmContactLabel.setText(generalObject.getName());
                }
            }
        }
    }

    private void downloadCrmContactList(String companyid) {
        // The list and label are cleared before the request, so processContactList finds an empty
        // label and selects the first contact. A failed request leaves the list empty.
        this.crmContactList = new ArrayList<>();

        this.crmContactLabel.setText("");
        ZalviriaWebService.manager(mContext).getContactsByCompany(companyid)
                .subscribe(this::processContactList, this::showContactListError);
    }

    private void processContactList(WWWContactInCompanyResponse response) {
        ArrayList<CrmGeneralObject> contacts = response != null ? response.getContactid() : null;

        // Contacts are sorted by name in String.compareTo order, so the auto-selected index 0 is
        // the first name in that order.
        Collections.sort(contacts, new Comparator<CrmGeneralObject>() {
            @Override
            public int compare(CrmGeneralObject contact1, CrmGeneralObject contact2) {
                return contact1.getName().compareTo(contact2.getName());
            }
        });

        // isAdded guards the list and view updates in case the response arrives after the fragment
        // was detached.
        if(contacts != null && contacts.size() != 0) {
            if(isAdded()) {
                this.crmContactList = contacts;
                // The touch listener is attached only here, once a non-empty list has arrived.
                this.crmContactLabel.setOnTouchListener(this);

                String contactIdText = this.crmContactLabel.getText().toString();
                // Keeps a contact already shown, such as one set by onActivityResult while the
                // request was running; otherwise picks the first one.
                if(contactIdText.isEmpty()) {
                    selectContactAtIndex(0);
                }
            }
        }  else {
            // An empty or missing list puts "No Contacts" in the field, and crmContactList stays
            // as downloadCrmContactList reset it.
            this.crmContactLabel.setText("No Contacts");
        }
    }

    private void showContactListError(Throwable error) {
        if(isAdded()) {
            this.crmContactLabel.setText("No Contacts");
        }
    }

    private void downloadCrmOpportunityList(String companyid) {
        // Same reset as for contacts: the empty label makes processOpportunityList pick the top
        // entry.
        this.crmOpportunityList = new ArrayList<>();
        this.crmOpportunityLabel.setText("");
        ZalviriaWebService.manager(mContext).getOpposInCompany(companyid)
                .subscribe(this::processOpportunityList, this::showOpportunityListError);
    }

    private void processOpportunityList(WWWOppoInCompanyResponse response) {
        ArrayList<CrmGeneralObject> opportunities = response != null ? response.getOppoid() : null;
        if(opportunities != null && opportunities.size() != 0) {
            if(isAdded()) {
                this.crmOpportunityList = opportunities;
                this.crmOpportunityLabel.setOnTouchListener(this);

                if (this.crmOpportunityList != null) {
                    // A placeholder built from an empty string goes to index 0, giving the picker
                    // a blank choice above the server's opportunities, which are not sorted.
                    // Selecting index 0 shows the placeholder's name and still calls getCRMOppo.
                    this.crmOpportunityList.add(0, new CrmGeneralObject(""));
                }
                String contactIdText = this.crmOpportunityLabel.getText().toString();
                if(contactIdText.isEmpty()) {
                    selectOpportunityAtIndex(0);
                }
            }
        } else if(isAdded()) {
            this.crmOpportunityLabel.setText("No Opportunities");
        }
    }

    private void showOpportunityListError(Throwable error) {
        if(isAdded()) {
            this.crmOpportunityLabel.setText("No Opportunities");
        }
    }

    private void downloadCrmTypeList() {
        // The list is reset before the request, and processTypeList replaces it only when the
        // response has entries.
        this.crmTypeList = new ArrayList<>();
        ZalviriaWebService.manager(mContext).getCrmTypes()
                .subscribe(this::processTypeList, this::showTypeListError);
    }

    private void showTypeListError(Throwable error) {
        if(isAdded()) {
            this.crmTypeLabel.setText("No Types");
        }
    }

    private void processTypeList(WWWCrmTypesResponse response) {
        ArrayList<CrmGeneralObject> companies = response != null ? response.getActivitytype() : null;
        if(companies != null && companies.size() != 0) {
            if(isAdded()) {
                this.crmTypeList = companies;
                this.crmTypeLabel.setOnTouchListener(this);

                // A type already shown from an earlier resume is kept; only an empty label takes
                // the first type.
                String contactIdText = this.crmTypeLabel.getText().toString();
                if(contactIdText.isEmpty()) {
                    selectTypeAtIndex(0);
                }
            }
        } else {
            this.crmTypeLabel.setText("No Types");
        }
    }

    private void downloadCrmPersonInCharge() {
        // No list is kept; processPersonInCharge only picks the entry that matches the current
        // user.
        ZalviriaWebService.manager(mContext).getPersonInCharge()
                .subscribe(this::processPersonInCharge, this::showPersonInChargeError);
    }

    private void processPersonInCharge(WWWCrmPersonInChargeResponse response) {
        ArrayList<CrmGeneralObject> persons = response != null ? response.getPersonincharge() : null;
        if(persons != null && persons.size() != 0) {
            // Names are sorted before the scan, so when several names match ignoring case, the
            // first one in name order wins.
            Collections.sort(persons,
                    (CrmGeneralObject p1, CrmGeneralObject p2) -> p1.getName().compareTo(p2.getName()));
            // Without a match the loop assigns nothing, so personInCharge keeps the value it had
            // before this response.
            for(CrmGeneralObject person: persons) {
                if(person.getName().equalsIgnoreCase(LoginManager.sharedInstance().loginDSPname)) {
                    this.personInCharge = person;
                    break;
                }
            }
        } else {
            this.personInCharge = null;
        }
    }

    private void showPersonInChargeError(Throwable error) {
        this.personInCharge = null;
    }

    private void getSaleStageOptions() {
        this.crmSalesStageList = new ArrayList<>();
        ZalviriaWebService.manager(mContext).getSaleSateOptions()
                .subscribe(this::processSaleStageOptions, this::showSaleStageError);
    }

    private void showSaleStageError(Throwable error) {
        if(isAdded()) {
            this.crmSalesStage.setText("No Sales Stage");
        }
    }

    private void processSaleStageOptions(WWWSaleStageOptionsResponse response) {
        ArrayList<CrmGeneralObject> options = response != null ? response.getSalestage() : null;
        if(options != null && options.size() != 0) {
            if(isAdded()) {
                this.crmSalesStageList = options;
                this.crmSalesStage.setOnTouchListener(this);

                // As with types, a stage already shown is kept and only an empty field takes the
                // first option.
                String saleStageText = this.crmSalesStage.getText().toString();
                if(saleStageText.isEmpty()) {
                    selectStageAtIndex(0);
                }
            }
        } else {
            if(isAdded()) {
                this.crmSalesStage.setText("No Sales Stage");
            }
        }
    }

    private void getCRMOppo() {
        // Resolves the code from the shown name. The first detail row of the response supplies the
        // sales stage, which replaces any stage shown in the field.
        String oppoId = this.getCodeForName(this.crmOpportunityList, this.crmOpportunityLabel.getText().toString());
        ZalviriaWebService.manager(mContext).getCRMOppo(oppoId)
                .subscribe(this::processCrmOppo, this::onCrmOppoError);

    }

    private void processCrmOppo(WWWGetCRMOppoResponse response) {
        response = response != null ? response : null;
        if(response != null) {
            ArrayList<WWWGetCRMOppoDetails> details = response.getMain();
            // Only the first detail row is used; an empty or missing list leaves the stage field
            // unchanged.
            if (details != null && details.size() > 0) {
                this.crmSalesStage.setText(details.get(0).getSalestage());
            }
        }
    }

    /**
     * Failures of the detail fetch are ignored, so the sales stage field stays as it was.
     */
    private void onCrmOppoError(Throwable error) {
        // Do nothing
    }

    /**
     * The index must be inside the list; any other value, including -1, leaves the label
     * unchanged. This is used both for automatic selection and for dialog clicks.
     */
    private void selectContactAtIndex(int index) {
        if(index >= 0 && index < this.crmContactList.size()) {
            this.crmContactLabel.setText(this.crmContactList.get(index).getName());
        }
    }

    private void selectTypeAtIndex(int index) {
        if(index >= 0 && index < this.crmTypeList.size()) {
            this.crmTypeLabel.setText(this.crmTypeList.get(index).getName());
        }
    }

    /**
     * Unlike the other select methods, this one also calls getCRMOppo, so the sales stage follows
     * the chosen opportunity.
     */
    private void selectOpportunityAtIndex(int index) {
        if(index >= 0 && index < this.crmOpportunityList.size()) {
            this.crmOpportunityLabel.setText(this.crmOpportunityList.get(index).getName());
            this.getCRMOppo();
        }
    }

    private void selectStageAtIndex(int index) {
        if(index >= 0 && index < this.crmSalesStageList.size()) {
            this.crmSalesStage.setText(this.crmSalesStageList.get(index).getName());
        }
    }

    private void showNoCompanySelectedDialog(View view) {
        new AlertDialog.Builder(view.getContext(), R.style.WF_AlertDialog)
                .setMessage("Please select or create a company")
                .setCancelable(true)
                .setNegativeButton("OK", null)
                .create().show();
    }

    /**
     * The picker opens at 0:00 in 24-hour mode and writes "H:MM" with only the minutes padded, so
     * hour 1 and minute 5 give "1:05"; gatherFormData turns this into decimal hours.
     */
    private void showTimePicker(EditText editText) {
        final TimePickerDialog timePickerDialog = new TimePickerDialog(this.mContext, R.style.WF_AlertDialog, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String inputValue = "" + hourOfDay + ":";
                        if (minute < 10) {
                            inputValue += "0" + minute;
                        } else {
                            inputValue += minute;
                        }
                        editText.setText(inputValue);
                    }
                }, 0, 0, true);

        timePickerDialog.setCancelable(true);
        timePickerDialog.setTitle(R.string.timetrack_totalhours_header);
        timePickerDialog.show();
    }


    /**
     * Shared touch handler for the fields that register this fragment. It reacts on ACTION_UP and
     * returns false, so the view still receives the event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            ArrayList<String> datas = new ArrayList<>();
            // Type and sales stage pass a name list and the field to Util.showDialogSelector.
            // Contact and opportunity go through showDialogueList, whose clicks run the select
            // methods, so only an opportunity choice triggers the sales-stage fetch.
            if (this.crmTypeLabel != null && view.getId() == this.crmTypeLabel.getId()) {
                for (CrmGeneralObject type : this.crmTypeList) {
                    datas.add(type.getName());
                }
                Util.showDialogSelector(mContext, this.crmTypeLabel, datas, getResources().getString(R.string.crm_select_activity_type));
            } else if (this.crmContactLabel != null && view.getId() == this.crmContactLabel.getId()) {
                showDialogueList(this.crmContactLabel);
            } else if (this.crmOpportunityLabel != null && view.getId() == this.crmOpportunityLabel.getId()) {
                showDialogueList(this.crmOpportunityLabel);
            } else if (view.getId() == this.crmTotalHoursLabel.getId()) {
                // Total hours opens the time picker instead of a list.
                this.showTimePicker(this.crmTotalHoursLabel);
            } else if(view.getId() == this.crmSalesStage.getId()) {
                for (CrmGeneralObject type : this.crmSalesStageList) {
                    datas.add(type.getName());
                }
                Util.showDialogSelector(mContext, this.crmSalesStage, datas, getResources().getString(R.string.crm_select_stage));
            }
        }
        return false;
    }

    /**
     * Both calendars start from the current time, and only year, month and day are replaced with
     * the picker values. A reminder before the activity date stops the submit with a dialog;
     * otherwise the base class's postCrmSubmit continues.
     */
    @Override
    public void postCrmSubmit() {
        Calendar reminderDate = Calendar.getInstance();
        Calendar activityDate = Calendar.getInstance();
        reminderDate.set(Calendar.YEAR, crmReminderDateLabel.getYear());
        reminderDate.set(Calendar.MONTH, crmReminderDateLabel.getMonth());
        reminderDate.set(Calendar.DATE, crmReminderDateLabel.getDay());
        activityDate.set(Calendar.YEAR, crmDateLabel.getYear());
        activityDate.set(Calendar.MONTH, crmDateLabel.getMonth());
        activityDate.set(Calendar.DATE, crmDateLabel.getDay());
        if (reminderDate.before(activityDate)) {
            Util.showDialog(this.mContext,"", "Reminder date is earlier than activity date." , getResources().getString(R.string.ok),null,null, true);
        } else {
            super.postCrmSubmit();
        }
    }

    /**
     * Builds the names in list order, so a clicked index maps straight back to the same entry. A
     * field other than type, contact or opportunity returns without a dialog.
     */
    public void showDialogueList(EditText editText) {
        ArrayList<String> list = new ArrayList<>();
        int tittleId = 0;
        if(editText.getId() == this.crmTypeLabel.getId()) {
            for(CrmGeneralObject object : this.crmTypeList) {
                list.add(object.getName());
            }
            tittleId = R.string.crm_select_activity_type;
        } else if(editText.getId() == this.crmContactLabel.getId()) {
            for(CrmGeneralObject object : this.crmContactList) {
                list.add(object.getName());
            }
            tittleId = R.string.crm_select_contact;
        } else if(editText.getId() == this.crmOpportunityLabel.getId()) {
            for(CrmGeneralObject object : this.crmOpportunityList) {
                list.add(object.getName());
            }
            tittleId = R.string.crm_select_opportunity;
        } else {
            return;
        }
        // Copies the Object[] from toArray into the String[] that setItems expects.
        String[] items = Arrays.copyOf(list.toArray(), list.toArray().length, String[].class);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext, R.style.WF_AlertDialog);
        builder.setTitle(tittleId);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                // The click handler compares ids again to route the index to the matching select
                // method.
                if (editText.getId() == crmTypeLabel.getId()) {
                    selectTypeAtIndex(index);
                } else if (editText.getId() == crmContactLabel.getId()) {
                    selectContactAtIndex(index);
                } else if (editText.getId() == crmOpportunityLabel.getId()) {
                    selectOpportunityAtIndex(index);
                }
            }
        });
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public String moduleName() {
        return "crm_activity";
    }

    /**
     * Builds the stored record. The type, contact, sales stage and opportunity names are turned
     * back into codes, and a field whose value is null or empty is left out. The reminder date and
     * flag, confidence level, fileid and ActivityID are always written. selectedCompany has to be
     * set before this runs, which the submit button enforces before postCrmSubmit.
     */
    @Override
    public String gatherFormData(boolean file) {
        String type = this.crmTypeLabel.getText().toString();
        type = this.getCodeForName(this.crmTypeList, type);
        String activityDate = this.crmDateLabel.getText().toString();
        // The company code is sent under the key "userid".
        String company = this.selectedCompany.getCode();

        String timeHours = this.crmTotalHoursLabel.getText().toString();
        String reminderDate = this.crmReminderDateLabel.getText().toString();
        String contact = this.crmContactLabel.getText().toString();
        contact = this.getCodeForName(this.crmContactList, contact);
        String salesStage = this.crmSalesStage.getText().toString();
        salesStage = this.getCodeForName(this.crmSalesStageList, salesStage);
        String personInCharge = this.personInCharge != null ? this.personInCharge.getCode(): "";
        String opportunity = this.crmOpportunityLabel.getText().toString();
        opportunity = this.getCodeForName(this.crmOpportunityList, opportunity);
        String details = this.crmNoteLabel.getText().toString();

        // Strip the trailing "%" from the confidence text
        String confidenceText = this.crmConfidenceLevel.getText().toString();
        // Removes the final character, the "%" added in onProgressChanged, so "40%" becomes "40".
        // Text that still fails to parse leaves the level at 0.
        if(confidenceText.length() > 0) {
            confidenceText = confidenceText.substring(0, confidenceText.length()-1);
        }
        int level = 0;
        try{
            level = Integer.parseInt(confidenceText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try{
            JSONObject json = new JSONObject();
            if(type != null && !type.isEmpty()) {
                json.put("activitytype", type);
            }
            if(salesStage != null && !salesStage.isEmpty()) {
                json.put("salestage", salesStage);
            }
            if(activityDate != null && !activityDate.isEmpty()) {
                json.put("activitydate", activityDate);
            }
            if(company != null && !company.isEmpty()) {
                json.put("userid", company);
            }
            if(timeHours != null && !timeHours.isEmpty()) {
                // Converts "H:MM" to decimal hours: "1:30" gives 1 + 30/60 = 1.5, sent as the
                // string "1.5". Text that does not split into exactly two parts sends no
                // totalhours.
                String[] timeValues = timeHours.split(":");
                if(timeValues.length == 2) {
                    float hour = Integer.parseInt(timeValues[0]);
                    hour += Integer.parseInt(timeValues[1])/60.0f;
                    json.put("totalhours", "" + hour);
                }
            }
            // The reminder flag follows whether a reminder date was entered: 1 when there is text,
            // 0 when it is empty. reminderdate is sent either way.
            if(reminderDate.length() > 0) {
                json.put("reminderdate", reminderDate);
                json.put("reminder", 1);
            } else {
                json.put("reminderdate", reminderDate);
                json.put("reminder", 0);
            }
            if(contact != null && !contact.isEmpty()) {
                json.put("contacts", contact);
            }
            if(personInCharge != null && !personInCharge.isEmpty()) {
                json.put("personincharge", personInCharge);
            }
            if(opportunity != null && !opportunity.isEmpty()) {
                json.put("opporid", opportunity);
            }
            if(details != null && !details.isEmpty()) {
                json.put("activitydetails", details);
            }
            json.put("confidence_level", level);
            json.put("fileid", fileid);
            json.put("ActivityID", "");

            // The fields are wrapped under a "main" key; a JSONException makes the method return
            // null instead.
            JSONObject jsonAll = new JSONObject();
            jsonAll.put("main", json);

            return jsonAll.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a parallel payload of what the user sees. Type, company, contact, opportunity and
     * person in charge are sent as names, and total hours as the raw "H:MM" text; only the sales
     * stage is converted to its code. Unlike gatherFormData, every field is written even when it
     * is empty.
     */
    public String gatherEmailFormData() {
        String type = this.crmTypeLabel.getText().toString();
        String activityDate = this.crmDateLabel.getText().toString();
        String company = this.crmCompanyLabel.getText().toString();
        String timeHours = this.crmTotalHoursLabel.getText().toString();
        String reminderDate = this.crmReminderDateLabel.getText().toString();
        String contact = this.crmContactLabel.getText().toString();
        String salesStage = this.crmSalesStage.getText().toString();
        salesStage = this.getCodeForName(this.crmSalesStageList, salesStage);
        String personInCharge = this.personInCharge != null ? this.personInCharge.getName(): "";

        String opportunity = this.crmOpportunityLabel.getText().toString();
        String details = this.crmNoteLabel.getText().toString();

        String confidenceText = this.crmConfidenceLevel.getText().toString();
        if(confidenceText.length() > 0) {
            confidenceText = confidenceText.substring(0, confidenceText.length()-1);
        }
        int level = 0;
        try{
            level = Integer.parseInt(confidenceText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        
        try{

            JSONObject json = new JSONObject();
            json.put("activitytype", type);
            json.put("activitydate", activityDate);
            json.put("userid", company);
            json.put("totalhours", timeHours);
            if(salesStage != null && !salesStage.isEmpty()) {
                json.put("salestage", salesStage);
            }
            if(reminderDate.length() > 0) {
                json.put("reminderdate", reminderDate);
                json.put("reminder", 1);
            } else {
                json.put("reminderdate", reminderDate);
                json.put("reminder", 0);
            }
            json.put("contacts", contact);
            json.put("personincharge", personInCharge);
            json.put("opporid", opportunity);
            json.put("activitydetails", details);
            json.put("fileid", fileid);
            json.put("ActivityID", "");
            json.put("confidence_level", level);

            JSONObject jsonAll = new JSONObject();
            jsonAll.put("main", json);

            return jsonAll.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * super.submitForm runs first. Then both payloads are built from the current form and posted
     * in one call, and the response decides between the media upload and an error.
     */
    @Override
    public void submitForm() {
        super.submitForm();
        ZalviriaWebService.manager(mContext).postCrmActivity(gatherFormData(false), gatherEmailFormData())
                .subscribe(this::handleSubmitResponse, this::showSubmitError);
    }

    /**
     * A failed post, where no HTTP response is handled, shows the generic activity failure text.
     */
    private void showSubmitError(Throwable error) {
        this.onError(null, false);
    }

    private void handleSubmitResponse(Response<?> response) {
        // A successful HTTP response with procresult true uploads the attached media under the
        // returned activity and passes the upload outcome to finishSubmit. procresult false shows
        // the server's errormsg.
        if(response.isSuccessful()) {
            WWWGenericResponse activityResponse = (WWWGenericResponse) response.body();
            if(activityResponse.procresult) {
                uploadMedia(activityResponse.activity, success -> finishSubmit(activityResponse, success));
            } else {
                this.onError(activityResponse.errormsg, false);
            }
        } else {
            // Error bodies are expected to be JSON with an "errormsg" field; anything that cannot
            // be read that way is logged and the generic activity failure text is shown.
            try {
                String jsonString = response.errorBody().string();
                JSONObject errorbody = new JSONObject(jsonString);
                String msg = errorbody.getString("errormsg");
                // onError shows any non-null message as given, so the true flag only chooses the
                // fallback text when msg is null.
                this.onError(msg, true);
            } catch (Exception e) {
                e.printStackTrace();
                this.onError(null, false);
            }
        }
    }

    private void finishSubmit(WWWGenericResponse activityResponse, Boolean success) {
        // The loading dialog is hidden and the form closed whether or not the upload succeeded;
        // the procinfo toast appears only on success. Closing goes through the listener when there
        // is one, and otherwise finishes the host activity.
        hideLoadingDialogue();
        if(success){
            String message = activityResponse.procinfo;
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
        if (this.baseFragmentListener != null) {
            this.baseFragmentListener.closeFragment();
        } else if(getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Hides the loading dialog, then shows the first text that applies: the given message, the
     * opportunity failure text when isOpportunity is true, or else the activity failure text.
     */
    public void onError(String message, boolean isOpportunity) {
        hideLoadingDialogue();

        if(message!= null) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        } else if (isOpportunity){
            Toast.makeText(mContext, "Failed to create opportunity", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "Failed to create activity", Toast.LENGTH_SHORT).show();

        }
    }
}
