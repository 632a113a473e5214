// Stand-in for Google Mobile Ads' LoadAdError, under its obfuscated name.
package r1;

public class j_2 extends a_2 {
    public j_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer to every load while offline (code 3 is ERROR_CODE_NO_FILL). */
    public static j_2 noFill() {
        return new j_2(3, "No fill.", "com.google.android.gms.ads");
    }
}
