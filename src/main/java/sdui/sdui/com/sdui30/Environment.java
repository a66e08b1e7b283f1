/*
 * Maps each deployment environment to the base URL the activity loads at startup.
 */
package sdui.sdui.com.sdui30;

public enum Environment {
    PRODUCTION("https://sdui.example.com/"),
    STAGING("https://staging.sdui.example.com/");

    final String url;

    Environment(String url) {
        this.url = url;
    }
}
