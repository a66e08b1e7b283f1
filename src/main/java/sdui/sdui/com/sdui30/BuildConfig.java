package sdui.sdui.com.sdui30;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sdui.konecto";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "konecto-sdui";
  public static final int VERSION_CODE = 85;
  public static final String VERSION_NAME = "3.5";
}
