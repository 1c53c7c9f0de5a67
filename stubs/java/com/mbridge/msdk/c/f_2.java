// Stand-in for com.mbridge.msdk.c.f_2, an internal class of the Mintegral SDK under the shrunk name
// the app's code uses: the settings store, b(appId) giving an app's settings (see e_2).
package com.mbridge.msdk.c;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    private final Map<String, e_2> settings = new HashMap<>();

    public synchronized e_2 b(String appId) {
        String key = appId == null ? "" : appId;
        e_2 setting = settings.get(key);
        if (setting == null) {
            setting = new e_2(key);
            settings.put(key, setting);
        }
        return setting;
    }
}
