/*
 * Carries two untyped references so that one Action1 class can feed either the products adapter's
 * handler or the edit fragment's error handler, selected by kind.
 */
package com.zalviria.zalviria_android.crm;

import com.zalviria.networklib.models.CrmProduct;
import com.zalviria.networklib.models.WWWGenericResponse;

import data.ProductResult;

import rx.functions.Action1;

public final class ProductCallback implements Action1 {
    // selects which handler receives the emitted value
    public final int kind;
    /**
     * target and item are stored as Object and cast only in call. Their real types depend on kind,
     * so the caller must pass both to match the kind it chooses.
     */
    public final Object target;
    public final Object item;

    public ProductCallback(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void call(Object value) {
        // Kind 0 expects an adapter, a CrmProduct and a ProductResult. Any other kind expects the
        // edit fragment, a WWWGenericResponse and a Throwable.
        switch (kind) {
            case 0:
                CrmOpportunityProductsActivity$1$1.onProductResponse((CrmOpportunityProductsAdapter) target, (CrmProduct) item, (ProductResult) value);
                return;
            default:
                CRMEditOpportunityFragment.onResponseError((CRMEditOpportunityFragment) target, (WWWGenericResponse) item, (Throwable) value);
                return;
        }
    }
}
