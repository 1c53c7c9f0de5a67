/*
 * Banner subtype holding a Lottie animation URL, a deeplink and an optional headline. Value
 * equality, hash code and toString cover all three fields.
 */
package app.model.editor;


import kotlin.jvm.internal.Intrinsics;

public final class LottieBanner extends Banner {

    public final String lottieUrl;

    public final String deeplink;

    public final HeadlineOption headlineOption;


    /**
     * No argument is checked, but hashCode calls lottieUrl.hashCode() directly, so lottieUrl must
     * be non-null before the banner is hashed.
     */
    public LottieBanner(String str, String str2, HeadlineOption headlineOption) {
        this.lottieUrl = str;
        this.deeplink = str2;
        this.headlineOption = headlineOption;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LottieBanner)) {
            return false;
        }
        LottieBanner lottieBanner = (LottieBanner) obj;
        if (!Intrinsics.areEqual(this.lottieUrl, lottieBanner.lottieUrl) || !Intrinsics.areEqual(this.deeplink, lottieBanner.deeplink) || !Intrinsics.areEqual(this.headlineOption, lottieBanner.headlineOption)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (lottieUrl * 31 + deeplink) * 31 + headline, where a null deeplink or headline
        // adds 0.
        int iHashString = ((this.deeplink != null ? this.deeplink.hashCode() : 0) + this.lottieUrl.hashCode() * 31) * 31;
        HeadlineOption headlineOption = this.headlineOption;
        return iHashString + (headlineOption == null ? 0 : headlineOption.hashCode());
    }

    @Override
    public final String toString() {
        return "LottieBanner(lottieUrl=" + this.lottieUrl + ", deeplink=" + this.deeplink + ", headlineOption=" + this.headlineOption + ")";
    }
}
