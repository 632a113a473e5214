// Stand-in for Google Mobile Ads' FullScreenContentCallback, under its obfuscated name.
package r1;

public abstract class i_2 {
    /** onAdDismissedFullScreenContent */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c(a_2 error) {
    }

    /** onAdShowedFullScreenContent */
    public void e() {
    }
}
