/*
 * Navigation arguments for the result screen, carrying one required int named index. fromBundle
 * reads that int from a Bundle into the arguments map, and getIndex, equals, hashCode and toString
 * all read it back from the map.
 */
package app.velvaVel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class VelvaVelResultArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static VelvaVelResultArgs fromBundle(@NonNull Bundle bundle) {
        VelvaVelResultArgs velvaVelResultFragmentArgs = new VelvaVelResultArgs();
        bundle.setClassLoader(VelvaVelResultArgs.class.getClassLoader());
        // A bundle without the key fails fast with IllegalArgumentException instead of returning
        // args that getIndex could not read.
        if (bundle.containsKey("index")) {
            velvaVelResultFragmentArgs.arguments.put("index", Integer.valueOf(bundle.getInt("index")));
            return velvaVelResultFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
    }

    public final int getIndex() {
        // Unboxing throws NullPointerException if index was never put in the map, as happens on an
        // instance made with the default constructor.
        return ((Integer) this.arguments.get("index")).intValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VelvaVelResultArgs velvaVelResultFragmentArgs = (VelvaVelResultArgs) obj;
        if (this.arguments.containsKey("index") != velvaVelResultFragmentArgs.arguments.containsKey("index")) {
            return false;
        }
        return getIndex() == velvaVelResultFragmentArgs.getIndex();
    }

    public final int hashCode() {
        // Example: index 5 hashes to 36, so equal indices always give equal hashes.
        return getIndex() + 31;
    }

    public final String toString() {
        return "VelvaVelResultFragmentArgs{index=" + getIndex() + "}";
    }
}
