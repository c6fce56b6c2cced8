// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging is not on
// Maven Central and needs Google Play services on a device): a plain service that binds to nothing,
// so a subclass can be declared, created and run; no push message ever arrives here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
