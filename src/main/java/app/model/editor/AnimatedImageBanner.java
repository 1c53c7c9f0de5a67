/*
 * Banner subtype carrying an original, a processing and a result image URL, a deeplink and an
 * optional headline. Value equality and toString cover all five fields.
 */
package app.model.editor;


import kotlin.jvm.internal.Intrinsics;

public final class AnimatedImageBanner extends Banner {

    public final String originalImageUrl;

    public final String processingImageUrl;

    public final String resultImageUrl;

    public final String deeplink;

    public final HeadlineOption headlineOption;


    /**
     * Nothing here is checked for null, but hashCode calls originalImageUrl.hashCode() directly.
     * That field must therefore be non-null before the banner is hashed or put in a hash-based
     * collection.
     */
    public AnimatedImageBanner(String str, String str2, String str3, String str4, HeadlineOption headlineOption) {
        this.originalImageUrl = str;
        this.processingImageUrl = str2;
        this.resultImageUrl = str3;
        this.deeplink = str4;
        this.headlineOption = headlineOption;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimatedImageBanner)) {
            return false;
        }
        AnimatedImageBanner animatedImageBanner = (AnimatedImageBanner) obj;
        // headlineOption is compared through HeadlineOption.equals, so two headlines with equal
        // fields count as the same.
        if (!Intrinsics.areEqual(this.originalImageUrl, animatedImageBanner.originalImageUrl) || !Intrinsics.areEqual(this.processingImageUrl, animatedImageBanner.processingImageUrl) || !Intrinsics.areEqual(this.resultImageUrl, animatedImageBanner.resultImageUrl) || !Intrinsics.areEqual(this.deeplink, animatedImageBanner.deeplink) || !Intrinsics.areEqual(this.headlineOption, animatedImageBanner.headlineOption)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31. A null processing URL, result URL
        // or headline adds 0. The deeplink is folded in the same way, as (hashCode + h) * 31.
        int iHashString = this.originalImageUrl.hashCode() * 31;
        String str = this.processingImageUrl;
        int iA = (iHashString + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.resultImageUrl;
        int iA2 = ((this.deeplink != null ? this.deeplink.hashCode() : 0) + (iA + (str2 != null ? str2.hashCode() : 0)) * 31) * 31;
        HeadlineOption headlineOption = this.headlineOption;
        return iA2 + (headlineOption != null ? headlineOption.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.originalImageUrl;
        String str2 = this.processingImageUrl;
        String str3 = this.resultImageUrl;
        String str4 = this.deeplink;
        HeadlineOption headlineOption = this.headlineOption;
        StringBuilder sb = new StringBuilder("AnimatedImageBanner(originalImageUrl=");
        sb.append(str);
        sb.append(", processingImageUrl=");
        sb.append(str2);
        sb.append(", resultImageUrl=");
        sb.append(str3);
        sb.append(", deeplink=");
        sb.append(str4);
        sb.append(", headlineOption=");
        sb.append(headlineOption);
        sb.append(")");
        return sb.toString();
    }
}
