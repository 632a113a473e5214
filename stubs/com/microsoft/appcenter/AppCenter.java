// Stand-in for Microsoft App Center's entry class, AppCenter.
package com.microsoft.appcenter;

import android.app.Application;

public class AppCenter {
    private static String appSecret;
    private static String countryCode;

    /**
     * Only keeps the secret; unlike the SDK, no listed service is started.
     */
    public static void start(Application application, String secret, Class<?>... services) {
        appSecret = secret;
    }

    public static void setCountryCode(String country) {
        countryCode = country;
    }
}
