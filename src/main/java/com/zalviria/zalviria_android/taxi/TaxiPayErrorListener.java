/*
 * Adapts TaxiPayFragment error handling to two callback interfaces: as an RxJava action it passes
 * an emitted Throwable to showSubmitError, and as a SingleOperationListener it calls
 * closeAfterDismiss.
 */
package com.zalviria.zalviria_android.taxi;

import com.zalviria.zalviria_android.util.SingleOperationListener;

import rx.functions.Action1;

public final class TaxiPayErrorListener implements SingleOperationListener, Action1 {
    public final TaxiPayFragment fragment;

    public TaxiPayErrorListener(TaxiPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object object) {
        TaxiPayFragment.showSubmitError(this.fragment, (Throwable) object);
    }

    @Override
    public void opPerformed() {
        TaxiPayFragment.closeAfterDismiss(this.fragment);
    }
}
