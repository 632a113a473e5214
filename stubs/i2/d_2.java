// Stand-in for Google Mobile Ads' RewardedAdLoadCallback, under its obfuscated name. onAdLoaded is
// b(Object), as the project overrides it.
package i2;

public abstract class d_2 {
    /** onAdFailedToLoad */
    public void a(r1.j_2 error) {
    }

    /** onAdLoaded, given the i2.c_2 */
    public void b(Object ad) {
    }
}
