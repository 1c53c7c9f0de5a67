/*
 * A crop option that locks the crop to a width-to-height ratio and labels itself with the ratio
 * numbers instead of a string resource. It keeps its own copies of id and icon, overrides the
 * getters to return them, and defines value equality over id, icon and both ratio terms.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class FixedRatio extends CropOption {
    public final String ratioId;
    public final int iconRes;
    public final int aspectRatioX;
    public final int aspectRatioY;

    public FixedRatio(String idIn, int iconRes, int aspectRatioX, int aspectRatioY) {
        // The title resource passed up is -1; getLabel is overridden below and never reads it.
        super(-1, idIn, iconRes);
        this.ratioId = idIn;
        this.iconRes = iconRes;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public String getId() {
        return ratioId;
    }

    @Override
    public String getLabel(Context context) {
        // Built from the ratio terms, so 16 and 9 give "16:9"; the context is not used.
        return aspectRatioX + ":" + aspectRatioY;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FixedRatio)) {
                return false;
            } else {
                FixedRatio that = (FixedRatio) other;
                if (!Intrinsics.areEqual(this.ratioId, that.ratioId)) {
                    return false;
                } else if (this.iconRes != that.iconRes) {
                    return false;
                } else if (this.aspectRatioX != that.aspectRatioX) {
                    return false;
                } else {
                    return this.aspectRatioY == that.aspectRatioY;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals, so equal ratios hash alike.
        int result = this.ratioId.hashCode();
        result = result * 31 + Integer.hashCode(this.iconRes);
        result = result * 31 + Integer.hashCode(this.aspectRatioX);
        return result * 31 + Integer.hashCode(this.aspectRatioY);
    }

    @Override
    public String toString() {
        return "FixedRatio(id=" + this.ratioId + ", iconRes=" + this.iconRes + ", aspectRatioX=" + this.aspectRatioX + ", aspectRatioY=" + this.aspectRatioY + ")";
    }
}
