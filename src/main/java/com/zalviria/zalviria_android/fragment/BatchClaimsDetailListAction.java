/*
 * Feeds an ArrayList from an Rx stream into a static BatchClaimsDetailFragment handler, and the
 * construction-time kind chooses between the unused cash advance list and the refreshed items.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import rx.functions.Action1;

public final class BatchClaimsDetailListAction implements Action1 {
    public final int kind;
    public final BatchClaimsDetailFragment fragment;

    public BatchClaimsDetailListAction(BatchClaimsDetailFragment batchClaimsDetailFragment, int i) {
        this.kind = i;
        this.fragment = batchClaimsDetailFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        BatchClaimsDetailFragment fragment = this.fragment;
        // Any kind other than 0 lands in the refreshed-items handler, and both branches need the
        // value to be an ArrayList.
        switch (i) {
            case 0:
                BatchClaimsDetailFragment.setUnusedCashAdvanceList(fragment, (ArrayList) obj);
                return;
            default:
                BatchClaimsDetailFragment.applyRefreshedItems(fragment, (ArrayList) obj);
                return;
        }
    }
}
