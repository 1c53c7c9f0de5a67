/*
 * Each nested binding is built only through its static inflate, which inflates one layout and
 * hands the root to a private constructor. The constructor looks up every view with required and
 * stores it in a public final field. A layout without an expected view therefore fails at
 * inflation, inside onCreateView, rather than later when a listener or coroutine first touches the
 * field. The bindings share no state and hold only views under their own root.
 */
package ixvelio.app.remove.screen.editor.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.brushview.IxveLioPadView;

/**
 * The view bindings of the object-erasing demo's three pages (layouts fragment_velvavel_*). A
 * missing view is reported by its resource name.
 */
public final class VelvaVelBindings {
    /**
     * Private and never called, so the outer class itself is never instantiated; it only groups
     * the bindings.
     */
    private VelvaVelBindings() {
    }

    /**
     * T is inferred from the field assigned at the call, so the cast here is unchecked. A view of
     * another class under that ID fails with ClassCastException at the caller's assignment, not in
     * this method.
     */
    static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The picture list: a close button and the six demo pictures. */
    public static final class ImageSelection implements ViewBinding {
        public final View root;
        public final ImageView ivClose;
        /**
         * Kept in layout order, so demos[i] is iv_demo_(i+1); ImageSelectionFragment relies on
         * this to map index 0 to picture 1.
         */
        public final ImageView[] demos;

        private ImageSelection(View root) {
            this.root = root;
            this.ivClose = required(root, R.id.iv_close);
            this.demos = new ImageView[]{
                    required(root, R.id.iv_demo_1), required(root, R.id.iv_demo_2), required(root, R.id.iv_demo_3),
                    required(root, R.id.iv_demo_4), required(root, R.id.iv_demo_5), required(root, R.id.iv_demo_6)};
        }

        @Override
        public View getRoot() {
            return root;
        }

        /**
         * attachToParent goes straight to LayoutInflater; the fragments pass false and return the
         * root themselves from onCreateView.
         */
        public static ImageSelection inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            return new ImageSelection(inflater.inflate(R.layout.fragment_velvavel_image_selection, parent, attachToParent));
        }
    }

    /** The editor: back, the picture with its detected objects, and the remove button. */
    public static final class Editor implements ViewBinding {
        public final View root;
        public final ImageView ivClose;
        public final IxveLioPadView padView;
        public final TextView vRemove;

        private Editor(View root) {
            this.root = root;
            this.ivClose = required(root, R.id.iv_close);
            this.padView = required(root, R.id.pad_view);
            this.vRemove = required(root, R.id.v_remove);
        }

        @Override
        public View getRoot() {
            return root;
        }

        public static Editor inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            return new Editor(inflater.inflate(R.layout.fragment_velvavel_editor, parent, attachToParent));
        }
    }

    /** The result: close, save, the picture before and after, and the try-now button. */
    public static final class Result implements ViewBinding {
        public final View root;
        public final ImageView ivClose;
        public final TextView btnSave;
        public final ImageView beforeImageView;
        public final ImageView afterImageView;
        public final TextView btnTryNow;

        /**
         * Every Result view is required, so a layout lacking any one of the five fails the whole
         * inflate.
         */
        private Result(View root) {
            this.root = root;
            this.ivClose = required(root, R.id.iv_close);
            this.btnSave = required(root, R.id.btn_save);
            this.beforeImageView = required(root, R.id.before_image_view);
            this.afterImageView = required(root, R.id.after_image_view);
            this.btnTryNow = required(root, R.id.btn_try_now);
        }

        @Override
        public View getRoot() {
            return root;
        }

        public static Result inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            return new Result(inflater.inflate(R.layout.fragment_velvavel_result, parent, attachToParent));
        }
    }
}
