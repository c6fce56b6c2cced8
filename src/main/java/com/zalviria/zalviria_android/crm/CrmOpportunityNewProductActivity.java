/*
 * Lets the user add a product with a revenue amount to an opportunity whose id arrives in the
 * starting intent. The product list is downloaded each time the screen resumes and is kept for two
 * uses: the touch handler offers its names in a selector dialog, and gatherFormData maps the
 * chosen name back to its code. Submitting posts the JSON from gatherFormData. If the reply's
 * result is "true", the screen shows a success toast and finishes; otherwise it reports the error
 * through onError.
 */
package com.zalviria.zalviria_android.crm;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import retrofit2.Response;

import com.google.android.material.textfield.TextInputEditText;
import com.zalviria.networklib.models.CrmGeneralObject;
import com.zalviria.networklib.models.WWWCrmProductSelectResponse;
import com.zalviria.networklib.models.WWWGenericResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BaseAppCompatActivity;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class CrmOpportunityNewProductActivity extends BaseAppCompatActivity implements View.OnTouchListener
{
	private TextInputEditText productName, productRevenue;
	private String opporId;
	/**
	 * Stays null until the first download succeeds. Both the selector and the name-to-code lookup
	 * depend on it.
	 */
	private ArrayList<CrmGeneralObject> crmProductList;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crm_new_product);

		Intent intent = getIntent();
		opporId = intent.getStringExtra("opportunity_id");
		productName = findViewById(R.id.crm_product_name);
		// TYPE_NULL keeps the soft keyboard from opening for this field. It is meant to be filled
		// through the selector that onTouch opens with this field passed in.
		productName.setInputType(InputType.TYPE_NULL);
		productName.setOnTouchListener(this);
		productRevenue = findViewById(R.id.crm_product_revenue);

		Button submitBtn = findViewById(R.id.crm_button_submit);
		submitBtn.setOnClickListener(this::onSubmitClick);
	}

	@Override
	public void onResume()
	{
		// Runs on every resume, so the list is fetched again each time the screen returns to the
		// front.
		downloadProducts();
		super.onResume();
	}

	private void onSubmitClick(View view)
	{
		postCrmSubmit();
	}

	private void downloadProducts()
	{
		ZalviriaWebService.manager(this).getCrmProductSelect().subscribe(new Action1<WWWCrmProductSelectResponse>()
		{
			@Override
			public void call(WWWCrmProductSelectResponse crmSelect)
			{
				onProductsLoaded(crmSelect);
			}
		}, new Action1<Throwable>()
		{
			@Override
			public void call(Throwable throwable)
			{
				onDownloadFailure(throwable);
			}
		});
	}

	private void onProductsLoaded(WWWCrmProductSelectResponse response)
	{
		crmProductList = response.getProduct();
	}

	private static void onDownloadFailure(Throwable error)
	{
	}

	private void postCrmSubmit()
	{
		// On success the dialog is closed in onSubmitResponse; on every failure path it is closed
		// in onError.
		showLoadingDialogue(getString(R.string.fetching_general_message));
		ZalviriaWebService.manager(this).postOppoProduct(gatherFormData()).subscribe(new Action1<Response<WWWGenericResponse>>()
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
				onSubmitFailure(throwable);
			}

		});
	}

	private void onSubmitResponse(Response<WWWGenericResponse> holder)
	{
		if (holder.isSuccessful())
		{
			WWWGenericResponse response = holder.body();
			// Success is judged by the result string, compared without regard to case, not by
			// procresult.
			if ("true".equalsIgnoreCase(response.result))
			{
				hideLoadingDialogue();
				Toast.makeText(this, "Product created successfully!", Toast.LENGTH_SHORT).show();
				finish();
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

	public void onError(String error)
	{
		hideLoadingDialogue();
		String toastMessage = "Failed to create the product";
		if (error != null)
		{
			toastMessage = error;
		}
		Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
	}

	private void onSubmitFailure(Throwable error)
	{
		onError(null);
	}

	public String gatherFormData()
	{
		String name = productName.getText().toString();
		// The code comes from the downloaded list by name. If the list has not loaded or no name
		// matches, the code is null, and org.json's put with a null value leaves prod_id out of
		// the JSON.
		String code = getCodeForName(crmProductList, name);
		String revenue = productRevenue.getText().toString();
		try
		{
			JSONObject product = new JSONObject();
			if (!name.isEmpty())
			{
				product.put("prod_name", name);
			}
			if (!name.isEmpty())
			{
				product.put("revenue", revenue);
			}
			Date currentTime = new Date();
			// The pattern gives a date, a literal T and the time, followed by a numeric zone
			// offset such as +0100. It uses the device's default time zone and locale.
			String dateStr = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ").format(currentTime);
			product.put("createdate", dateStr);
			product.put("opporid", opporId);
			product.put("prod_id", code);


			JSONObject main = new JSONObject();
			main.put("main", product);
			return main.toString();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the code of the first entry whose name equals the given name, ignoring case. It
	 * returns null when either argument is null or nothing matches.
	 */
	public String getCodeForName(List<CrmGeneralObject> types, String name)
	{
		if (types != null && name != null)
		{
			for (CrmGeneralObject type : types)
			{
				if (name.equalsIgnoreCase(type.getName()))
				{
					return type.getCode();
				}
			}
		}
		return null;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Only the finger-up event opens the selector, so a single tap shows a single dialog.
		// Returning false leaves the event to the view's own handling.
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_UP:
				ArrayList<String> opporNames = new ArrayList<>();
				String title = getResources().getString(R.string.crm_select_product);
				// the product list stays null until the download has succeeded
				if (productName != null && crmProductList != null && v.getId() == productName.getId())
				{
					for (CrmGeneralObject opporType : crmProductList)
					{
						opporNames.add(opporType.getName());
					}
					Util.showDialogSelector(this, productName, opporNames, title);
				}
				break;
			default:
				break;
		}
		return false;
	}
}
