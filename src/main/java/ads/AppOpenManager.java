package ads;

import ixvelio.app.remove.ads.admob.OpenAdsManager;

/** Static entry to the app-open ad manager for code that has no reference to it. */
public final class AppOpenManager {
    private AppOpenManager() {}

    /** Lets the next foreground show an app-open ad again; nothing happens before the manager exists. */
    public static void reset() {
        OpenAdsManager manager = OpenAdsManager.getCurrent();
        if (manager != null) {
            manager.resetShowState();
        }
    }
}
