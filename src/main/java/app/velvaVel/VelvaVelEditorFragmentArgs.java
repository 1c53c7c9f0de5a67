/*
 * Navigation arguments for the editor fragment, read back from a Bundle under the same "index" key
 * that ToEditorAction writes.
 */
package app.velvaVel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class VelvaVelEditorFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static VelvaVelEditorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VelvaVelEditorFragmentArgs velvaVelEditorFragmentArgs = new VelvaVelEditorFragmentArgs();
        // Setting the class loader lets the bundle unparcel its values with this app's classes.
        bundle.setClassLoader(VelvaVelEditorFragmentArgs.class.getClassLoader());
        // The index has no default, so a bundle without it is rejected instead of silently reading
        // 0 from getInt.
        if (!bundle.containsKey("index")) {
            throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
        }
        velvaVelEditorFragmentArgs.values.put("index", Integer.valueOf(bundle.getInt("index")));
        return velvaVelEditorFragmentArgs;
    }

    /**
     * Requires the key to be present; unboxing a missing value throws NullPointerException.
     */
    public final int getIndex() {
        return ((Integer) this.values.get("index")).intValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && VelvaVelEditorFragmentArgs.class == other.getClass()) {
            VelvaVelEditorFragmentArgs velvaVelEditorFragmentArgs = (VelvaVelEditorFragmentArgs) other;
            if (this.values.containsKey("index") != velvaVelEditorFragmentArgs.values.containsKey("index")) {
                return false;
            }
            return getIndex() == velvaVelEditorFragmentArgs.getIndex();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Index 4 hashes to 35.
        return getIndex() + 31;
    }

    @Override
    public final String toString() {
        return "VelvaVelEditorFragmentArgs{index=" + getIndex() + "}";
    }
}
