/*
 * Turns a dialog click into a call on a static fragment handler, and kind decides which fragment
 * type the stored reference is cast to.
 */
package com.zalviria.zalviria_android.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public DialogClickAction(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 needs a BatchClaimsDetailFragment and any other kind needs a CheckListFragment.
        // The dialog and the clicked index are passed through unchanged.
        switch (this.kind) {
            case 0:
                BatchClaimsDetailFragment.selectUnusedCashAdvance((BatchClaimsDetailFragment) this.fragment, dialogInterface, i);
                return;
            default:
                CheckListFragment.onRangeSelected((CheckListFragment) this.fragment, dialogInterface, i);
                return;
        }
    }
}
