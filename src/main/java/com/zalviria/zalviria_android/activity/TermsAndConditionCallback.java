/*
 * Covers both the success and the error side of loading a login declaration with one Action1
 * class, and the kind code picks the side. Kind 0 casts the value to WWWLoginDeclaration for the
 * loaded handler. Every other kind casts it to Throwable, so a value of the wrong type throws
 * ClassCastException.
 */
package com.zalviria.zalviria_android.activity;

import com.zalviria.networklib.models.WWWLoginDeclaration;

import rx.functions.Action1;

// Routes a result (kind 0) or an error (otherwise) to the activity.
public final class TermsAndConditionCallback implements Action1 {
    public final TermsAndConditionActivity activity;
    public final int kind;

    public TermsAndConditionCallback(TermsAndConditionActivity termsAndConditionActivity, int i) {
        this.kind = i;
        this.activity = termsAndConditionActivity;
    }

    @Override
    public final void call(Object obj) {
        TermsAndConditionActivity termsAndConditionActivity = this.activity;
        switch (this.kind) {
            case 0:
                TermsAndConditionActivity.onLoginDeclarationLoaded(termsAndConditionActivity, (WWWLoginDeclaration) obj);
                return;
            default:
                TermsAndConditionActivity.onLoginDeclarationError(termsAndConditionActivity, (Throwable) obj);
                return;
        }
    }
}
