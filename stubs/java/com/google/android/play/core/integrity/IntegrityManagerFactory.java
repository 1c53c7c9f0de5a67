// Stand-in for com.google.android.play.core.integrity.IntegrityManagerFactory (Play Integrity).
package com.google.android.play.core.integrity;

import android.content.Context;

public class IntegrityManagerFactory {
    private IntegrityManagerFactory() {}

    public static StandardIntegrityManager createStandard(Context context) {
        Context app = context.getApplicationContext();
        return new StandInStandardIntegrityManager(app != null ? app : context);
    }
}
