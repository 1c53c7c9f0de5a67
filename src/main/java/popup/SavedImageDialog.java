package popup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Collections;
import java.util.List;

import app.billing.AppConfig;
import app.lifecycle.AppPrefs;
import app.serialization.SnapService;
import ixvelio.app.remove.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The popup after an image is saved: the saved image and where it went, the tools to go on with
 * it (onToolAction gets the tool's id), saving without the watermark for a free user
 * (extraAction), and going home (onGoHome), sharing (resultAction) or starting over with a new
 * image (onAddNewAction). Each button closes the popup before its action runs.
 *
 * Set the fields before the view is created.
 */
public class SavedImageDialog extends DialogFragment {
    public Uri savedUri;
    public String savedFileInfo;
    public List<String> tools = Collections.emptyList();
    public Function1 onToolAction;
    public Function0 onAddNewAction;
    public Function0 resultAction;
    public Function0 onGoHome;
    public Function0 extraAction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_saved_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView preview = view.findViewById(R.id.saved_image_preview);
        if (savedUri != null) {
            preview.setImageURI(savedUri);
        } else {
            preview.setVisibility(View.GONE);
        }
        TextView path = view.findViewById(R.id.saved_image_path);
        if (savedFileInfo != null && !savedFileInfo.isEmpty()) {
            path.setText(savedFileInfo);
        } else {
            path.setVisibility(View.GONE);
        }

        LinearLayout toolRow = view.findViewById(R.id.saved_image_tools);
        List<SnapService> services = AppConfig.getServices();
        boolean anyTool = false;
        for (String tool : tools) {
            // A tool the services list doesn't offer gets no button (its id is no title).
            String title = toolTitle(services, tool);
            if (title == null) {
                continue;
            }
            Button button = new Button(requireContext());
            button.setAllCaps(false);
            button.setText(title);
            button.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                if (onToolAction != null) {
                    onToolAction.invoke(tool);
                }
            });
            toolRow.addView(button);
            anyTool = true;
        }
        if (!anyTool) {
            view.findViewById(R.id.saved_image_continue_label).setVisibility(View.GONE);
        }

        View removeWatermark = view.findViewById(R.id.saved_image_remove_watermark);
        // Only a free user's image carries the watermark.
        boolean premium = AppPrefs.checkAndRunFallback();
        removeWatermark.setVisibility(extraAction != null && !premium ? View.VISIBLE : View.GONE);
        bind(removeWatermark, () -> extraAction);
        bind(view.findViewById(R.id.saved_image_home), () -> onGoHome);
        bind(view.findViewById(R.id.saved_image_share), () -> resultAction);
        bind(view.findViewById(R.id.saved_image_new), () -> onAddNewAction);
    }

    /** Reads the action when clicked, since the screen attaches them after show(). */
    private void bind(View button, java.util.function.Supplier<Function0> action) {
        button.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            Function0 callback = action.get();
            if (callback != null) {
                callback.invoke();
            }
        });
    }

    private String toolTitle(List<SnapService> services, String tool) {
        for (SnapService service : services) {
            if (service.id.equals(tool) && service.titleRes != 0) {
                return getString(service.titleRes);
            }
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
