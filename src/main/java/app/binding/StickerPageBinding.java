/*
 * Binds a sticker page whose layout is a single Epoxy recycler view. inflate creates it against
 * parent without attaching it, and the same view is stored as rootView, stickerRecyclerView and
 * pageRecyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;

public final class StickerPageBinding implements ViewBinding {
    public final EpoxyRecyclerView rootView;

    public final EpoxyRecyclerView stickerRecyclerView;

    /** The list under the name the pages read. */
    public final EpoxyRecyclerView pageRecyclerView;

    public StickerPageBinding(EpoxyRecyclerView rootView, EpoxyRecyclerView stickerRecyclerView) {
        this.rootView = rootView;
        this.stickerRecyclerView = stickerRecyclerView;
        this.pageRecyclerView = stickerRecyclerView;
    }

    public static StickerPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot false gives the list parent's layout params but leaves attaching it to the
        // caller.
        View rootView = inflater.inflate(R.layout.fragment_editor_sticker_page, parent, false);
        // Fails with a NullPointerException named rootView if inflate returns null, before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        EpoxyRecyclerView rootView2 = (EpoxyRecyclerView) rootView;
        return new StickerPageBinding(rootView2, rootView2);
    }

    /**
     * Returns the recycler view as its own type, so callers need no cast.
     */
    @Override
    public EpoxyRecyclerView getRoot() {
        return rootView;
    }
}
