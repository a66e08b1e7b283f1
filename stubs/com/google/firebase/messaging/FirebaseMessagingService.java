// Stand-in for Firebase Cloud Messaging: makes a token when created.
package com.google.firebase.messaging;

public abstract class FirebaseMessagingService extends android.app.Service {
    @Override
    public void onCreate() {
        // Synchronous here, whereas Firebase delivers tokens asynchronously.
        onNewToken(java.util.UUID.randomUUID().toString());
    }

    public void onNewToken(String token) {
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
