/*
 * Adds stored page data and environment selection on top of the shared config file.
 */
package sdui.sdui.com.sdui30;

import android.content.Context;

public class Utils extends SharedConfigStore {
    Utils(Context context) {
        super(context);
    }

    String loadDATA() {
        return preferences.getString("data", null);
    }

    void saveDATAFromDevice(String dataJSON) {
        preferences.edit().putString("data", dataJSON).apply();
    }

    Environment getEnvironment() {
        try {
            // An unset key reads as "PRODUCTION". A stored name that matches no constant, such as
            // "?", makes valueOf throw and also falls back to PRODUCTION.
            return Environment.valueOf(preferences.getString("environment", "PRODUCTION"));
        } catch (IllegalArgumentException e) {
            return Environment.PRODUCTION;
        }
    }

    void saveEnvironmentKey(String environmentName) {
        // Stores the name unchecked, so it is validated only when getEnvironment reads it back.
        preferences.edit().putString("environment", environmentName).apply();
    }
}
