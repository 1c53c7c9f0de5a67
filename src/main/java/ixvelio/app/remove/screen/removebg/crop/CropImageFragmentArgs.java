/*
 * Parses and holds the crop screen's two required navigation arguments, the source bitmap path and
 * the mask path, which fromBundle reads from a Bundle. Both keys must be present and non-null, or
 * fromBundle throws IllegalArgumentException, so an instance built that way always holds two
 * strings. The values are stored in a map. Equality, hashing and the text form all read them back
 * through the two getters.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class CropImageFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CropImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CropImageFragmentArgs args = new CropImageFragmentArgs();
        // The class loader is set before any read, so that unparcelling the bundle can resolve the
        // app's classes.
        bundle.setClassLoader(CropImageFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null produce different messages, so the caller can
        // tell which case happened.
        if (!bundle.containsKey("bitmapPath")) {
            throw new IllegalArgumentException("Required argument \"bitmapPath\" is missing and does not have an android:defaultValue");
        }
        String bitmapPath = bundle.getString("bitmapPath");
        if (bitmapPath == null) {
            throw new IllegalArgumentException("Argument \"bitmapPath\" is marked as non-null but was passed a null value.");
        }
        // The keys are filled in order; if the maskPath check then throws, the partly filled args
        // object is dropped along with the exception.
        HashMap arguments = args.arguments;
        arguments.put("bitmapPath", bitmapPath);
        if (!bundle.containsKey("maskPath")) {
            throw new IllegalArgumentException("Required argument \"maskPath\" is missing and does not have an android:defaultValue");
        }
        String maskPath = bundle.getString("maskPath");
        if (maskPath == null) {
            throw new IllegalArgumentException("Argument \"maskPath\" is marked as non-null but was passed a null value.");
        }
        arguments.put("maskPath", maskPath);
        return args;
    }

    public final String getBitmapPath() {
        return (String) this.arguments.get("bitmapPath");
    }

    public final String getMaskPath() {
        return (String) this.arguments.get("maskPath");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class clazz = o.getClass();
            if (CropImageFragmentArgs.class == clazz) {
                CropImageFragmentArgs other = (CropImageFragmentArgs) o;
                HashMap arguments = this.arguments;
                // Key presence is compared separately from the values. An instance lacking a key
                // therefore differs from one holding that key with a null value, although both
                // getters return null.
                boolean containsKey = arguments.containsKey("bitmapPath");
                HashMap otherArguments = other.arguments;
                if (containsKey != otherArguments.containsKey("bitmapPath")) {
                    return false;
                }
                if (getBitmapPath() != null ? !getBitmapPath().equals(other.getBitmapPath()) : other.getBitmapPath() != null) {
                    return false;
                }
                if (arguments.containsKey("maskPath") != otherArguments.containsKey("maskPath")) {
                    return false;
                }
                if (getMaskPath() != null ? !getMaskPath().equals(other.getMaskPath()) : other.getMaskPath() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with both paths null, the result is (0 + 31) * 31 + 0 = 961.
        return ((getBitmapPath() != null ? getBitmapPath().hashCode() : 0) + 31) * 31 + (getMaskPath() != null ? getMaskPath().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CropImageFragmentArgs{bitmapPath=" + getBitmapPath() + ", maskPath=" + getMaskPath() + "}";
    }
}
