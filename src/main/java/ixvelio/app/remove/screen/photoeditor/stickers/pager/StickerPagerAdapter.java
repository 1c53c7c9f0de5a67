/*
 * A ViewPager2 adapter with one StickerGridFragment page per StickerTab, so the page count equals
 * the number of tabs. The first page's fragment is built once in the constructor and gets only the
 * click callback, not a sticker list. Later pages are created on demand with their tab's stickers
 * and the same callback, which receives the chosen StickerItem.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab;

public final class StickerPagerAdapter extends FragmentStateAdapter {
    public final StickerGridFragment headerFragment;
    public final Function1 pageListener;
    /**
     * Elements are cast to StickerTab. The tab at index 0 is never read, because page 0 uses
     * headerFragment.
     */
    public final List tabs;

    public StickerPagerAdapter(FragmentActivity activity, List tabs, Function1<? super StickerItem, kotlin.Unit> pageListener) {
        super(activity);
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.tabs = tabs;
        this.pageListener = pageListener;
        StickerGridFragment stickerGridFragment = new StickerGridFragment();
        stickerGridFragment.callbacks = pageListener;
        this.headerFragment = stickerGridFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // The first page reuses the fragment built up front.
        if (position == 0) {
            return this.headerFragment;
        }
        // position is below tabs.size(), because ViewPager2 only asks for pages under
        // getItemCount.
        List stickers = ((StickerTab) this.tabs.get(position)).stickers;
        StickerGridFragment stickerGridFragment = new StickerGridFragment();
        // A null sticker list throws here, before the fragment or its controller is touched.
        Intrinsics.checkNotNullParameter(stickers, "value");
        stickerGridFragment.items = stickers;
        // The list goes both into the fragment's field and straight into its controller, so the
        // grid shows it without waiting for the fragment to push it.
        stickerGridFragment.getController().setItems(stickers);
        stickerGridFragment.callbacks = this.pageListener;
        // The controller was built by getController() above, before the fragment had callbacks.
        stickerGridFragment.getController().setCallbacks(this.pageListener);
        return stickerGridFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.tabs.size();
    }
}
