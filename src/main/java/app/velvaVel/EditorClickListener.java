package app.velvaVel;

import android.view.View;

import app.runtime.Coroutines;
import app.runtime.Intrinsics;

import ixvelio.app.remove.screen.editor.onboarding.VelvaVelEditorFragment;

public final class EditorClickListener implements View.OnClickListener {
    public final int action;
    public final VelvaVelEditorFragment fragment;

    public EditorClickListener(VelvaVelEditorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 runs the first branch. Every other value launches the scan coroutine.
        switch (action) {
            case 0:
                int i = VelvaVelEditorFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                com.bumptech.glide.e_2.r0(fragment).o();
                return;
            default:
                int i10 = VelvaVelEditorFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                VelvaVelEditorViewModel viewModel = (VelvaVelEditorViewModel) fragment.viewModelLazy.getValue();
                viewModel.getClass();
                // Each click launches a new ShowScanProgressCoroutine in the view model's scope.
                Coroutines.launch(com.facebook.appevents.k_2.x(viewModel), null, 0, new ShowScanProgressCoroutine(viewModel, null), 3);
                return;
        }
    }
}
