package app.velvaVel;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.common.ColorPickerDialogHelper;

import ko.c2_2;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelResultFragment;

import uj.q1_2;

import hl.f_2;
import jl.i_2;
import ql.n_2;
import dl.a0_2;
import il.a_2;
import sh.m_2;

/**
 * Coroutine body run once per emitted UiState: it pushes the bitmaps into the fragment's views and
 * shows the saved popup.
 */
public final class ResultStateCollector extends i_2 implements n_2 {
    public Object input;
    public final VelvaVelResultFragment fragment;

    public ResultStateCollector(VelvaVelResultFragment velvaVelResultFragment, f_2 continuation) {
        super(2, continuation);
        this.fragment = velvaVelResultFragment;
    }

    public final f_2 create(Object obj, f_2 continuation) {
        ResultStateCollector collector = new ResultStateCollector(this.fragment, continuation);
        collector.input = obj;
        return collector;
    }

    public final Object invoke(Object obj, Object obj2) {
        ResultStateCollector create = (ResultStateCollector) create((UiState) obj, (f_2) obj2);
        a0_2 unit = a0_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        UiState uiState = (UiState) this.input;
        VelvaVelResultFragment fragment = this.fragment;
        fragment.getClass();
        Bitmap beforeImage = uiState.beforeImage;
        // A null bitmap leaves the view's current image in place, so a partial state never blanks
        // a view.
        if (beforeImage != null) {
            ((ImageView) fragment.getBinding().beforeImageView).setImageBitmap(beforeImage);
        }
        if (uiState.afterImage != null) {
            ((ImageView) fragment.getBinding().afterImageView).setImageBitmap(uiState.afterImage);
        }
        // The flag is cleared right after the popup so a later emission of the same state does not
        // show it again.
        if (uiState.showSavedMessage) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            q1_2.r(childFragmentManager, "getChildFragmentManager(...)");
            String string = fragment.getString(R.string.popup_saved_image_title);
            q1_2.r(string, "getString(...)");
            ColorPickerDialogHelper.show(childFragmentManager, string);
            // Clear the saved-message flag, retrying until the state update wins.
            c2_2 stateFlow = ((SaveResultViewModel) fragment.viewModel.getValue()).uiState;
            Object value;
            // Mask 3 keeps both bitmaps (bits 1 and 2) and takes false for showSavedMessage
            // because bit 4 is unset.
            while (!stateFlow.i(value = stateFlow.getValue(), UiState.copy((UiState) value, (Bitmap) null, (Bitmap) null, false, 3))) {
            }
        }
        return a0_2.a;
    }
}
