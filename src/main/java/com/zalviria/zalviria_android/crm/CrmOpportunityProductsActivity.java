/*
 * Shows the products attached to one opportunity and lets the user remove one or open a screen to
 * add one. The opportunity id comes from the starting intent and is passed on to the add screen
 * under the same key string. The list is fetched again in every onResume, so a product added on
 * the other screen appears on return. A long press asks for confirmation and sends a delete for
 * the product id. The row is removed from the adapter only once the reply has a body.
 */
package com.zalviria.zalviria_android.crm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zalviria.networklib.models.CrmProduct;
import com.zalviria.networklib.models.WWWGetOppoProductsResponse;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.activity.BaseAppCompatActivity;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

import okhttp3.ResponseBody;

import java.io.IOException;

import rx.Observable;
import rx.functions.Action1;

public class CrmOpportunityProductsActivity extends BaseAppCompatActivity
{
	/**
	 * Intent key for the opportunity id. CrmOpportunityNewProductActivity reads the same string.
	 */
	public final static String OPPORTUNITY_ID = "opportunity_id";
	private CrmOpportunityProductsAdapter adapter;
	private String opporId;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crm_opportunity_products);

		Intent intent = getIntent();
		opporId = intent.getStringExtra(OPPORTUNITY_ID);

		ListView listView = findViewById(R.id.crm_products);
		adapter = new CrmOpportunityProductsAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id)
			{
				CrmOpportunityProductsAdapter adapter = (CrmOpportunityProductsAdapter) parent.getAdapter();

				final CrmProduct item = adapter.getItem(position);
				if (item != null)
				{
					String prod_name = item.getProd_name();
					new AlertDialog.Builder(view.getContext(), R.style.WF_AlertDialog)
							.setMessage("Remove " + prod_name + "?")
							.setCancelable(true)
							.setPositiveButton("Yes", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									Observable<ResponseBody> response = ZalviriaWebService.manager(CrmOpportunityProductsActivity.this).deleteOppoProduct(item.getProd_id());
									// The error handler ignores failures, so a failed delete leaves the row
									// in place with no message.
									response.subscribe(new Action1<ResponseBody>()
									{
										@Override
										public void call(ResponseBody responseBody)
										{
											onDeleteResponse(adapter, item, responseBody);
										}
									}, new Action1<Throwable>()
									{
										@Override
										public void call(Throwable throwable)
										{
											throwable.printStackTrace();
										}
									});
								}
							})
							.setNegativeButton("No", null)
							.create().show();
				}
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_add, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home goes back, action_add opens the new-product screen for this opportunity, and any
		// other item is passed to the base class.
		switch (item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.action_add:
				Intent intent = new Intent(this, CrmOpportunityNewProductActivity.class);
				intent.putExtra("opportunity_id", opporId);
				startActivity(intent);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		ZalviriaWebService.manager(this).getOppoProducts(opporId).subscribe(new Action1<WWWGetOppoProductsResponse>()
		{
			@Override
			public void call(WWWGetOppoProductsResponse getOppoProductsResponse)
			{
				onProductsFetched(getOppoProductsResponse);
			}
		}, new Action1<Throwable>()
		{
			@Override
			public void call(Throwable throwable)
			{
				onFetchFailure(throwable);
			}
		});
	}

	/**
	 * Any non-empty body counts as a successful delete; its content is not inspected. An empty
	 * body or an IOException while reading it leaves the row in the list.
	 */
	private static void onDeleteResponse(CrmOpportunityProductsAdapter adapter, CrmProduct item, ResponseBody responseBody)
	{
		try
		{
			String response = responseBody.string();
			if (response != null && response.length() > 0)
			{
				adapter.removeProduct(item);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	private void onProductsFetched(WWWGetOppoProductsResponse response)
	{
		// A null response gives the same message as a failed request. A response with a null list
		// clears the adapter, because setCrmProducts treats null as empty.
		if (response == null)
		{
			Toast.makeText(this, "Unable to fetch Opporunity Products", Toast.LENGTH_SHORT).show();
			return;
		}
		if (adapter != null)
		{
			adapter.setCrmProducts(response.getAadata());
		}
	}

	private void onFetchFailure(Throwable error)
	{
		Toast.makeText(this, "Unable to fetch Opporunity Products", Toast.LENGTH_SHORT).show();
	}
}
