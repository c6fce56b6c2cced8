/*
 * Hands a loaded ArrayList from an Rx stream to one of two static BaseFragment handlers, picked by
 * the kind given at construction.
 */
package com.zalviria.zalviria_android.fragment;

import java.util.ArrayList;

import rx.functions.Action1;

public final class BaseFragmentListAction implements Action1 {
    public final int kind;
    public final BaseFragment fragment;

    public BaseFragmentListAction(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void call(Object obj) {
        int i = this.kind;
        BaseFragment fragment = this.fragment;
        // Both branches cast to ArrayList. Kind 0 goes to the data-list handler and any other kind
        // goes to the item-list handler.
        switch (i) {
            case 0:
                BaseFragment.onDataListLoaded(fragment, (ArrayList) obj);
                return;
            default:
                BaseFragment.onItemListLoaded(fragment, (ArrayList) obj);
                return;
        }
    }
}
