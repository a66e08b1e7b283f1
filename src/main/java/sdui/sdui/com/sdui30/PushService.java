/*
 * Persists every newly issued Firebase messaging token so the page bridge can later read it.
 */
package sdui.sdui.com.sdui30;

import com.google.firebase.messaging.FirebaseMessagingService;

public class PushService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        new SharedConfigStore(this).saveFCMToken(token);
    }
}
