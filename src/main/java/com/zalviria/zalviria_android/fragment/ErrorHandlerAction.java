/*
 * Sends a Throwable from an Rx stream to one of three static error handlers that need no fragment
 * instance, chosen by the kind given at construction.
 */
package com.zalviria.zalviria_android.fragment;

import rx.functions.Action1;

public final class ErrorHandlerAction implements Action1 {
    public final int kind;

    public ErrorHandlerAction(int i) {
        this.kind = i;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        // Kinds 0 and 1 pick specific handlers, and every other value falls to
        // CompanySearchFragment.logError.
        switch (i) {
            case 0:
                BaseFragment$8.onDeletePhotoError((Throwable) obj);
                return;
            case 1:
                BatchClaimsDetailFragment.logFormSettingsFailure((Throwable) obj);
                return;
            default:
                CompanySearchFragment.logError((Throwable) obj);
                return;
        }
    }
}
