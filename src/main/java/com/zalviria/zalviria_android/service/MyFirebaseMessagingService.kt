/*
 * Firebase messaging service subclass that only declares a log tag.
 */
package com.zalviria.zalviria_android.service

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService : FirebaseMessagingService() {

    val TAG = "MessagingService"
}
