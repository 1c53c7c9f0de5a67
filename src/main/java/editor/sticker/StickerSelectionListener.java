/*
 * Restyles tabs as selection moves. An unselected tab gets style 0, a newly selected tab gets
 * style 1, and reselecting does nothing.
 */
package editor.sticker;

import com.google.android.material.tabs.TabLayout;

import widget.TabStyle;

public final class StickerSelectionListener implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabUnselected(TabLayout.Tab sticker) {
        TabStyle.applyTabStyle(sticker, 0);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab sticker) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab sticker) {
        // Only selection guards against a null tab; unselection passes its tab to applyTabStyle as
        // is.
        if (sticker != null) {
            TabStyle.applyTabStyle(sticker, 1);
        }
    }
}
