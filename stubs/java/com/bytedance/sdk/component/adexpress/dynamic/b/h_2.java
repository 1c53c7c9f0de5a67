// Stand-in for com.bytedance.sdk.component.adexpress.dynamic.b.h_2, an internal class of the Pangle
// SDK under the shrunk name the app's code uses: a node of a dynamic ad layout, whose j() gives the
// node's values and b() on those its text. Pangle ads never load in this build.
package com.bytedance.sdk.component.adexpress.dynamic.b;

public class h_2 {
    private final Values values;

    public h_2(String text) {
        this.values = new Values(text);
    }

    public Values j() {
        return values;
    }

    public static class Values {
        private final String text;

        Values(String text) {
            this.text = text;
        }

        public String b() {
            return text;
        }
    }
}
