/*
 * Turns a list of CRM products into list rows showing each product's name and revenue, reusing row
 * views through a holder stored in the view's tag. The list is never null, because the constructor
 * and setCrmProducts replace a null argument with an empty list.
 */
package com.zalviria.zalviria_android.crm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalviria.networklib.models.CrmProduct;
import com.zalviria.zalviria_android.R;

import java.util.ArrayList;
import java.util.List;

public class CrmOpportunityProductsAdapter extends BaseAdapter
{
	private List<CrmProduct> crmProducts;

	public CrmOpportunityProductsAdapter()
	{
		super();
		setCrmProducts(null);
	}

	@Override
	public int getCount()
	{
		return crmProducts.size();
	}

	@Override
	public CrmProduct getItem(int position)
	{
		return crmProducts.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		CrmProduct item = getItem(position);
		// The item id is the hash of the product id, so the product id must be non-null. Two
		// products with equal ids share an item id.
		return item.getProd_id().hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_crm_product, parent, false);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.row_crm_product_name);
			holder.tvRevenue = convertView.findViewById(R.id.row_crm_product_revenue);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		CrmProduct product = getItem(position);
		holder.tvName.setText(product.getProd_name());
		holder.tvRevenue.setText(product.getRevenue());

		return convertView;
	}

	public void removeProduct(CrmProduct item)
	{
		if (item != null)
		{
			// remove matches by equals, so only an element equal to the item is dropped.
			// notifyDataSetChanged then redraws the list.
			crmProducts.remove(item);
			notifyDataSetChanged();
		}
	}

	public void setCrmProducts(List<CrmProduct> products)
	{
		if (products != null)
		{
			// The given list is kept, not copied, so changes made to it elsewhere show on the next
			// redraw.
			crmProducts = products;
		}
		else
		{
			crmProducts = new ArrayList<>();
		}
		notifyDataSetChanged();
	}

	public static class ViewHolder
	{
		TextView tvName;
		TextView tvRevenue;
	}
}
