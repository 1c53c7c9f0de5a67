/*
 * Navigation request for the edit-background destination, carrying one file path. The constructor
 * stores it under "editFilePath", getArguments copies it into a Bundle, and equals and hashCode
 * compare only that path.
 */
package app.brush;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import ixvelio.app.remove.R;

public final class ToEditBackgroundAction implements NavDirections {
    public final HashMap arguments;

    public String getEditFilePath() {
        return (String) this.arguments.get("editFilePath");
    }

    @Override
    public final int getActionId() {
        return R.id.to_edit_background;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor always puts this key, so the Bundle always holds it, possibly with a
        // null value.
        if (this.arguments.containsKey("editFilePath")) {
            bundle.putString("editFilePath", (String) this.arguments.get("editFilePath"));
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToEditBackgroundAction.class != obj.getClass()) {
            return false;
        }
        ToEditBackgroundAction toEditBackgroundAction = (ToEditBackgroundAction) obj;
        // A missing key and a key mapped to null count as different before the values are
        // compared.
        if (this.arguments.containsKey("editFilePath") != toEditBackgroundAction.arguments.containsKey("editFilePath")) {
            return false;
        }
        if (getEditFilePath() == null ? toEditBackgroundAction.getEditFilePath() == null : getEditFilePath().equals(toEditBackgroundAction.getEditFilePath())) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "ToEditBackground(actionId=2131363161){editFilePath=" + getEditFilePath() + "}";
    }

    @Override
    public int hashCode() {
        int i;
        int i3 = 1 * 31;
        String editFilePath = getEditFilePath();
        if (editFilePath != null) {
            i = editFilePath.hashCode();
        } else {
            i = 0;
        }
        // Starts from 31, adds the path's hash or 0, multiplies by 31 and adds the fixed literal;
        // a null path gives 961 plus the literal.
        int i4 = (i3 + i) * 31;
        return (i4 + 2131363161);
    }

    public ToEditBackgroundAction(String str) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("editFilePath", str);
    }
}
