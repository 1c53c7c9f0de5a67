/*
 * Describes a banner headline: a mode, plus the title and the button title, each given both as a
 * resource id string and as literal text. equals, hashCode and toString use all five fields.
 */
package app.model.editor;


import kotlin.jvm.internal.Intrinsics;

public final class HeadlineOption {

    public final HeadlineMode mode;

    public final String titleResourceId;

    public final String title;

    public final String buttonTitleResourceId;

    public final String buttonTitle;


    /**
     * No argument is checked, but hashCode calls mode.hashCode() directly, so mode must be
     * non-null before the option is hashed.
     */
    public HeadlineOption(HeadlineMode headlineMode, String str, String str2, String str3, String str4) {
        this.mode = headlineMode;
        this.titleResourceId = str;
        this.title = str2;
        this.buttonTitleResourceId = str3;
        this.buttonTitle = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadlineOption)) {
            return false;
        }
        HeadlineOption headlineOption = (HeadlineOption) obj;
        // mode is compared by reference with !=, and the four strings with equals, where null
        // equals only null.
        if (this.mode != headlineOption.mode || !Intrinsics.areEqual(this.titleResourceId, headlineOption.titleResourceId) || !Intrinsics.areEqual(this.title, headlineOption.title) || !Intrinsics.areEqual(this.buttonTitleResourceId, headlineOption.buttonTitleResourceId) || !Intrinsics.areEqual(this.buttonTitle, headlineOption.buttonTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((((mode * 31 + titleId) * 31 + title) * 31 + buttonId) * 31 + buttonTitle),
        // with a null string adding 0.
        int iA = this.mode.hashCode() * 31;
        String str = this.titleResourceId;
        int iA2 = (iA + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.title;
        int iA3 = (iA2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.buttonTitleResourceId;
        int iA4 = (iA3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.buttonTitle;
        return iA4 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        HeadlineMode headlineMode = this.mode;
        String str = this.titleResourceId;
        String str2 = this.title;
        String str3 = this.buttonTitleResourceId;
        String str4 = this.buttonTitle;
        StringBuilder sb2 = new StringBuilder("HeadlineOption(mode=");
        sb2.append(headlineMode);
        sb2.append(", titleResourceId=");
        sb2.append(str);
        sb2.append(", title=");
        sb2.append(str2);
        sb2.append(", buttonTitleResourceId=");
        sb2.append(str3);
        sb2.append(", buttonTitle=");
        return sb2.append(str4).append(")").toString();
    }
}
