/*
 * Navigation request for the crop destination, carrying a bitmap path and a mask path. The
 * constructor stores both under fixed keys, getArguments copies them into a Bundle for the
 * navigation library and getActionId names the action. equals and hashCode compare the two paths,
 * so equivalent requests match.
 */
package app.brush;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import ixvelio.app.remove.R;

public final class ToCropAction implements NavDirections {
    /**
     * Keyed by "bitmapPath" and "maskPath"; the constructor always puts both keys, even when a
     * value is null.
     */
    public final HashMap arguments;

    public String getBitmapPath() {
        return (String) this.arguments.get("bitmapPath");
    }

    @Override
    public final int getActionId() {
        return R.id.to_crop;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Because the constructor always puts both keys, the Bundle always gets both entries,
        // which may hold null strings.
        if (this.arguments.containsKey("bitmapPath")) {
            bundle.putString("bitmapPath", (String) this.arguments.get("bitmapPath"));
        }
        if (this.arguments.containsKey("maskPath")) {
            bundle.putString("maskPath", (String) this.arguments.get("maskPath"));
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToCropAction.class != obj.getClass()) {
            return false;
        }
        ToCropAction toCropAction = (ToCropAction) obj;
        // Key presence is compared before values, so a missing key and a key mapped to null are
        // told apart; in instances built by this constructor both keys are present on each side.
        if (this.arguments.containsKey("bitmapPath") != toCropAction.arguments.containsKey("bitmapPath")) {
            return false;
        }
        if (getBitmapPath() != null ? !getBitmapPath().equals(toCropAction.getBitmapPath()) : toCropAction.getBitmapPath() != null) {
            return false;
        }
        if (this.arguments.containsKey("maskPath") != toCropAction.arguments.containsKey("maskPath")) {
            return false;
        }
        if (getMaskPath() == null ? toCropAction.getMaskPath() == null : getMaskPath().equals(toCropAction.getMaskPath())) {
            return true;
        } else {
            return false;
        }
    }

    public String getMaskPath() {
        return (String) this.arguments.get("maskPath");
    }

    @Override
    public String toString() {
        return "ToCrop(actionId=2131363160){bitmapPath=" + getBitmapPath() + ", maskPath=" + getMaskPath() + "}";
    }

    @Override
    public int hashCode() {
        String bitmapPath = getBitmapPath();
        int hashCode;
        int i = 0;
        if (bitmapPath != null) {
            hashCode = bitmapPath.hashCode();
        } else {
            hashCode = 0;
        }
        // With both paths null the result is ((0+31)*31+0)*31 plus the literal, that is 29791 plus
        // the literal; toString shows the same literal.
        int i3 = (hashCode + 31) * 31;
        String maskPath = getMaskPath();
        if (maskPath != null) {
            i = maskPath.hashCode();
        }
        return ((i3 + i) * 31) + 2131363160;
    }

    public ToCropAction(String str, String str2) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("bitmapPath", str);
        hashMap.put("maskPath", str2);
    }
}
