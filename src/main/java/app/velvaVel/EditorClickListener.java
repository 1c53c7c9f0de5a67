/*
 * Routes clicks on the editor screen by a fixed action code: action 0 pops the fragment off the
 * navigation back stack, and any other code starts a scan-progress coroutine in the editor's view
 * model.
 */
package app.velvaVel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.internal.Intrinsics;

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
        switch (action) {
            case 0:
                int i = VelvaVelEditorFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentKt.findNavController(fragment).popBackStack();
                return;
            default:
                int i10 = VelvaVelEditorFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The view model comes from the fragment's lazy holder, so this call creates it if
                // nothing has touched it yet.
                VelvaVelEditorViewModel viewModel = (VelvaVelEditorViewModel) fragment.viewModelLazy.getValue();
                // getClass() acts as a null check: a null view model throws here before anything
                // is launched.
                viewModel.getClass();
                // viewModelScope ties the coroutine to the view model, so it is cancelled when the
                // view model is cleared, not when this view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowScanProgressCoroutine(viewModel, null));
                return;
        }
    }
}
