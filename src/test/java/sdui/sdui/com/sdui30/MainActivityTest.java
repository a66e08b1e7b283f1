/*
 * Robolectric tests that drive the activity through the bridge object it registers as "Android".
 * They check hidden-until-loaded display, persisted data and environment, sharing, app info,
 * permission requests and Firebase token delivery. Each test gets a fresh activity. bridge() idles
 * the main looper before fetching the interface, so posted main-thread work has run.
 */
package sdui.sdui.com.sdui30;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs the activity through create, start and resume, so the WebView exists and has
     * loaded its URL.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    JavascriptInterfaceHelper<?> bridge() {
        shadowOf(Looper.getMainLooper()).idle();
        return (JavascriptInterfaceHelper<?>) shadowOf(controller.get().webView).getJavascriptInterface("Android");
    }

    @Test
    public void start() {
        var webView = controller.get().webView;
        // A fresh store has no environment key, so the production URL is loaded and the view
        // starts hidden.
        assertEquals(Environment.PRODUCTION.url, shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.isShown());
        bridge().Load();
        assertTrue(webView.isShown());
    }

    @Test
    public void savedStateSurvivesRecreate() {
        bridge().saveDATAFromDevice("{}");
        bridge().saveURL("STAGING");
        assertEquals("{}", bridge().loadDATA());
        // Saving an environment is expected to reload the WebView with that environment's URL at
        // once.
        assertEquals(Environment.STAGING.url, shadowOf(controller.get().webView).getLastLoadedUrl());
        // An unknown name is stored as is, and reading it back should report PRODUCTION, as
        // getEnvironment's fallback does.
        bridge().saveURL("?");
        assertEquals("PRODUCTION", bridge().loadURL());
    }

    String shared(String json) {
        bridge().share(json);
        // The started intent is a chooser that wraps the actual send intent in EXTRA_INTENT, and
        // the shared text sits in EXTRA_TEXT.
        return shadowOf(controller.get()).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
                .getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void share() {
        assertEquals("hi", shared("{\"text\":\"hi\"}"));
        // Malformed JSON still shares, with empty text instead of an error.
        assertEquals("", shared("{"));
    }

    @Test
    public void appInfo() {
        assertEquals("3.5", bridge().version());
        assertEquals("KONECTO-SDUI", bridge().branding());
    }

    @Test
    public void permissions() {
        var activity = shadowOf(controller.get());
        bridge().requestPushNotificationPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", activity.getLastRequestedPermission().requestedPermissions[0]);
        bridge().requestPermissionAgain("p");
        // A null permission must not start a request, so "p" remains the last one asked for.
        bridge().requestPermissionAgain(null);
        assertEquals("p", activity.getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void firebaseToken() {
        // Creating the service makes the stub issue a random token, and the explicit call then
        // overwrites it with "t".
        Robolectric.buildService(PushService.class).create().get().onNewToken("t");
        assertEquals("t", bridge().getFirebaseToken());
    }
}
