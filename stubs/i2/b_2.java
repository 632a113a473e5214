// Stand-in for Google Mobile Ads' RewardItem, under its obfuscated name.
package i2;

public interface b_2 {
}
