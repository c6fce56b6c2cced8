/*
 * Collects a new CRM contact's details in a form, sends them as a JSON string to the web service
 * and, once attached photos are handled, returns the new contact to the calling activity. The
 * company is fixed when the fragment is built and read back from its arguments in onCreate, while
 * onCreateView wires the fields, the attach button and the submit button. The submit button calls
 * the base class's postCrmSubmit; submitForm posts the JSON from gatherFormData and passes the
 * reply to onSubmitResponse. That method leads either to onError or to uploadMedia followed by
 * onSubmitSuccess, and both paths close the loading dialog.
 */
package com.zalviria.zalviria_android.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import retrofit2.Response;

import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.UIUtil;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import androidx.lifecycle.viewmodel.CreationExtras;

public class CRMNewContactsFragment extends CRMBaseFragment
{
	private EditText contactName, emailAddress, mobileNumber, officeTel, jobTitle;
	private ArrayList<CrmGeneralObject> crmCompanyList;
	/**
	 * Company the contact is filed under. gatherFormData calls getCode on it, so the fragment must
	 * be created through newInstance with a company.
	 */
	private CrmGeneralObject selectedCompany;

	public CRMNewContactsFragment()
	{
		// Required empty public constructor
	}

	/**
	 * Stores the company under the same key that onCreate reads, so the company is still there
	 * when the fragment is recreated from its arguments.
	 */
	public static CRMNewContactsFragment newInstance(CrmGeneralObject code)
	{
		CRMNewContactsFragment fragment = new CRMNewContactsFragment();
		Bundle args = new Bundle();
		args.putParcelable("crm_company_code", code);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			selectedCompany = getArguments().getParcelable("crm_company_code");
		}
	}

	@Override
	public String moduleName()
	{
		return "crm_contact";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_crm_new_contacts, container, false);

		contactName = rootView.findViewById(R.id.crm_contact_name);
		// Marks the name field as required. The cast works only if the layout places this EditText
		// two levels inside a TextInputLayout.
		UIUtil.addAsteriskAfter((TextInputLayout) contactName.getParent().getParent());
		mobileNumber = rootView.findViewById(R.id.crm_contact_mobile);
		officeTel = rootView.findViewById(R.id.crm_contact_office);
		jobTitle = rootView.findViewById(R.id.crm_contact_title);
		emailAddress = rootView.findViewById(R.id.crm_contact_email);
		attachmentPhoto = rootView.findViewById(R.id.attachement_filename);
		attachButton = rootView.findViewById(R.id.attach_button);
		attachButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// At most five photos can be attached. With five already held, a dialog shows the
				// limit and the selector does not open.
				if (photoDatas != null && photoDatas.size() >= 5)
				{
					String message = String.format(getResources().getString(R.string.attach_limit_prompt), 5);
					Util.showDialog(mContext, "", message, getResources().getString(R.string.ok), null, null, true);
					return;
				}
				openImageSelector();
			}
		});

		Button submitBtn = rootView.findViewById(R.id.crm_button_submit);
		submitBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				postCrmSubmit();
			}
		});

		return rootView;
	}

	@Override
	public void submitForm()
	{
		super.submitForm();

		// gatherFormData(false) builds the body. A network or parsing failure goes to
		// onError(null), which shows the default message.
		ZalviriaWebService.manager(mContext).postCrmContact(gatherFormData(false)).subscribe(new Action1<Response<WWWGenericResponse>>()
		{
			@Override
			public void call(Response<WWWGenericResponse> holder)
			{
				onSubmitResponse(holder);
			}
		}, new Action1<Throwable>()
		{
			@Override
			public void call(Throwable throwable)
			{
				onError(null);
			}
		});
	}

	private void onSubmitResponse(Response<WWWGenericResponse> holder)
	{
		if (holder.isSuccessful())
		{
			final WWWGenericResponse response = holder.body();
			// A successful HTTP reply can still report failure through procresult, and then the
			// server's errormsg is shown. On success the photos upload against the new contactid,
			// and onSubmitSuccess runs only from the upload callback, so the result comes back
			// after the attachments are handled.
			if (response.procresult)
			{
				uploadMedia(response.contactid, attachmentUploaded -> {
					onSubmitSuccess(response, attachmentUploaded);
				});
			}
			else
			{
				onError(response.errormsg);
			}
		}
		else
		{
			try
			{
				// For a failed status the server's "errormsg" field is shown; if the body is not
				// that JSON the generic message is shown instead.
				String errorBody = holder.errorBody().string();
				onError(new JSONObject(errorBody).getString("errormsg"));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				onError(null);
			}
		}
	}

	/**
	 * Every failure path ends here. It closes the loading dialog and shows the server's message
	 * when one is given, otherwise the default text.
	 */
	public void onError(String error)
	{
		hideLoadingDialogue();
		String toastMessage = "Failed to create the contact";
		if (error != null)
		{
			toastMessage = error;
		}
		Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
	}

	private void onSubmitSuccess(WWWGenericResponse response, Boolean attachmentUploaded)
	{
		hideLoadingDialogue();

		// The procinfo toast appears only when the upload reports success; the result is set
		// either way.
		if (attachmentUploaded)
		{
			Toast.makeText(mContext, response.procinfo, Toast.LENGTH_SHORT).show();
		}
		Activity activity = getActivity();
		if (activity == null)
		{
			return;
		}
		// The trimmed name and the server id of the new contact go on the activity's own intent,
		// returned as RESULT_OK. The fragment then closes through the listener if one is set;
		// otherwise the activity finishes.
		Intent intent = activity.getIntent();
		intent.putExtra("activity_new_contact_key ", (Parcelable) new CrmGeneralObject(contactName.getText().toString().trim(), response.contactid));
		activity.setResult(Activity.RESULT_OK, intent);
		if (baseFragmentListener != null)
		{
			baseFragmentListener.closeFragment();
		}
		else
		{
			Activity context = getActivity();
			if (context != null)
			{
				context.finish();
			}
		}
	}

	@NotNull
	@Override
	public CreationExtras getDefaultViewModelCreationExtras()
	{
		// Returns an empty set of view-model creation extras in place of the default ones.
		return CreationExtras.Empty.INSTANCE;
	}

	@Override
	public String gatherFormData(boolean isEmail)
	{
		String name = contactName.getText().toString();
		String company = selectedCompany.getCode();
		String jobtitle = jobTitle.getText().toString();
		String email = emailAddress.getText().toString();
		String tel = officeTel.getText().toString();
		String mobile = mobileNumber.getText().toString();
		try
		{
			JSONObject contact = new JSONObject();
			if (name != null && !name.isEmpty())
			{
				contact.put("contactname", name);
				// The last space-separated word becomes lastname, and the words before it, joined
				// by single spaces, become firstname. For example, "Ann Marie Lee" gives firstname
				// "Ann Marie" and lastname "Lee". A single word such as "Lee" gives both as "" and
				// appears only in contactname.
				String[] names = name.split(" ");
				if (names.length > 1)
				{
					contact.put("lastname", names[names.length-1]);
				}
				else
				{
					contact.put("lastname", "");
				}
				if (names.length > 0)
				{
					String firstname = "";
					for (int i=0; i<names.length-1; i++)
					{
						firstname += names[i]+" ";
					}
					contact.put("firstname", firstname.trim());
				}
				else
				{
					contact.put("firstname", "");
				}
			}

			// Optional fields are sent only when non-empty. The fixed keys below are always sent,
			// with fileid taken from the base class.
			if (company != null && !company.isEmpty())
			{
				contact.put("companyid", company);
			}
			if (jobtitle != null && !jobtitle.isEmpty())
			{
				contact.put("jobtitle", jobtitle);
			}
			if (email != null && !email.isEmpty())
			{
				contact.put("email", email);
			}
			if (tel != null && !tel.isEmpty())
			{
				contact.put("telno", tel);
			}
			if (mobile != null && !mobile.isEmpty())
			{
				contact.put("mobile", mobile);
			}
			contact.put("birthdaydate", "");
			contact.put("descr", "");
			contact.put("fileid", fileid);
			contact.put("ContactID", "");


			JSONObject main = new JSONObject();
			// The contact is wrapped under a "main" key. On a JSONException the method returns
			// null.
			main.put("main", contact);
			return main.toString();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
