/*
 * Lets a TaxiPayFragment receive a submit outcome through two interfaces: as an RxJava action the
 * emitted response goes to showSubmitResult, and as a SingleOperationListener it triggers
 * closeAfterSubmit.
 */
package com.zalviria.zalviria_android.taxi;

import retrofit2.Response;

import com.zalviria.zalviria_android.util.SingleOperationListener;

import rx.functions.Action1;

public final class TaxiPayOperationListener implements SingleOperationListener, Action1 {
    public final TaxiPayFragment fragment;

    public TaxiPayOperationListener(TaxiPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object object) {
        // The emitted value must be a retrofit2 Response or the cast throws.
        TaxiPayFragment.showSubmitResult(this.fragment, (Response) object);
    }

    @Override
    public void opPerformed() {
        TaxiPayFragment.closeAfterSubmit(this.fragment);
    }
}
