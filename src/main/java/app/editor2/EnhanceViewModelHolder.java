/*
 * Implements IntegrityListener while holding the view model it was built with. It defines no
 * methods of its own.
 */
package app.editor2;

import integrity.IntegrityListener;

public final class EnhanceViewModelHolder implements IntegrityListener {

    public final EnhanceImageViewModel viewModel;

    public EnhanceViewModelHolder(EnhanceImageViewModel enhanceImageViewModel) {
        this.viewModel = enhanceImageViewModel;
    }
}
