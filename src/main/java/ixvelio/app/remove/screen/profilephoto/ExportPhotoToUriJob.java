/*
 * Coroutine body that turns a ProfilePhotoInfo into a file Uri. The view model crops its photo to
 * the chosen ratio and resizes it for that ratio, the result is saved as a temporary file, and the
 * file Uri is stored as exportedUri in the shared uiState. The save result, photo info and save
 * type already in the state are kept. Any Exception along the way is logged and exportedUri
 * becomes null instead, so observers get an update in both cases.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import logging.AppLogger;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.billing.BitmapSaver;

public final class ExportPhotoToUriJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfilePhotoInfo $photoInfo;
    public final ProfilePhotoViewModel this$0;

    public ExportPhotoToUriJob(ProfilePhotoViewModel profilePhotoViewModel, ProfilePhotoInfo profilePhotoInfo, Continuation continuation) {
        super(2, continuation);
        this.this$0 = profilePhotoViewModel;
        this.$photoInfo = profilePhotoInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ExportPhotoToUriJob(this.this$0, this.$photoInfo, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExportPhotoToUriJob job = (ExportPhotoToUriJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs to completion without suspending, so invoke always returns Unit rather
        // than a suspension marker.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SaveGalleryUiModel value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            ProfilePhotoViewModel profilePhotoViewModel = this.this$0;
            Bitmap cropToRatio = ProfilePhotoViewModel.cropToRatio(profilePhotoViewModel, this.$photoInfo);
            ProfilePhotoInfo profilePhotoInfo = this.$photoInfo;
            Bitmap resizeForRatio = ProfilePhotoViewModel.resizeForRatio(profilePhotoViewModel, cropToRatio, profilePhotoInfo.ratio);
            // Mask 6 marks both trailing arguments as defaulted, so only the bitmap is supplied.
            String saveToTempFile$default = BitmapSaver.saveToTempFile$default(this.this$0.fileManager, resizeForRatio, null, null, 6);
            Uri uri;
            if (saveToTempFile$default != null) {
                uri = Uri.fromFile(new File(saveToTempFile$default));
            } else {
                uri = null;
            }
            MutableStateFlow<SaveGalleryUiModel> mutableStateFlow = this.this$0.uiState;
            // compareAndSet retries until no other writer changed the state between the read and
            // the write. Mask 14 (bits 2, 4 and 8) keeps the result, photo info and type from the
            // current value and takes only the new uri.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, SaveGalleryUiModel.copy$default(value, uri, null, 14)));
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            MutableStateFlow<SaveGalleryUiModel> failedStateFlow = this.this$0.uiState;
            do {
                value = failedStateFlow.getValue();
            } while (!failedStateFlow.compareAndSet(value, SaveGalleryUiModel.copy$default(value, (Uri) null, null, 14)));
        }
        return Unit.INSTANCE;
    }
}
