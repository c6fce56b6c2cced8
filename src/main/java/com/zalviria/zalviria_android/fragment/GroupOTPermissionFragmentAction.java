/*
 * Routes an Rx callback value for a GroupOTPermissionFragment to either its currency-string error
 * handler or its loaded handler, selected by the kind fixed at construction.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.WWWCurrStr;

import rx.functions.Action1;

public final class GroupOTPermissionFragmentAction implements Action1 {
    public final int kind;
    public final GroupOTPermissionFragment fragment;

    public GroupOTPermissionFragmentAction(GroupOTPermissionFragment groupOTPermissionFragment, int i) {
        this.kind = i;
        this.fragment = groupOTPermissionFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        GroupOTPermissionFragment fragment = this.fragment;
        // Kind 0 expects a Throwable and any other kind expects a WWWCurrStr, so the kind must
        // match what the stream slot emits.
        switch (i) {
            case 0:
                GroupOTPermissionFragment.onCurrStrError(fragment, (Throwable) obj);
                return;
            default:
                GroupOTPermissionFragment.onCurrStrLoaded(fragment, (WWWCurrStr) obj);
                return;
        }
    }
}
