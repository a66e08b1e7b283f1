/*
 * Acts as the bridge object whose annotated methods a WebView page calls to load and save data,
 * switch the stored environment, share text, read version and branding, and ask for permissions.
 * The context must be both a Context and a JavascriptInterfaceHandler, so the bridge can start
 * activities and hand permission and load-finished callbacks back to the hosting screen. Data and
 * environment storage go through one Utils built from that same context.
 */
package sdui.sdui.com.sdui30;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

import io.sentry.Sentry;

import org.json.JSONException;
import org.json.JSONObject;

public class JavascriptInterfaceHelper<T extends Context & JavascriptInterfaceHandler> {
    T mContext;
    Utils utils;

    JavascriptInterfaceHelper(T context) {
        mContext = context;
        utils = new Utils(mContext);
    }

    @JavascriptInterface
    public String loadDATA() {
        return utils.loadDATA();
    }

    @JavascriptInterface
    public void saveDATAFromDevice(String dataJSON) {
        utils.saveDATAFromDevice(dataJSON);
    }

    @JavascriptInterface
    public String loadURL() {
        return utils.getEnvironment().name();
    }

    @JavascriptInterface
    public void saveURL(String environmentName) {
        utils.saveEnvironmentKey(environmentName);
        // Recreates the activity right after storing the key, so the page is rebuilt with the
        // newly chosen environment.
        this.reloadActivity();
    }

    @JavascriptInterface
    public void reloadActivity() {
        // The cast requires the context to be an Activity, and recreate is posted to the UI thread
        // because bridge calls arrive on a WebView background thread.
        final Activity activity = ((Activity) mContext);

        class Reload implements Runnable {
            Activity activity;

            Reload(Activity a) {
                activity = a;
            }

            public void run() {
                activity.recreate();
            }
        }
        activity.runOnUiThread(new Reload(activity));
    }

    @JavascriptInterface
    public void share(String data) {
        String text = "";
        // If the payload is not JSON or has no "text" key, the error goes to Sentry and an empty
        // string is shared instead.
        try {
            JSONObject jsonObject = new JSONObject(data);
            text = jsonObject.getString("text");
        } catch (JSONException e) {
            Sentry.captureException(e);
        }

        Intent share = new Intent();

        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.setType("text/plain");

        Intent chooser = Intent.createChooser(share, null);

        mContext.startActivity(chooser);
    }

    @JavascriptInterface
    public String version() {
        try {
            return mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Sentry.captureException(e);
            // The page receives this fixed string when the package lookup fails.
            return "not found";
        }
    }

    @JavascriptInterface
    public String branding() {
        String flavor = BuildConfig.FLAVOR;
        // A null, empty or "sdui" flavor reports DEFAULT, while "konecto-sdui" becomes
        // "KONECTO-SDUI".
        if (isDefaultBranding(flavor)) {
            return "DEFAULT";
        }
        return BuildConfig.FLAVOR.toUpperCase();
    }


    private boolean isDefaultBranding(String flavor) {
        return flavor == null || flavor.isEmpty() || "sdui".equals(flavor);
    }

    @JavascriptInterface
    public boolean isAndroid() {
        return true;
    }


    @JavascriptInterface
    public String packageName() {
        return BuildConfig.APPLICATION_ID;
    }

    @JavascriptInterface
    public String getFirebaseToken() {
        return new SharedConfigStore(mContext).getFCMToken();
    }

    @JavascriptInterface
    public void requestPermissionAgain(String permission) {
        if (permission == null) {
            return;
        }

        // A null permission is ignored, and every other request is made with request code 0.
        this.mContext.requestPermissionAgain(permission, 0);
    }

    @JavascriptInterface
    public void requestPushNotificationPermission() {
        this.mContext.askNotificationPermission();
    }

    @JavascriptInterface
    public void Load() {
        this.mContext.bridgeFinishedLoading();
    }
}
