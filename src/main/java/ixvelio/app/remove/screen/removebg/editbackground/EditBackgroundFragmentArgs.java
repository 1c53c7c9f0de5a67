/*
 * Holds the single navigation argument editFilePath, read from a Bundle by fromBundle, which
 * rejects a missing or null value, so every instance it returns has a non-null path. equals and
 * hashCode compare whether the key is present and the path string.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class EditBackgroundFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle puts only editFilePath in it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static EditBackgroundFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditBackgroundFragmentArgs editBackgroundFragmentArgs = new EditBackgroundFragmentArgs();
        // Sets the class loader before reading, as a Bundle needs when it holds parcelled app
        // classes.
        bundle.setClassLoader(EditBackgroundFragmentArgs.class.getClassLoader());
        // A missing key and a null value each throw IllegalArgumentException, with different
        // messages.
        if (bundle.containsKey("editFilePath")) {
            String string = bundle.getString("editFilePath");
            if (string != null) {
                editBackgroundFragmentArgs.arguments.put("editFilePath", string);
                return editBackgroundFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"editFilePath\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"editFilePath\" is missing and does not have an android:defaultValue");
    }

    public final String getEditFilePath() {
        return (String) this.arguments.get("editFilePath");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EditBackgroundFragmentArgs editBackgroundFragmentArgs = (EditBackgroundFragmentArgs) obj;
        // Key presence is compared first, so an instance made with new and one from fromBundle
        // differ before paths are checked.
        if (this.arguments.containsKey("editFilePath") != editBackgroundFragmentArgs.arguments.containsKey("editFilePath")) {
            return false;
        }
        return getEditFilePath() == null ? editBackgroundFragmentArgs.getEditFilePath() == null : getEditFilePath().equals(editBackgroundFragmentArgs.getEditFilePath());
    }

    public final int hashCode() {
        // Example: a null path gives 31; a path p gives 31 + p.hashCode().
        return 31 + (getEditFilePath() != null ? getEditFilePath().hashCode() : 0);
    }

    public final String toString() {
        return "EditBackgroundFragmentArgs{editFilePath=" + getEditFilePath() + "}";
    }
}
