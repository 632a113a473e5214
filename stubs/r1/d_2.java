// Stand-in for Google Mobile Ads' AdListener (banner events), under its obfuscated name.
package r1;

public abstract class d_2 {
    /** onAdFailedToLoad */
    public void e(j_2 error) {
    }

    /** onAdLoaded */
    public void h() {
    }
}
