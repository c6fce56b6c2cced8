package com.zalviria.zalviria_android.activity;

import com.zalviria.networklib.models.ZalviriaGetHomeResponse;

import java.util.ArrayList;

import rx.functions.Action1;

// Routes a loaded result to the activity handler selected by kind.
public final class UserProfileCallback implements Action1 {
    public final UserProfileActivity activity;
    public final int kind;

    /**
     * The kind must match which stream this callback is subscribed to.
     */
    public UserProfileCallback(UserProfileActivity userProfileActivity, int i) {
        this.kind = i;
        this.activity = userProfileActivity;
    }

    @Override
    public final void call(Object obj) {
        UserProfileActivity userProfileActivity = this.activity;
        // Kind 0 expects a ZalviriaGetHomeResponse (the profile); any other kind expects an ArrayList, and a wrong type
        // throws ClassCastException on the cast.
        switch (this.kind) {
            case 0:
                UserProfileActivity.onProfileResult(userProfileActivity, (ZalviriaGetHomeResponse) obj);
                return;
            default:
                UserProfileActivity.onListResult(userProfileActivity, (ArrayList) obj);
                return;
        }
    }
}
