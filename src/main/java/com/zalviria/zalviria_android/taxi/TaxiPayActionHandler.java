/*
 * Routes RxJava emissions into static TaxiPayFragment handlers, choosing the handler by an integer
 * kind that is fixed at construction, so one class serves two subscriptions.
 */
package com.zalviria.zalviria_android.taxi;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.zalviria.networklib.models.WWWGetTaxiDeclarationResponse;

import rx.functions.Action1;

public final class TaxiPayActionHandler implements Action1 {
    // 0 handles a loaded declaration, any other value a text change
    public final int kind;
    public final TaxiPayFragment fragment;

    public TaxiPayActionHandler(TaxiPayFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void call(Object object) {
        // The object is cast to the type the chosen handler expects, so a value of the other type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                TaxiPayFragment.showTaxiDeclaration(this.fragment, (WWWGetTaxiDeclarationResponse) object);
                return;
            default:
                TaxiPayFragment.onRegistrationNoChanged(this.fragment, (TextViewTextChangeEvent) object);
                return;
        }
    }
}
