// Stand-in for Microsoft App Center's com.microsoft.appcenter.crashes.Crashes. Offline, nothing is
// sent.
package com.microsoft.appcenter.crashes;

public class Crashes {
    public static void trackError(Throwable error) {
    }
}
