package editor.sticker;

import picker.Sticker;
import picker.StickerCallback;

import app.data.CoroutineScopeProvider;

/**
 * Maps selection to state 1 and unselection to state 0.
 */
public final class StickerSelectionListener implements StickerCallback {

    @Override
    public final void onItemUnselected(Sticker sticker) {
        // Unlike onItemSelected, this passes sticker on without a null check.
        CoroutineScopeProvider.applyState(sticker, 0);
    }

    /**
     * Reselecting does nothing.
     */
    @Override
    public final void onItemReselected() {
    }

    @Override
    public final void onItemSelected(Sticker sticker) {
        if (sticker != null) {
            CoroutineScopeProvider.applyState(sticker, 1);
        }
    }
}
