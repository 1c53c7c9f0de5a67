/*
 * Continuation that carries saveCroppedImage of ProfilePhotoViewModel across a suspension, holding
 * its step label, its resume result and bitmap and model slots.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ExportBitmapContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public int label;
    public ProfilePhotoViewModel model;
    public Object result;
    public final ProfilePhotoViewModel this$0;

    public ExportBitmapContinuation(ProfilePhotoViewModel profilePhotoViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = profilePhotoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumed continuation before
        // saveCroppedImage is entered again with it and null as its second argument.
        this.label |= Integer.MIN_VALUE;
        return ProfilePhotoViewModel.saveCroppedImage(this.this$0, null, this);
    }
}
