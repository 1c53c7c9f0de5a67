// Stand-in for com.mbridge.msdk.foundation.same.report.s_2, an internal class of the Mintegral SDK
// under the shrunk name the app's code uses: the parameters of one report, built by s_2.a_2. No
// report is ever sent from this build.
package com.mbridge.msdk.foundation.same.report;

public class s_2 {
    private final String key;

    s_2(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** Builder: new a_2(key).a() gives the report parameters for that key. */
    public static class a_2 {
        private final String key;

        public a_2(String key) {
            this.key = key;
        }

        public s_2 a() {
            return new s_2(key);
        }
    }
}
