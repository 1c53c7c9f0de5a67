/*
 * Coroutine body that saves a profile photo to the gallery. It marks processState as Processing,
 * has the view model crop and resize the photo for its ratio, and saves the bitmap through
 * BitmapSaver under the app name. It then records the new SaveGalleryUiModel in the recentPhotos
 * set, publishes it on uiState, and logs the passport_maker event for the SAVE type. A caught
 * Exception is logged and leaves uiState unchanged, and processState returns to Idle on both
 * paths.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import filters.RecentPhotoFilter;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Set;

import logging.AppLogger;

import state.Idle;
import state.ImageState;
import state.Processing;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.SaveImageResult;

import app.billing.BitmapSaver;

public final class SaveProfilePhotoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfilePhotoInfo $photoInfo;
    public final SaveType $saveType;
    public final ProfilePhotoViewModel this$0;

    public SaveProfilePhotoJob(ProfilePhotoViewModel profilePhotoViewModel, ProfilePhotoInfo profilePhotoInfo, SaveType saveType, Continuation continuation) {
        super(2, continuation);
        this.this$0 = profilePhotoViewModel;
        this.$photoInfo = profilePhotoInfo;
        this.$saveType = saveType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveProfilePhotoJob(this.this$0, this.$photoInfo, this.$saveType, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveProfilePhotoJob job = (SaveProfilePhotoJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        // No suspension happens, so the whole save runs inside this call and Unit is returned.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ImageState value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow<ImageState> mutableStateFlow = this.this$0.processState;
        // The state is overwritten whatever it held; the loop only retries if a concurrent writer
        // got in between the read and the write.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, new Processing(false)));
        try {
            ProfilePhotoViewModel profilePhotoViewModel = this.this$0;
            Bitmap cropToRatio = ProfilePhotoViewModel.cropToRatio(profilePhotoViewModel, this.$photoInfo);
            ProfilePhotoInfo profilePhotoInfo = this.$photoInfo;
            Bitmap resizeForRatio = ProfilePhotoViewModel.resizeForRatio(profilePhotoViewModel, cropToRatio, profilePhotoInfo.ratio);
            BitmapSaver bitmapSaver = this.this$0.fileManager;
            // The app name is passed as the second argument of saveImage, and mask 28 marks the
            // later arguments as defaulted.
            String string = this.this$0.context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            SaveImageResult saveImage$default = BitmapSaver.saveImage$default(bitmapSaver, resizeForRatio, string, null, false, 28);
            ProfilePhotoInfo profilePhotoInfo2 = this.$photoInfo;
            // This constructor ignores mask 1, so exportedUri is null and the result, info and
            // save type are all kept.
            SaveGalleryUiModel saveGalleryUiModel = new SaveGalleryUiModel(saveImage$default, profilePhotoInfo2, this.$saveType, 1);
            Set recentPhotos = this.this$0.recentPhotos;
            RecentPhotoFilter recentPhotoFilter = new RecentPhotoFilter(profilePhotoInfo2, 29);
            Intrinsics.checkNotNullParameter(recentPhotos, "<this>");
            // removeAll with the filter runs before add, so this call never removes the new model.
            CollectionsKt.removeAll(recentPhotos, recentPhotoFilter);
            recentPhotos.add(saveGalleryUiModel);
            MutableStateFlow<SaveGalleryUiModel> mutableStateFlow2 = this.this$0.uiState;
            // Unlike the do-while loops, this loop ignores the old value and retries only until
            // the new model is stored.
            while (true) {
                SaveGalleryUiModel value2 = mutableStateFlow2.getValue();
                if (mutableStateFlow2.compareAndSet(value2, saveGalleryUiModel)) {
                    break;
                }
            }
            // Only SAVE logs the event; other save types finish without logging.
            if (this.$saveType == SaveType.SAVE) {
                this.this$0.logEvent("passport_maker");
            }
        } catch (Exception e) {
            // An Exception skips the remaining steps, so uiState keeps its old value, but
            // processing still ends below.
            AppLogger.INSTANCE.logException(e);
        }
        // Reached after success or after a caught Exception, so neither path leaves processState
        // at Processing.
        MutableStateFlow<ImageState> mutableStateFlow3 = this.this$0.processState;
        do {
            value = mutableStateFlow3.getValue();
        } while (!mutableStateFlow3.compareAndSet(value, Idle.INSTANCE));
        return Unit.INSTANCE;
    }
}
