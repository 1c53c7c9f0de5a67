package app.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ixvelio.app.remove.R;
import kotlin.jvm.functions.Function0;

/**
 * A message with up to two buttons: an optional icon, a title, a message, the confirm button
 * (confirmAction) and the cancel button (cancelAction). Each action gets the dialog and decides
 * itself whether to close it (DialogButtonClickListener); a missing action hides its button.
 * dismissAction runs whenever the dialog goes away. gravity places the dialog on the screen
 * (Gravity.CENTER by default, Gravity.BOTTOM for a sheet at the bottom).
 *
 * Set the fields before show(): they are read when the view is created.
 */
public class ActionDialog extends DialogFragment {
    /** The gravity a dialog gets when none is set. */
    public static final int DEFAULT_ID = Gravity.CENTER;

    public String title = "";
    public CharSequence message = "";
    public DialogAction confirmAction;
    public DialogAction cancelAction;
    public Integer iconRes;
    public int gravity = DEFAULT_ID;
    public Function0 dismissAction;

    public void setTitle(String title) {
        this.title = title;
    }

    /** The action of the confirm button; subclasses that name it otherwise override this. */
    protected DialogAction positive() {
        return confirmAction;
    }

    /** The action of the cancel button. */
    protected DialogAction negative() {
        return cancelAction;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmAction = positive();
        cancelAction = negative();
        ImageView icon = view.findViewById(R.id.message_dialog_icon);
        if (iconRes != null && iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        TextView titleView = view.findViewById(R.id.message_dialog_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        TextView messageView = view.findViewById(R.id.message_dialog_message);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        bindButton(view.findViewById(R.id.message_dialog_positive), confirmAction, 0);
        bindButton(view.findViewById(R.id.message_dialog_negative), cancelAction, 1);
    }

    private void bindButton(Button button, DialogAction action, int index) {
        String label = action != null ? action.getLabel() : null;
        if (action == null || TextUtils.isEmpty(label)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(label);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new DialogButtonClickListener(this, index));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissAction != null) {
            dismissAction.invoke();
        }
    }
}
