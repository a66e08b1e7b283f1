/*
 * Callbacks an activity provides for permission prompts and for revealing the page once the bridge
 * reports it has loaded.
 */
package sdui.sdui.com.sdui30;

public interface JavascriptInterfaceHandler {
    void requestPermissionAgain(String permission, int requestCode);

    void askNotificationPermission();

    void bridgeFinishedLoading();
}
