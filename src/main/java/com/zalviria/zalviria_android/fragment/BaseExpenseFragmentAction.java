/*
 * Passes each value an Rx stream hands to call on to a static BaseExpenseFragment handler, and the
 * int kind set at construction chooses which handler runs.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import rx.functions.Action1;

public final class BaseExpenseFragmentAction implements Action1 {
    public final int kind;
    public final BaseExpenseFragment fragment;

    public BaseExpenseFragmentAction(BaseExpenseFragment baseExpenseFragment, int i) {
        this.kind = i;
        this.fragment = baseExpenseFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        BaseExpenseFragment fragment = this.fragment;
        // Kind 0 casts the value to Throwable for the photo-names error path. Any other kind casts
        // it to ArrayList for the currency list.
        switch (i) {
            case 0:
                BaseExpenseFragment.handlePhotoNamesError(fragment, (Throwable) obj);
                return;
            default:
                BaseExpenseFragment.handleCurrencyListLoaded(fragment, (ArrayList) obj);
                return;
        }
    }
}
