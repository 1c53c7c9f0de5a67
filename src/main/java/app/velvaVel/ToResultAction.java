/*
 * Navigation directions to the result destination, carrying a single int "index" argument that
 * getArguments packs into a Bundle under that key.
 */
package app.velvaVel;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ixvelio.app.remove.R;

public final class ToResultAction implements NavDirections {
    public final HashMap args = new HashMap();

    /**
     * The index is stored at construction, so the containsKey check in getArguments always passes
     * and getIndex never unboxes null here.
     */
    public ToResultAction(int index) {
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
        return R.id.to_result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && ToResultAction.class == other.getClass()) {
            ToResultAction toResultAction = (ToResultAction) other;
            // Equality needs the same class and the same index; any other object is unequal.
            if (this.args.containsKey("index") != toResultAction.args.containsKey("index")) {
                return false;
            }
            return getIndex() == toResultAction.getIndex();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the index varies the hash: index 0 gives 31 × 31 = 961 plus the fixed constant,
        // keeping the hash consistent with equals.
        return (getIndex() + 31) * 31 + 2131363163;
    }

    @Override
    public final String toString() {
        return "ToResult(actionId=2131363163){index=" + getIndex() + "}";
    }
}
