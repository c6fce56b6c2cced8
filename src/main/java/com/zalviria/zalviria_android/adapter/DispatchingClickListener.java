/*
 * Routes a view click to one of two static handlers, chosen by the kind fixed at construction, and
 * passes target and extra cast to the types that handler expects.
 */
package com.zalviria.zalviria_android.adapter;

import android.content.Context;
import android.view.View;

import com.zalviria.networklib.models.ZalviriaStaffItemResponse;
import com.zalviria.zalviria_android.common.DirectoryOrganizationChartItem;

public final class DispatchingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public DispatchingClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kind 0 expects a String target and a ZalviriaStaffItemResponse extra. Every other
            // kind falls to the org-chart handler, so a mismatched pairing fails with
            // ClassCastException when the view is clicked.
            case 0:
                DirectoryAdapter.handleStaffClick((String) target, (ZalviriaStaffItemResponse) extra, v);
                return;
            default:
                DirectoryOrganizationChartItem.openOrgChart((DirectoryOrganizationChartItem) target, (Context) extra, v);
        }
    }
}
