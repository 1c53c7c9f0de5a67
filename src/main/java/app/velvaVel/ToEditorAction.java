/*
 * Navigation directions to the editor destination, carrying a single int "index" argument that
 * getArguments packs into a Bundle for the navigation library.
 */
package app.velvaVel;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ixvelio.app.remove.R;

public final class ToEditorAction implements NavDirections {
    public final HashMap args = new HashMap();

    /**
     * The constructor always stores the index, so getIndex and getArguments never meet a missing
     * key on instances built here.
     */
    public ToEditorAction(int index) {
        this.args.put("index", Integer.valueOf(index));
    }

    public final int getIndex() {
        return ((Integer) this.args.get("index")).intValue();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = this.args;
        if (map.containsKey("index")) {
            bundle.putInt("index", ((Integer) map.get("index")).intValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.to_editor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && ToEditorAction.class == other.getClass()) {
            ToEditorAction toEditorAction = (ToEditorAction) other;
            // Two actions are equal only when both carry the same index.
            if (this.args.containsKey("index") != toEditorAction.args.containsKey("index")) {
                return false;
            }
            return getIndex() == toEditorAction.getIndex();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the index: index 2 gives 33 × 31 = 1023 plus the fixed
        // constant, so equal actions hash alike.
        return (getIndex() + 31) * 31 + 2131363162;
    }

    @Override
    public final String toString() {
        return "ToEditor(actionId=2131363162){index=" + getIndex() + "}";
    }
}
