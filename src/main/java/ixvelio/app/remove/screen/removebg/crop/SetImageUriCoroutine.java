/*
 * Coroutine body that loads an image from a Uri into the crop fragment's crop view. create stores
 * the Uri passed as its first argument, and invokeSuspend casts it back and calls
 * setImageUriAsync, which loads the image asynchronously. The coroutine never suspends. The
 * fragment's binding must still be non-null when it runs, or the null check throws.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.net.Uri;

import com.canhub.cropper.CropImageView;

import app.binding.ColorPickerDialogBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SetImageUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Declared as Object because create receives it untyped; invoke casts the incoming value to
     * Uri before create stores it.
     */
    public Object uri;
    public final CropImageFragment fragment;

    public SetImageUriCoroutine(CropImageFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object uri, Continuation completion) {
        SetImageUriCoroutine coroutine = new SetImageUriCoroutine(fragment, completion);
        coroutine.uri = uri;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SetImageUriCoroutine coroutine = (SetImageUriCoroutine) create((Uri) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        Uri imageUri = (Uri) uri;
        ColorPickerDialogBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((CropImageView) binding.cropImageView).setImageUriAsync(imageUri);
        return Unit.INSTANCE;
    }
}
