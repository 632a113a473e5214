// Stand-in for Google Mobile Ads' AdSize, under its obfuscated name.
package r1;

import android.content.Context;

public class f_2 {
    private final int width;

    private f_2(int width) {
        this.width = width;
    }

    /** The anchored adaptive banner size for a width (-1: full width). */
    public static f_2 c(Context context, int width) {
        return new f_2(width);
    }
}
