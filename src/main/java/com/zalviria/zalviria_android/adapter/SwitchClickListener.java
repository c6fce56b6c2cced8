/*
 * Dispatches one click to one of four static handlers, chosen by the integer kind given at
 * construction. The stored target and argument are cast to the types that handler expects and are
 * passed on with the clicked view. Kinds 0, 1 and 2 each name a handler, and any other value goes
 * to the stock-take scan handler.
 */
package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalviria.networklib.models.ZalviriaStaffItemResponse;
import com.zalviria.zalviria_android.common.DirectoryOrganizationChartItem;
import com.zalviria.zalviria_android.common.DirectoryStaffProfileItem;
import com.zalviria.zalviria_android.stocktake.NewStockTakeItemActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchClickListener(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(final View view) {
        // The casts are unchecked until a click happens, so a target or argument of the wrong type
        // for its kind only fails then, with a ClassCastException. The order also differs by kind:
        // kind 1 takes the item as target and a Context as argument, while kind 2 takes the
        // Context as target and the item as argument.
        switch (kind) {
            case 0:
                DirectoryStaffAdapter.DirectoryStaffViewHolder.onStaffClicked(
                        (String) target, (ZalviriaStaffItemResponse) argument, view);
                break;
            case 1:
                DirectoryOrganizationChartItem.openOrgChartFromManager(
                        (DirectoryOrganizationChartItem) target, (Context) argument, view);
                break;
            case 2:
                DirectoryStaffProfileItem.onProfileClicked(
                        (Context) target, (DirectoryStaffProfileItem) argument, view);
                break;
            default:
                NewStockTakeItemActivity.onScanButtonClicked(
                        (NewStockTakeItemActivity) target, (ConstraintLayout) argument, view);
                break;
        }
    }
}
