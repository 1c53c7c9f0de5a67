package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * One holder for two screens of the same shape: the settings screen ({@link #inflate(LayoutInflater)},
 * layout activity_setting) and the background eraser's main editor page
 * ({@link #inflate(LayoutInflater, ViewGroup, boolean)}, layout
 * fragment_remove_background_main_editor). The fields of the other screen stay null.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final View root;

    // Settings screen
    public View ctaSignIn;
    public TextView accountName;
    public View unlockProBanner;
    public View settingSwitch;

    // Background eraser page
    public View editorView;
    public View saveButton;
    public View bottomBar;
    public View blockView;
    public View btnRetry;
    public View brushSize;

    private ActivitySettingBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The settings screen, detached; the activity attaches it. */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_setting, null, false);
        ActivitySettingBinding binding = new ActivitySettingBinding(view);
        binding.ctaSignIn = required(view, R.id.cta_sign_in);
        binding.accountName = required(view, R.id.account_name);
        binding.unlockProBanner = required(view, R.id.unlock_pro_banner);
        binding.settingSwitch = required(view, R.id.setting_switch);
        return binding;
    }

    /** The background eraser's main editor page. */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_remove_background_main_editor, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        ActivitySettingBinding binding = new ActivitySettingBinding(view);
        binding.editorView = required(view, R.id.editor_view);
        binding.bottomBar = required(view, R.id.bottom_bar);
        // The page's Save is its bottom bar's done button, which the page's code sets as both.
        binding.saveButton = required(binding.bottomBar, R.id.done);
        binding.blockView = required(view, R.id.blockView);
        binding.btnRetry = required(view, R.id.btnRetry);
        binding.brushSize = required(view, R.id.brush_size);
        return binding;
    }

    static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
