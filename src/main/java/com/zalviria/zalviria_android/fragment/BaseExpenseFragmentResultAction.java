/*
 * Forwards an Rx callback value to a static BaseExpenseFragment handler chosen by the kind stored
 * at construction, so one type can serve both a list result and an error.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import rx.functions.Action1;

public final class BaseExpenseFragmentResultAction implements Action1 {
    public final int kind;
    public final BaseExpenseFragment fragment;

    public BaseExpenseFragmentResultAction(BaseExpenseFragment baseExpenseFragment, int i) {
        this.kind = i;
        this.fragment = baseExpenseFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        BaseExpenseFragment fragment = this.fragment;
        // Kind 0 expects the flexi expense type list and any other kind expects a Throwable, so
        // the value's runtime type must match the kind or the cast fails.
        switch (i) {
            case 0:
                BaseExpenseFragment.handleFlexiExpenseTypesLoaded(fragment, (ArrayList) obj);
                return;
            default:
                BaseExpenseFragment.handleCurrencyListError(fragment, (Throwable) obj);
                return;
        }
    }
}
