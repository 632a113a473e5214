// Stand-in for Microsoft App Center's entry class (com.microsoft.appcenter.AppCenter), under its
// obfuscated name.
package o3;

import android.app.Application;

public class b_2 {
    private static String appSecret;
    private static String countryCode;

    /** start */
    public static void u(Application application, String secret, Class<?>... services) {
        appSecret = secret;
    }

    /** setCountryCode */
    public static void t(String country) {
        countryCode = country;
    }
}
