// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener, under its obfuscated name.
package r1;

public interface n_2 {
    void a(i2.b_2 reward);
}
