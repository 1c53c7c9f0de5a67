// Stand-in helper for firebase-auth: recognises e-mail sign-in links (mode=signIn with an oobCode),
// also when wrapped in a Dynamic Link's "link" parameter, as the real ActionCodeUrl parser does.
package com.google.firebase.auth;

import android.net.Uri;

final class EmailLinks {
    private EmailLinks() {}

    static boolean isSignInLink(String link) {
        if (link == null || link.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(link);
        for (int depth = 0; depth < 3 && uri != null; depth++) {
            try {
                String mode = uri.getQueryParameter("mode");
                String oobCode = uri.getQueryParameter("oobCode");
                if ("signIn".equals(mode) && oobCode != null && !oobCode.isEmpty()) {
                    return true;
                }
                String inner = uri.getQueryParameter("link");
                if (inner == null) {
                    inner = uri.getQueryParameter("deep_link_id");
                }
                uri = inner == null ? null : Uri.parse(inner);
            } catch (UnsupportedOperationException notHierarchical) {
                return false;
            }
        }
        return false;
    }
}
