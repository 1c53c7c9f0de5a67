/*
 * Feeds a ViewPager2 with one TextItemFragment per tab, each given the same text-style callback.
 * The fragment for position 0 is built once in the constructor with the callback but no items.
 * Every other position gets a fresh fragment loaded with that tab's stickers.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;

import editor.sticker.TextTab;

import kotlin.jvm.internal.Intrinsics;

public final class TextPagerAdapter extends FragmentStateAdapter {
    public final TextItemFragment firstFragment;
    public final Function1 owner;
    public final List tabs;

    public TextPagerAdapter(FragmentActivity fragmentActivity, List list, Function1<? super TextStyleBuilder, kotlin.Unit> textCallbacks) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(list, "tabs");
        this.tabs = list;
        this.owner = textCallbacks;
        TextItemFragment textItemFragment = new TextItemFragment();
        textItemFragment.callbacks = textCallbacks;
        this.firstFragment = textItemFragment;
    }

    @Override
    public final Fragment createFragment(int i) {
        // Position 0 always returns the same prebuilt instance, and tab 0's stickers are not read
        // here.
        if (i == 0) {
            return this.firstFragment;
        }
        TextTab textTab = (TextTab) this.tabs.get(i);
        TextItemFragment textItemFragment = new TextItemFragment();
        List items = textTab.stickers;
        Intrinsics.checkNotNullParameter(items, "value");
        textItemFragment.items = items;
        // The list is both stored on the fragment and handed to its Epoxy controller.
        textItemFragment.getController().setItems(items);
        textItemFragment.callbacks = this.owner;
        return textItemFragment;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
}
