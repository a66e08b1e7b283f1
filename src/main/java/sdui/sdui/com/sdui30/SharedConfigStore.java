/*
 * Wraps the private "config" SharedPreferences file that holds the Firebase token. Utils extends
 * this class to keep page data and the environment in the same file.
 */
package sdui.sdui.com.sdui30;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedConfigStore {
    SharedPreferences preferences;

    SharedConfigStore(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    String getFCMToken() {
        // Returns null until a token has been saved.
        return preferences.getString("fcmToken", null);
    }

    void saveFCMToken(String token) {
        preferences.edit().putString("fcmToken", token).apply();
    }
}
