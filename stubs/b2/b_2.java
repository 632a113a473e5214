// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback, under its obfuscated name. onAdLoaded
// is b(Object), as the project overrides it.
package b2;

public abstract class b_2 {
    /** onAdFailedToLoad */
    public void a(r1.j_2 error) {
    }

    /** onAdLoaded, given the b2.a_2 */
    public void b(Object ad) {
    }
}
