/*
 * Sends a Throwable from an Rx stream to one of two static OTPermissionFragment error handlers,
 * picked by the kind stored at construction.
 */
package com.zalviria.zalviria_android.fragment;

import rx.functions.Action1;

public final class OTPermissionAction implements Action1 {
    public final int kind;
    public final OTPermissionFragment fragment;

    public OTPermissionAction(OTPermissionFragment oTPermissionFragment, int i) {
        this.kind = i;
        this.fragment = oTPermissionFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        OTPermissionFragment fragment = this.fragment;
        // Kind 0 is the currency-string load failure, and any other value goes to the general load
        // error handler.
        switch (i) {
            case 0:
                OTPermissionFragment.onCurrStrError(fragment, (Throwable) obj);
                return;
            default:
                OTPermissionFragment.onLoadError(fragment, (Throwable) obj);
                return;
        }
    }
}
