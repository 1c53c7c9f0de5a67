package app.restyle;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import dl.a0_2;

import ho.e0_2;

import ko.c2_2;

import ixvelio.app.remove.data.SaveImageResult;

import uj.q1_2;

import app.billing.BitmapSaver;

import hl.f_2;
import il.a_2;
import jl.i_2;
import ql.n_2;
import sh.m_2;

public final class SaveImageCoroutine extends i_2 implements n_2 {
    public final RestyleViewModel this$0;

    public SaveImageCoroutine(RestyleViewModel restyleViewModel, f_2 continuation) {
        super(2, continuation);
        this.this$0 = restyleViewModel;
    }

    @Override
    public final f_2 create(Object obj, f_2 continuation) {
        return new SaveImageCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) create((e0_2) obj, (f_2) obj2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        m_2.v0(obj);
        RestyleViewModel restyleViewModel = this.this$0;
        BitmapSaver saver = restyleViewModel.bitmapSaver;
        // The path comes from a single snapshot taken before decoding. A style change made after
        // this point is not saved.
        String str = ((RestyleUiState) restyleViewModel.uiStateFlow.a.getValue()).restyledImagePath;
        saver.getClass();
        Bitmap bitmapD = BitmapSaver.decodeBitmap(str);
        BitmapSaver bitmapSaver = restyleViewModel.bitmapSaver;
        String string = restyleViewModel.context.getString(R.string.app_name);
        q1_2.r(string, "getString(...)");
        SaveImageResult resultC = BitmapSaver.saveBitmap(bitmapSaver, bitmapD, string, null, false, 28);
        c2_2 mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = restyleViewModel.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.i(value, RestyleUiState.copy((RestyleUiState) value, null, null, null, null, resultC, true, false, null, null, 975)));
        // Runs only after the new state has been published.
        restyleViewModel.onImageSaved("restyle");
        restyleViewModel.imageSaved = true;
        return a0_2.a;
    }
}
