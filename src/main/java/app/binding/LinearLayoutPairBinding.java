/*
 * Binds the two-choice action sheet: a ConstraintLayout root holding two LinearLayout rows.
 * inflate creates it with no parent, looks up first_layout and second_layout by id and passes them
 * in that order; the caller shows getRoot.
 */
package app.binding;

import ixvelio.app.remove.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutPairBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public LinearLayoutPairBinding(ConstraintLayout root, LinearLayout firstLayout,
            LinearLayout secondLayout) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** The two-choice action sheet (layout dialog_action_sheet). */
    public static LinearLayoutPairBinding inflate(LayoutInflater inflater) {
        // The root is cast to ConstraintLayout, so a layout with another root type fails here with
        // ClassCastException.
        View view = inflater.inflate(R.layout.dialog_action_sheet, null, false);
        return new LinearLayoutPairBinding((ConstraintLayout) view,
                ActivitySettingBinding.<LinearLayout>required(view, R.id.first_layout),
                ActivitySettingBinding.<LinearLayout>required(view, R.id.second_layout));
    }
}
