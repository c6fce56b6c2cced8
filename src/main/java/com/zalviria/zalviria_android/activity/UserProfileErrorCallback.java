/*
 * Covers the error side of two user profile loads with one Action1 class. Kind 0 passes the
 * Throwable to the profile error handler and any other kind to the list error handler.
 * UserProfileCallback maps the same kind codes to the matching success handlers.
 */
package com.zalviria.zalviria_android.activity;

import rx.functions.Action1;

// Routes an error to the activity handler selected by kind.
public final class UserProfileErrorCallback implements Action1 {
    public final UserProfileActivity activity;
    public final int kind;

    public UserProfileErrorCallback(UserProfileActivity userProfileActivity, int i) {
        this.kind = i;
        this.activity = userProfileActivity;
    }

    @Override
    public final void call(Object obj) {
        UserProfileActivity userProfileActivity = this.activity;
        switch (this.kind) {
            case 0:
                UserProfileActivity.onProfileError(userProfileActivity, (Throwable) obj);
                return;
            default:
                UserProfileActivity.onListError(userProfileActivity, (Throwable) obj);
                return;
        }
    }
}
