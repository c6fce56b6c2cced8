/*
 * Implements two Rx roles. As a one-argument consumer, its kind picks among three static handlers
 * that need no fragment instance. As a two-argument function, it hands its pair of arguments to
 * PublicTransportFragment.sumAmounts.
 */
package com.zalviria.zalviria_android.fragment;

import com.zalviria.networklib.models.ZalviriaGetPhotoNameResponse;

import rx.functions.Action1;
import rx.functions.Func2;

public final class SearchFragmentCallback implements Action1, Func2 {
    public final int kind;

    public SearchFragmentCallback(int i) {
        this.kind = i;
    }

    /**
     * Both arguments must be CharSequences, and the handler's return value is passed back as the
     * function result. Kind plays no part here.
     */
    @Override
    public final Object call(Object arg1, Object arg2) {
        return PublicTransportFragment.sumAmounts((CharSequence) arg1, (CharSequence) arg2);
    }

    @Override
    public final void call(Object obj) {
        // Kind 0 expects a photo-name response, while kind 1 and all other values expect a
        // Throwable.
        switch (this.kind) {
            case 0:
                BaseFragment$8.onDeletePhotoSuccess((ZalviriaGetPhotoNameResponse) obj);
                return;
            case 1:
                OvertimeFragment.ignoreError((Throwable) obj);
                return;
            default:
                ProjectSearchFragment.handleLoadMoreError((Throwable) obj);
                return;
        }
    }
}
