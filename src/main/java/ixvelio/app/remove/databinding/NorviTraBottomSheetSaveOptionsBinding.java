package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ixvelio.app.remove.R;

/**
 * The passport save options sheet (layout norvitra_bottom_sheet_save_options): close, the options
 * (Compose), the price of the selected option and continue.
 */
public final class NorviTraBottomSheetSaveOptionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView close;
    public final ComposeView composeView;
    public final TextView price;
    public final MaterialButton buttonContinue;

    private NorviTraBottomSheetSaveOptionsBinding(LinearLayout root, ImageView close, ComposeView composeView, TextView price, MaterialButton buttonContinue) {
        this.root = root;
        this.close = close;
        this.composeView = composeView;
        this.price = price;
        this.buttonContinue = buttonContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static NorviTraBottomSheetSaveOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.norvitra_bottom_sheet_save_options, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int[] ids = {R.id.close, R.id.compose_view, R.id.price, R.id.button_continue};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        return new NorviTraBottomSheetSaveOptionsBinding((LinearLayout) view, view.findViewById(R.id.close),
                view.findViewById(R.id.compose_view), view.findViewById(R.id.price), view.findViewById(R.id.button_continue));
    }
}
