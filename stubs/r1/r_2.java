// Stand-in for Google Mobile Ads' RequestConfiguration and its Builder (a_2), under their
// obfuscated names.
package r1;

import java.util.List;

public class r_2 {
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    private r_2(String maxAdContentRating, List<String> testDeviceIds) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    public static class a_2 {
        private String maxAdContentRating;
        private List<String> testDeviceIds;

        /** setMaxAdContentRating */
        public a_2 b(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        /** setTestDeviceIds */
        public a_2 c(List<String> ids) {
            testDeviceIds = ids;
            return this;
        }

        /** build */
        public r_2 a() {
            return new r_2(maxAdContentRating, testDeviceIds);
        }
    }
}
