/*
 * Base screen for the image tools: it shows and tracks dialogs, routes the user from one tool to
 * another, and starts the startup, plan and update-check work when created. Several dialog helpers
 * call dismissAllDialogs before showing and then add the new dialog to openDialogs, so the new
 * dialog replaces whatever was tracked. Tool switching starts from a pick state in
 * onPickupImageState and goes to a navigateTo method. returnServiceOrOpen then either starts the
 * tool through openService or hands the tool name back as this screen's result. The pickerPending
 * flag gates that switching: launchPickerForTool sets it and the saved-image popup clears it.
 */
package app.editor3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.text.HtmlCompat;

import action.ActivityAction;
import app.ads.AdsManager;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import bound.BoundCallback;
import app.constants.Constants;
import kotlin.collections.EmptyList;
import app.billing.AppConfig;
import app.billing.BitmapSaver;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import errors.CloseScreenError;
import errors.CustomError;
import loading.ScreenState;
import errors.ErrorCleared;
import errors.ErrorEvent;
import errors.ErrorState;
import errors.RequestError;
import app.analytics.AnalyticsEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.startup.KoinInjectProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import app.popup.ErrorDialogFragment;
import app.popup.ErrorType;
import app.popup.InfoDialog;
import app.popup.LoadingDialogFragment;
import popup.MessageDialog;
import popup.SavedImageDialog;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import sheet.BottomMessageDialog;
import state.ProcessPickAnimeDone;
import state.ProcessPickEditor;
import state.ProcessPickEditorImageDone;
import state.ProcessPickEditorVariant;
import state.ProcessPickEnhanceDone;
import state.ProcessPickFilterDone;
import state.ProcessPickObjectRemovalDone;
import state.ProcessPickRemoveBackgroundDone;
import state.ProcessPickRemoveTextDone;
import state.ProcessPickRemoveWireDone;
import state.ProcessPickRestorationDone;
import state.ProcessPickRestyleDone;
import state.ProcessPickSkyWizardDone;
import state.ProcessPickState;
import task.ResultTask;
import app.editor.ui.SnackBar;
import app.editor.ui.SnackPosition;
import app.editor.ui.SnackbarConfig;
import app.core2.ColorUtils;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.SaveImageResult;
import ixvelio.app.remove.data.VersionConfig;
import ixvelio.app.remove.screen.aiart.AiArtActivity;
import ixvelio.app.remove.screen.aiart.DialogLabelProvider;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.picker.IntentFactory;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity;
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity;
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity;

/**
 * Abstract so each tool screen extends it. Many branches test `this` against a concrete screen
 * type to choose tool names, launchers and navigation targets.
 */
public abstract class BaseToolActivity extends AppCompatActivity {
    public static final int defaultFlags;

    /**
     * Holds the last loading dialog. dismissLoadingDialog closes it but keeps this reference, and
     * the dialog stays in openDialogs until dismissAllDialogs empties the list.
     */
    public LoadingDialogFragment loadingDialog;
    public SavedImageDialog savedImageDialog;
    /**
     * The API and internet error dialogs share this field, so showing one kind replaces the
     * reference to the other.
     */
    public ErrorDialogFragment connectionDialog;
    public InfoDialog confirmDialog;
    /**
     * Read from ARG_IS_SAMPLE_IMAGE in onCreate and forwarded under the same key by openService,
     * so the flag follows the user from tool to tool.
     */
    public boolean isSampleImage;
    /**
     * Set true by launchPickerForTool and false when the saved-image popup opens. Every navigateTo
     * method does nothing while it is false.
     */
    public boolean pickerPending;
    /**
     * Built on the first getViewModel call. LazyThreadSafetyMode.NONE means no locking, so two
     * threads touching it first at the same time could build two instances; keep access on the
     * main thread.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ToolViewModelFactory(this, 0));
    /**
     * Resolved through KoinInjectProvider on first use, under a lock, and returned by
     * getPreferencesHolder.
     */
    public final Lazy preferencesLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjectProvider(this, 5));
    /**
     * Dialogs that dismissAllDialogs will close. Entries are added after show, and only
     * dismissAllDialogs empties the list. Dialogs built in showErrorDialog, handleErrorState and
     * the update popups in onCreate are never added, so they stay open through dismissAllDialogs.
     */
    public final ArrayList<DialogFragment> openDialogs = new ArrayList<>();

    // Launchers are registered in a fixed order; the registration order must not change.
    public final ActivityResultLauncher removeObjectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));

    /**
     * Each launcher is registered during construction, which meets the rule that
     * registerForActivityResult runs before the activity reaches STARTED. Each gets an
     * ActivityResultHandler for this activity with its own index from 0 to 8.
     */
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));

    public final ActivityResultLauncher enhanceImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));

    public final ActivityResultLauncher editorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 3));

    public final ActivityResultLauncher restoreLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 4));

    public final ActivityResultLauncher removeBackgroundLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 5));

    public final ActivityResultLauncher skyWizardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 6));

    {
        // Registers index 7 and keeps no launcher. The call still takes its slot in the
        // registration sequence between skyWizardLauncher and videoPickerLauncher.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 7));
    }

    /**
     * Used by openVideoEnhancer to start the video picker.
     */
    public final ActivityResultLauncher videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 8));

    static {
        defaultFlags = 0;
    }

    // Applies the default arguments selected by the bit mask.
    public static void showConfirmDialogWithDefaults(BaseToolActivity activity, String title, String message, String okText, Function0 onConfirm, Function0 onCancel, int mask) {
        // Bit 1 blanks the title and bit 4 loads common_cancel as the cancel text; without bit 4
        // the cancel text is null. Bit 8 forces okText to "OK" and bit 0x20 drops onCancel. For
        // mask 0x2D (1+4+8+0x20) the dialog gets an empty title, the common_cancel label, "OK" and
        // no cancel callback. For mask 0 the arguments pass through, except that the cancel text
        // is null.
        String dialogTitle = (mask & 1) != 0 ? "" : title;
        String cancelText;
        if ((mask & 4) != 0) {
            cancelText = activity.getString(R.string.common_cancel);
        } else {
            cancelText = null;
        }
        activity.showConfirmDialog(dialogTitle, message, cancelText, (mask & 8) != 0 ? "OK" : okText, onConfirm, (mask & 0x20) != 0 ? null : onCancel);
    }

    public static void showDefaultLoading(BaseToolActivity activity) {
        // Shows only while the activity is at least STARTED; otherwise nothing happens.
        activity.showLoadingIfStarted(Constants.emptyString);
    }

    // Applies the default arguments selected by the bit mask, then shows the saved image popup.
    public static void showSavedImageDialog(BaseToolActivity activity, SaveImageResult result, Function2 onToolAction, Function0 onAddNewAction, int mask) {
        Function2 toolAction;
        // Bit 8 replaces onToolAction with a SavedImageResultHandler and bit 16 replaces
        // onAddNewAction with SaveActionCallbacks mode 0. Bit 32 adds a go-home callback (mode 1),
        // which is otherwise null because there is no parameter for it. With mask 24 both passed
        // actions are replaced and the popup gets no go-home callback.
        if ((mask & 8) != 0) {
            toolAction = new SavedImageResultHandler(activity);
        } else {
            toolAction = onToolAction;
        }
        Function0 addNewAction;
        if ((mask & 16) != 0) {
            addNewAction = new SaveActionCallbacks(activity, 0);
        } else {
            addNewAction = onAddNewAction;
        }
        Uri uri = null;
        SaveActionCallbacks goHome;
        if ((mask & 32) != 0) {
            goHome = new SaveActionCallbacks(activity, 1);
        } else {
            goHome = null;
        }
        // Nothing is shown, logged or reset unless the activity is at least STARTED, because
        // DialogFragment.show commits a fragment transaction that fails once state is saved.
        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            ColorUtils.prepareForDialog(activity);
            new Bundle();
            Bundle bundle = new Bundle();
            bundle.putString("session_id", "");
            bundle.putString("image_id", "");
            // Logs POPUP_SAVED_IMAGE_LAUNCH to Firebase Analytics with empty session and image
            // ids.
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SAVED_IMAGE_LAUNCH", bundle);
            // Clearing the flag here makes later navigateTo calls do nothing until
            // launchPickerForTool sets it again.
            activity.pickerPending = false;
            SavedImageDialog dialog = new SavedImageDialog();
            // A null result gives a null savedUri, and BitmapSaver.resolveUri then receives null
            // as well.
            dialog.savedUri = result != null ? result.getSavedUri() : null;
            dialog.savedFileInfo = BitmapSaver.resolveUri(result != null ? result.getSavedUri() : uri);
            // The tool names offered come from the concrete screen type. RemoveObjectActivity gets
            // two names, and any screen not listed, including RestyleActivity, falls through to
            // restyle.
            dialog.tools = activity instanceof RemoveObjectActivity
                    ? CollectionsKt.listOf(new String[]{"remove_object", "one_touch"})
                    : activity instanceof EnhanceImageActivity
                    ? CollectionsKt.listOf("enhance_image")
                    : activity instanceof AiArtActivity
                    ? CollectionsKt.listOf("anime")
                    : activity instanceof RemoveBackgroundActivity
                    ? CollectionsKt.listOf("remove_background")
                    : activity instanceof SkyWizardActivity
                    ? CollectionsKt.listOf("sky_wizard")
                    : activity instanceof EditorActivity
                    ? CollectionsKt.listOf("editor")
                    : activity instanceof ProfilePhotoActivity ? CollectionsKt.listOf("passport_maker") : CollectionsKt.listOf("restyle");
            activity.savedImageDialog = dialog;
            dialog.show(activity.getSupportFragmentManager(), "");
            // Callbacks are attached to the dialog held in the field. BoundCallback mode 15 binds
            // the tool action to the save result, and the two CallbackTask wrappers carry the
            // add-new and go-home callbacks; the go-home one may be null.
            SavedImageDialog shown = activity.savedImageDialog;
            if (shown != null) {
                shown.onToolAction = new BoundCallback(15, toolAction, result);
            }
            if (shown != null) {
                shown.onAddNewAction = new CallbackTask(null, null, addNewAction, 0);
            }
            if (shown != null) {
                shown.resultAction = new ResultTask(null, null, activity, result, 3);
            }
            if (shown != null) {
                shown.onGoHome = new CallbackTask(null, null, goHome, 1);
            }
            if (shown != null) {
                shown.extraAction = new ActivityAction(null, null, activity, 13);
            }
            // Tracked so the next dismissAllDialogs closes the popup.
            activity.openDialogs.add(shown);
        }
    }

    /**
     * Only a CloseScreenError finishes the screen; every other state leaves it open.
     */
    public void onErrorFinish(ErrorState errorState) {
        if (errorState instanceof CloseScreenError) {
            finish();
        }
    }

    /**
     * Does nothing here; override it to react when a custom error is dismissed.
     */
    public void onErrorDismissed(ErrorState errorState) {
    }

    /**
     * A finished editor-image pick closes every tracked dialog.
     */
    public void onStateChanged(ProcessPickEditorImageDone state) {
        dismissAllDialogs();
    }

    /**
     * Maps each singleton pick state to the navigateTo method for its tool. ProcessPickEditor and
     * ProcessPickEditorVariant both end at the editor service. A state matching none of these,
     * null included through Objects.equals, is ignored.
     */
    public void onPickupImageState(ProcessPickState pickupImageState) {
        if (Objects.equals(pickupImageState, ProcessPickObjectRemovalDone.INSTANCE)) {
            navigateToRemoveObject();
        } else if (Objects.equals(pickupImageState, ProcessPickRemoveTextDone.INSTANCE)) {
            navigateToRemoveText();
        } else if (Objects.equals(pickupImageState, ProcessPickRemoveWireDone.INSTANCE)) {
            navigateToRemoveWire();
        } else if (Objects.equals(pickupImageState, ProcessPickEnhanceDone.INSTANCE)) {
            navigateToEnhanceImage();
        } else if (Objects.equals(pickupImageState, ProcessPickRestyleDone.INSTANCE)) {
            navigateToRestyle();
        } else if (Objects.equals(pickupImageState, ProcessPickAnimeDone.INSTANCE)) {
            navigateToAnime();
        } else if (Objects.equals(pickupImageState, ProcessPickRemoveBackgroundDone.INSTANCE)) {
            navigateToRemoveBackground();
        } else if (Objects.equals(pickupImageState, ProcessPickSkyWizardDone.INSTANCE)) {
            navigateToSkyWizard();
        } else if (Objects.equals(pickupImageState, ProcessPickRestorationDone.INSTANCE)) {
            navigateToRestoration();
        } else if (Objects.equals(pickupImageState, ProcessPickEditor.INSTANCE)) {
            navigateToEditor();
        } else if (Objects.equals(pickupImageState, ProcessPickEditorVariant.INSTANCE)) {
            navigateToEditorVariant();
        } else if (Objects.equals(pickupImageState, ProcessPickFilterDone.INSTANCE)) {
            navigateToFilters();
        }
    }

    /**
     * Dismisses with state loss so it works even after onSaveInstanceState, and skips null
     * entries. The list is cleared only after the loop, because removing items inside the for-each
     * would throw ConcurrentModificationException.
     */
    public void dismissAllDialogs() {
        ArrayList<DialogFragment> dialogs = openDialogs;
        for (DialogFragment dialog : dialogs) {
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        }
        dialogs.clear();
    }

    /**
     * Closes only the loading dialog; the field and the openDialogs entry still point to it.
     */
    public void dismissLoadingDialog() {
        DialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Runs StartupJob on Dispatchers.Main inside lifecycleScope, so the job is cancelled when the
     * activity is destroyed. onCreate calls this once.
     */
    public void launchStartupWork() {
        LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new StartupJob(this, null));
    }

    /**
     * Empty hook that onCreate calls after launching PostCreateJob and before LateCreateJob.
     */
    public void onAfterCreateHook() {
    }

    /**
     * Every navigateTo method follows this pattern. It acts only while a pick started here is
     * under way and only when this screen is not already the target. It then hands the service
     * name to returnServiceOrOpen and finishes unless this is the home screen. For example, a
     * RestyleActivity with pickerPending true and no ARG_PICKER_IS_CLOSED extra sets anime as its
     * result and closes.
     */
    public void navigateToAnime() {
        if (pickerPending && !(this instanceof AiArtActivity)) {
            returnServiceOrOpen("anime");
            finishUnlessHome();
        }
    }

    public void navigateToEditor() {
        if (pickerPending && !(this instanceof EditorActivity)) {
            returnServiceOrOpen("editor");
            finishUnlessHome();
        }
    }

    public void navigateToEnhanceImage() {
        if (pickerPending && !(this instanceof EnhanceImageActivity)) {
            returnServiceOrOpen("enhance_image");
            finishUnlessHome();
        }
    }

    public void navigateToFilters() {
        // For the filters tool, EditorPreviewActivity counts as already being the target, not
        // EditorActivity.
        if (pickerPending && !(this instanceof EditorPreviewActivity)) {
            returnServiceOrOpen("filters");
            finishUnlessHome();
        }
    }

    public void navigateToEditorVariant() {
        // Same target as navigateToEditor: both editor pick states open the editor service.
        if (pickerPending && !(this instanceof EditorActivity)) {
            returnServiceOrOpen("editor");
            finishUnlessHome();
        }
    }

    public void navigateToRemoveBackground() {
        if (pickerPending && !(this instanceof RemoveBackgroundActivity)) {
            returnServiceOrOpen("remove_background");
            finishUnlessHome();
        }
    }

    /**
     * The three remover tools close tracked dialogs first, and all three treat
     * RemoveObjectActivity as already being the target.
     */
    public void navigateToRemoveObject() {
        if (pickerPending && !(this instanceof RemoveObjectActivity)) {
            dismissAllDialogs();
            returnServiceOrOpen("remove_object");
            finishUnlessHome();
        }
    }

    public void navigateToRemoveText() {
        if (pickerPending && !(this instanceof RemoveObjectActivity)) {
            dismissAllDialogs();
            returnServiceOrOpen("remove_text");
            finishUnlessHome();
        }
    }

    public void navigateToRemoveWire() {
        if (pickerPending && !(this instanceof RemoveObjectActivity)) {
            dismissAllDialogs();
            returnServiceOrOpen("remove_wire");
            finishUnlessHome();
        }
    }

    public void navigateToRestoration() {
        if (pickerPending && !(this instanceof RestorationActivity)) {
            returnServiceOrOpen("restoration");
            finishUnlessHome();
        }
    }

    public void navigateToRestyle() {
        if (pickerPending && !(this instanceof RestyleActivity)) {
            returnServiceOrOpen("restyle");
            finishUnlessHome();
        }
    }

    public void navigateToSkyWizard() {
        if (pickerPending && !(this instanceof SkyWizardActivity)) {
            returnServiceOrOpen("sky_wizard");
            finishUnlessHome();
        }
    }

    public void onSetupHook() {
    }

    /**
     * Marks a pick as under way and starts the image picker for this screen's tool through the
     * matching launcher. It then at once returns RESULT_OK with extra_close true and finishes.
     * EditorActivity uses editorLauncher with editor; any screen not tested earlier also uses
     * editorLauncher but asks for restyle.
     */
    public void launchPickerForTool() {
        pickerPending = true;
        if (this instanceof RemoveObjectActivity) {
            int flags = ImagePickerActivity.defaultFlags;
            Intent intent = IntentFactory.createImagePickerIntent(this, "remove_object");
            removeObjectLauncher.launch(intent);
        } else if (this instanceof EnhanceImageActivity) {
            int flags = ImagePickerActivity.defaultFlags;
            Intent intent = IntentFactory.createImagePickerIntent(this, "enhance_image");
            enhanceImageLauncher.launch(intent);
        } else if (this instanceof RemoveBackgroundActivity) {
            int flags = ImagePickerActivity.defaultFlags;
            Intent intent = IntentFactory.createImagePickerIntent(this, "remove_background");
            removeBackgroundLauncher.launch(intent);
        } else if (this instanceof SkyWizardActivity) {
            int flags = ImagePickerActivity.defaultFlags;
            Intent intent = IntentFactory.createImagePickerIntent(this, "sky_wizard");
            skyWizardLauncher.launch(intent);
        } else {
            boolean isEditor = this instanceof EditorActivity;
            ActivityResultLauncher launcher = this.editorLauncher;
            if (isEditor) {
                int flags = ImagePickerActivity.defaultFlags;
                launcher.launch(IntentFactory.createImagePickerIntent(this, "editor"));
            } else {
                int flags = ImagePickerActivity.defaultFlags;
                launcher.launch(IntentFactory.createImagePickerIntent(this, "restyle"));
            }
        }
        // setResult comes before finish so the screen that started this one receives extra_close.
        Intent intent = new Intent();
        intent.putExtra("extra_close", true);
        setResult(-1, intent);
        finish();
    }

    /**
     * When the launching intent carries ARG_PICKER_IS_CLOSED true, the tool is started here
     * through openService and this screen finishes unless it is home. Otherwise the name goes back
     * with RESULT_OK (-1) under EXTRA_NEW_SERVICE, for example remove_text, and the navigateTo
     * caller does the finishing.
     */
    public final void returnServiceOrOpen(String service) {
        if (getIntent().getBooleanExtra("ARG_PICKER_IS_CLOSED", false)) {
            openService(service);
            finishUnlessHome();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("EXTRA_NEW_SERVICE", service);
        setResult(-1, intent);
    }

    /**
     * Empty hook that onCreate calls after the update check and before PostCreateJob is launched.
     */
    public void onPostCreateHook() {
    }

    /**
     * Runs only while STARTED. It replaces every tracked dialog with an API-type
     * ErrorDialogFragment kept in connectionDialog.
     */
    public final void showApiErrorDialog() {
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            dismissAllDialogs();
            ErrorType errorType = ErrorType.API;
            ErrorDialogFragment dialog = new ErrorDialogFragment();
            dialog.errorType = errorType;
            connectionDialog = dialog;
            dialog.show(getSupportFragmentManager(), "");
            openDialogs.add(connectionDialog);
        }
    }

    /**
     * Builds a warning snackbar with the toast_not_watch_ads text and three analytics events
     * attached to its actions. It does not touch openDialogs.
     */
    public final void showWatchAdsToast() {
        SnackbarConfig config = new SnackbarConfig();
        config.anchor = SnackPosition.WARNING;
        String string = getString(R.string.toast_not_watch_ads);
        config.message = string;
        config.iconRes = R.drawable.ic_warning;
        config.primaryAction = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH");
        config.tertiaryAction = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS");
        config.secondaryAction = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE");
        new SnackBar(config).show(this);
    }

    /**
     * Fields are filled in argument order: title goes to subtitle, message to title, cancelText to
     * confirmLabel and okText to body, so check InfoDialog before changing either side. This
     * helper neither checks the lifecycle nor dismisses other dialogs, so the confirm dialog can
     * appear on top of a tracked one.
     */
    public final void showConfirmDialog(
            String title, String message, String cancelText, String okText,
            Function0 onConfirm, Function0 onCancel
    ) {
        InfoDialog dialog = new InfoDialog();
        dialog.subtitle = title;
        dialog.title = message;
        dialog.confirmLabel = cancelText;
        dialog.body = okText;
        dialog.confirmAction = onConfirm;
        dialog.cancelAction = onCancel;
        confirmDialog = dialog;
        dialog.show(getSupportFragmentManager(), "");
        openDialogs.add(confirmDialog);
    }

    /**
     * Reads errorType.ordinal() five times to choose the title, default body, icon and two button
     * labels. Ordinals 0 and 1 get common_retry and common_ok, ordinal 2 gets common_ok and the
     * empty label, and a higher ordinal throws NoWhenBranchMatchedException. A non-null message
     * replaces the default body. For ordinal 2 with a null message the dialog shows
     * popup_error_timeout_title, popup_error_timeout_body and ic_server_outage.
     */
    public void showErrorDialog(errors.ErrorType errorType, String message, Function1 onAction) {
        int titleOrdinal = errorType.ordinal();
        int titleRes;
        if (titleOrdinal != 0) {
            if (titleOrdinal != 1) {
                if (titleOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                titleRes = R.string.popup_error_timeout_title;
            } else {
                titleRes = R.string.popup_error_unknown_title;
            }
        } else {
            titleRes = R.string.popup_error_no_connection_title;
        }
        int messageOrdinal = errorType.ordinal();
        if (messageOrdinal != 0) {
            if (messageOrdinal != 1) {
                if (messageOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                if (message == null) {
                    message = getString(R.string.popup_error_timeout_body);
                }
            } else if (message == null) {
                message = getString(R.string.popup_error_unknown_body);
            }
        } else if (message == null) {
            message = getString(R.string.popup_error_no_connection_body);
        }
        int iconOrdinal = errorType.ordinal();
        int iconRes;
        if (iconOrdinal != 0) {
            if (iconOrdinal != 1) {
                if (iconOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                iconRes = R.drawable.ic_server_outage;
            } else {
                iconRes = R.drawable.ic_connectivity_error;
            }
        } else {
            iconRes = R.drawable.ic_connection_lost;
        }
        int positiveOrdinal = errorType.ordinal();
        int positiveLabel = positiveOrdinal != 0 && positiveOrdinal != 1 ? R.string.common_ok : R.string.common_retry;
        int negativeOrdinal = errorType.ordinal();
        int negativeLabel = negativeOrdinal != 0 && negativeOrdinal != 1 ? R.string.empty : R.string.common_ok;
        String title = getString(titleRes);
        // ErrorDialogAction gets the positive label, the type and the caller's callback.
        // DialogLabelProvider supplies the negative label.
        ErrorDialogAction errorAction = new ErrorDialogAction(this, positiveLabel, errorType, onAction);
        DialogLabelProvider labelProvider = new DialogLabelProvider(this, negativeLabel);
        Integer icon = iconRes;
        MessageDialog dialog = new MessageDialog();
        dialog.setTitle(title);
        dialog.message = message;
        dialog.setTitle(title);
        dialog.positiveAction = errorAction;
        dialog.negativeAction = labelProvider;
        // Back press cannot close it, and it is not added to openDialogs, so dismissAllDialogs
        // leaves it open.
        dialog.setCancelable(false);
        dialog.iconRes = icon;
        dialog.gravity = 17;
        dialog.dismissAction = null;
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Same as showApiErrorDialog but with the INTERNET type; the two share connectionDialog.
     */
    public final void showInternetErrorDialog() {
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            dismissAllDialogs();
            ErrorType errorType = ErrorType.INTERNET;
            ErrorDialogFragment dialog = new ErrorDialogFragment();
            dialog.errorType = errorType;
            connectionDialog = dialog;
            dialog.show(getSupportFragmentManager(), "");
            openDialogs.add(connectionDialog);
        }
    }

    /**
     * Guards showLoadingMessage, which does no lifecycle check of its own.
     */
    public final void showLoadingIfStarted(String withTitle) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        showLoadingMessage(withTitle);
    }

    /**
     * Unlike the title-only path, this one also stores the cancelable flag in the arguments. An
     * empty title becomes an empty title list and a non-empty one becomes a one-item list.
     */
    public void showLoadingDialog(String withTitle, boolean cancelable) {
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            dismissAllDialogs();
            LoadingDialogFragment dialog = new LoadingDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putStringArrayList("dialog_title", new ArrayList<>(withTitle.length() > 0 ? CollectionsKt.listOf(withTitle) : EmptyList.INSTANCE));
            arguments.putBoolean("cancelable", cancelable);
            dialog.setArguments(arguments);
            loadingDialog = dialog;
            dialog.show(getSupportFragmentManager(), "LoadingDialogFragment");
            openDialogs.add(loadingDialog);
        }
    }

    /**
     * No lifecycle check here, so call it through showLoadingIfStarted when the activity may be
     * stopped. A null title throws NullPointerException on length().
     */
    public final void showLoadingMessage(String withTitle) {
        showLoadingDialogWithTitles(withTitle.length() > 0 ? CollectionsKt.listOf(withTitle) : EmptyList.INSTANCE);
    }

    /**
     * Replaces every tracked dialog with a new loading dialog showing the given titles. The list
     * is copied into an ArrayList because Bundle.putStringArrayList takes only that type.
     */
    public final void showLoadingDialogWithTitles(List<String> titles) {
        dismissAllDialogs();
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("dialog_title", new ArrayList<>(titles));
        dialog.setArguments(bundle);
        loadingDialog = dialog;
        dialog.show(getSupportFragmentManager(), "LoadingDialogFragment");
        openDialogs.add(loadingDialog);
    }

    /**
     * A null uri returns without starting anything. Otherwise an ACTION_SEND chooser with no title
     * offers the image as EXTRA_STREAM.
     */
    public final void shareImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/*");
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * The editor intent is only passed to the picker as NEXT_INTENT; this screen does not start
     * VideoEnhancerEditorActivity itself.
     */
    public void openVideoEnhancer() {
        Intent intent = new Intent(this, VideoEnhancerEditorActivity.class);
        Intent pickerIntent = new Intent(this, VideoPickerActivity.class).putExtra("service", "enhance_video").putExtra("NEXT_INTENT", intent);
        videoPickerLauncher.launch(pickerIntent);
    }

    /**
     * Switches on the hash code of the service name and confirms with equals, so a name that only
     * shares a hash falls through to return. Most targets get ARG_IS_SAMPLE_IMAGE and
     * ARG_PICKER_IS_CLOSED true, the extra that returnServiceOrOpen reads to choose direct
     * opening. anime starts AiArtActivity with no extras, filters opens a preview, and an unknown
     * name does nothing.
     */
    public final void openService(String service) {
        switch (service.hashCode()) {
            case -1796746793:
                if (service.equals("passport_maker")) {
                    Intent intent = new Intent(this, ProfilePhotoActivity.class);
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                    intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                    startActivity(intent);
                    return;
                }
                return;
            case -1307827859:
                if (service.equals("editor")) {
                    Intent intent = new Intent(this, EditorActivity.class);
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                    intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                    startActivity(intent);
                    return;
                }
                return;
            case -854547461:
                if (service.equals("filters")) {
                    int flags = EditorPreviewActivity.defaultFlags;
                    getViewModel().getCurrentImage();
                    // The preview opens a file Uri of BitmapSaver.getImageFile() together with the
                    // sample flag.
                    IntentFactory.startPreview(this, Uri.fromFile(BitmapSaver.getImageFile()), "filters", ColorUtils.isTrue(isSampleImage), null);
                    return;
                }
                return;
            case -584346486:
                if (service.equals("enhance_image")) {
                    Intent intent = new Intent(this, EnhanceImageActivity.class);
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                    intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                    startActivity(intent);
                    return;
                }
                return;
            case -293554168:
                // remove_text, remove_wire and remove_object all open RemoveObjectActivity with
                // the same extras; the service name itself is not passed.
                if (service.equals("remove_text")) {
                    Intent intent = new Intent(this, RemoveObjectActivity.class);
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                    intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                    startActivity(intent);
                    return;
                }
                return;
            case -293461152:
                if (service.equals("remove_wire")) {
                    Intent intent = new Intent(this, RemoveObjectActivity.class);
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                    intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                    startActivity(intent);
                    return;
                }
                return;
            case 92962932:
                if (service.equals("anime")) {
                    startActivity(new Intent(this, AiArtActivity.class));
                    return;
                }
                return;
            case 112850889:
                // Matched through Constants.removeBackgroundKey rather than a literal.
                if (service.equals(Constants.removeBackgroundKey)) {
                    Intent intent = new Intent(this, RemoveBackgroundActivity.class);
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                    intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                    startActivity(intent);
                    return;
                }
                return;
            case 327209118:
                if (service.equals("restoration")) {
                    Intent intent = new Intent(this, RestorationActivity.class);
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                    intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                    startActivity(intent);
                    return;
                }
                return;
            case 1097529182:
                if (service.equals("restyle")) {
                    Intent intent = new Intent(this, RestyleActivity.class);
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                    intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                    startActivity(intent);
                    return;
                }
                return;
            case 1099411017:
                if (service.equals("sky_wizard")) {
                    Intent intent = new Intent(this, SkyWizardActivity.class);
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                    intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                    startActivity(intent);
                    return;
                }
                return;
            case 1215941466:
                if (service.equals("remove_object")) {
                    Intent intent = new Intent(this, RemoveObjectActivity.class);
                    intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                    intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                    startActivity(intent);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The order matters. super.onCreate runs first, then the Dispatchers.Main jobs are queued:
     * MainCreateJob, PlanLoader, and StartupJob through launchStartupWork. Next isSampleImage is
     * read and the version config chooses a force-update dialog, an update dialog, ConfigReadyJob
     * or ConfigMissingJob. The two hooks run last, around PostCreateJob and LateCreateJob.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Jobs on Dispatchers.Main are dispatched rather than run inline, so they start after the
        // current main-thread work. lifecycleScope cancels them when the activity is destroyed.
        BuildersKt.launch(scope, mainDispatcher, CoroutineStart.DEFAULT, new MainCreateJob(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), mainDispatcher, CoroutineStart.DEFAULT, new PlanLoader(this, null));
        launchStartupWork();
        Intent intent = getIntent();
        // Read here, before openService or any navigate call can forward it. ColorUtils.isTrue
        // receives null when there is no intent.
        isSampleImage = ColorUtils.isTrue(intent != null ? Boolean.valueOf(intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false)) : null);
        AppConfig appConfig = AppConfig.INSTANCE;
        VersionConfig config = AppConfig.getVersionConfig();
        // A null config launches ConfigMissingJob instead of any update prompt.
        if (config != null) {
            VersionConfig forceConfig = AppConfig.getVersionConfig();
            // Force update wins over a normal update. Its dialog has no negative action and cannot
            // be cancelled.
            if (ColorUtils.isTrue(forceConfig != null ? Boolean.valueOf(forceConfig.isForceUpdate()) : null)) {
                String title = config.getTitle();
                String message = config.getMessage();
                String url = config.getUrl();
                // The remote title and message replace the popup_force_update strings only when
                // they are present.
                if (title == null) {
                    title = getString(R.string.popup_force_update_title);
                }
                if (message == null) {
                    message = getString(R.string.popup_force_update_body);
                }
                OpenLinkAction updateAction = new OpenLinkAction(this, url, 0);
                MessageDialog dialog = new MessageDialog();
                dialog.title = title;
                dialog.message = message;
                dialog.title = title;
                dialog.positiveAction = updateAction;
                dialog.negativeAction = null;
                dialog.setCancelable(false);
                dialog.iconRes = null;
                dialog.gravity = 8388611;
                dialog.dismissAction = null;
                dialog.show(getSupportFragmentManager(), null);
            } else {
                VersionConfig updateConfig = AppConfig.getVersionConfig();
                // The optional update prompt appears only on HomeComposeActivity. Other screens,
                // and home without a new update, fall to ConfigReadyJob.
                if (ColorUtils.isTrue(updateConfig != null ? Boolean.valueOf(updateConfig.isNewUpdate()) : null) && this instanceof HomeComposeActivity) {
                    String title = config.getTitle();
                    CharSequence message = config.getMessage();
                    String url = config.getUrl();
                    if (title == null) {
                        title = getString(R.string.popup_update_available_title);
                    }
                    if (message == null) {
                        // With no remote message, the body is popup_update_available_body
                        // formatted with the latest version, or an empty string when that is null,
                        // then parsed as HTML.
                        Object[] formatArgs = new Object[1];
                        String latestAppVersion = updateConfig.getLatestAppVersion();
                        formatArgs[0] = latestAppVersion == null ? "" : latestAppVersion;
                        message = HtmlCompat.fromHtml(getString(R.string.popup_update_available_body, formatArgs), 63);
                    }
                    OpenLinkAction updateAction = new OpenLinkAction(this, url, 1);
                    // This dialog can be cancelled, so DismissDialogAction handles the negative
                    // button and UpdateDismissAction the dismiss callback.
                    DismissDialogAction cancelAction = new DismissDialogAction(this, 0);
                    UpdateDismissAction dismissAction = new UpdateDismissAction(this, 1);
                    MessageDialog dialog = new MessageDialog();
                    dialog.title = title;
                    dialog.message = message;
                    dialog.title = title;
                    dialog.positiveAction = updateAction;
                    dialog.negativeAction = cancelAction;
                    dialog.setCancelable(true);
                    dialog.iconRes = null;
                    dialog.gravity = 8388611;
                    dialog.dismissAction = dismissAction;
                    dialog.show(getSupportFragmentManager(), null);
                } else {
                    Lifecycle lifecycle = getLifecycle();
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), mainDispatcher, CoroutineStart.DEFAULT, new ConfigReadyJob(this, null));
                }
            }
        } else {
            Lifecycle lifecycle = getLifecycle();
            BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), mainDispatcher, CoroutineStart.DEFAULT, new ConfigMissingJob(this, null));
        }
        onPostCreateHook();
        // With an empty context these jobs take lifecycleScope's own dispatcher,
        // Dispatchers.Main.immediate. They may begin before onCreate returns, unlike the
        // Dispatchers.Main jobs above.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostCreateJob(this, null));
        onAfterCreateHook();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LateCreateJob(this, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The watermark is refreshed on each resume, but only on layouts that contain
        // watermark_container.
        if (findViewById(R.id.watermark_container) != null) {
            getViewModel().refreshWatermark();
        }
    }

    /**
     * Returns at once. ProcessUriJob does the work inside lifecycleScope and is cancelled with the
     * activity.
     */
    public final void processViewUri(View view, Uri uri) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessUriJob(this, uri, view, null));
    }

    /**
     * Returns at once. SaveBitmapJob does the saving inside lifecycleScope and is cancelled with
     * the activity.
     */
    public final void saveBitmapFromGroup(ViewGroup group, Bitmap bitmap) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBitmapJob(this, group, bitmap, null));
    }

    /**
     * The home screen stays open under the tool it navigates to; every other screen closes.
     */
    public final void finishUnlessHome() {
        if (!(this instanceof HomeComposeActivity)) {
            finish();
        }
    }

    /**
     * Cast to AdsManager; the value comes from preferencesLazy, which is created once, on the
     * first call.
     */
    public final AdsManager getPreferencesHolder() {
        return (AdsManager) preferencesLazy.getValue();
    }

    /**
     * Created on the first call by ToolViewModelFactory; see viewModelLazy for the threading rule.
     */
    public BaseViewModel getViewModel() {
        return (BaseViewModel) viewModelLazy.getValue();
    }

    /** Whether a tool pick started from this screen is under way (Kotlin: mPickerInProcess). */
    public boolean getMPickerInProcess() {
        return pickerPending;
    }

    public void setMPickerInProcess(boolean inProcess) {
        pickerPending = inProcess;
    }

    /** The action this screen keeps for later (PendingActionTask starts it); NONE when there is none. */
    public PendingAction pendingAction = PendingAction.NONE;

    public PendingAction pendingAction() {
        return pendingAction;
    }

    /**
     * Handles three kinds of state and ignores any other. A RequestError gets showErrorDialog with
     * BoundCallback mode 14 as its action, a CustomError gets a bottom sheet, and ErrorCleared
     * closes the tracked dialogs.
     */
    public final void handleErrorState(ErrorState errorState) {
        if (errorState instanceof RequestError) {
            dismissAllDialogs();
            RequestError requestError = (RequestError) errorState;
            BoundCallback retryCallback = new BoundCallback(14, this, errorState);
            showErrorDialog(requestError.type, requestError.message, retryCallback);
        } else if (errorState instanceof CustomError) {
            dismissAllDialogs();
            CustomError customError = (CustomError) errorState;
            ErrorHandlerRef firstHandler = new ErrorHandlerRef(this, 0);
            ErrorHandlerRef secondHandler = new ErrorHandlerRef(this, 1);
            // A missing title or message resource id gives an empty string, so the sheet always
            // has non-null text.
            Number titleRes = customError.getTitleRes();
            String title;
            if (titleRes != null) {
                title = getString(titleRes.intValue());
            } else {
                title = null;
            }
            String empty = "";
            if (title == null) {
                title = "";
            }
            Number messageRes = customError.getMessageRes();
            String messageText;
            if (messageRes != null) {
                messageText = getString(messageRes.intValue());
            } else {
                messageText = null;
            }
            String message = messageText != null ? messageText : empty;
            // TextResolver mode 0 pairs with the second handler for the positive button, and mode
            // 1 with the first handler for the negative button.
            TextResolver positiveAction = new TextResolver(customError, this, secondHandler, 0);
            TextResolver negativeAction = new TextResolver(customError, this, firstHandler, 1);
            Integer icon = customError.getIconRes();
            BottomMessageDialog dialog = new BottomMessageDialog();
            dialog.title = title;
            dialog.message = message;
            dialog.title = title;
            dialog.positiveAction = positiveAction;
            dialog.negativeAction = negativeAction;
            // Back press cannot close the sheet, and it is not added to openDialogs, so
            // dismissAllDialogs leaves it open.
            dialog.setCancelable(false);
            dialog.iconRes = icon;
            dialog.gravity = 80;
            dialog.dismissAction = null;
            dialog.show(getSupportFragmentManager(), null);
        } else if (Objects.equals(errorState, ErrorCleared.INSTANCE)) {
            dismissAllDialogs();
        }
    }

    /**
     * Does nothing here; subclasses override it.
     */
    public void onDataEvent(ErrorEvent event) {
    }

    /**
     * passport_maker goes to openNorviTra. remove_object and one_touch break out of the switch to
     * share openRemoveObject, and any other name, such as filters, returns with nothing opened. A
     * null tool throws NullPointerException from the string switch.
     */
    public final void openToolWithUri(Uri uri, String tool) {
        switch (tool) {
            case "passport_maker":
                getViewModel().openNorviTra(uri);
                return;
            case "editor":
                getViewModel().openEditor(uri);
                return;
            case "enhance_image":
                getViewModel().openEnhanceImage(uri);
                return;
            case "anime":
                getViewModel().openAnime(uri);
                return;
            case "remove_background":
                getViewModel().openRemoveBackground(uri);
                return;
            case "restoration":
                getViewModel().openRestoration(uri);
                return;
            case "restyle":
                getViewModel().openRestyle(uri);
                return;
            case "sky_wizard":
                getViewModel().openSkyWizard(uri);
                return;
            case "remove_object":
                break;
            case "one_touch":
                break;
            default:
                return;
        }
        getViewModel().openRemoveObject(uri);
    }

    /** Set by the decompiled callers' companion access; carries no value. */
    public static final int companionMarker = 0;

    /**
     * The object that opens the tools for a picked or saved image: this screen's view model.
     */
    public BaseViewModel toolLauncher() {
        return getViewModel();
    }

    /** The positive button of an error sheet: the error's own follow-up (onErrorFinish). */
    public void handleMessageErrorAction(ErrorState errorState) {
        onErrorFinish(errorState);
    }

    /** The negative button of an error sheet: the error is dismissed (onErrorDismissed). */
    public void handleMessageErrorSubAction(ErrorState errorState) {
        onErrorDismissed(errorState);
    }

    /** Draws a whole-screen state; screens that have one override this. */
    public void render(ScreenState screenState) {
    }

    /** "New image" in the saved-image popup: pick another image for this tool. */
    public void onSaveActionAddNew() {
        // Goes through launchPickerForTool, so pickerPending becomes true and this screen finishes
        // right after the picker starts.
        launchPickerForTool();
    }

    /** Shows the error dialog of a failed request (see showErrorDialog). */
    public final void showError(errors.ErrorType errorType, String message, Function1 onAction) {
        showErrorDialog(errorType, message, onAction);
    }

    /** Closes the loading dialog. */
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /** Shows the loading dialog with the default title (only when started). */
    public final void showLoadingDefault() {
        showDefaultLoading(this);
    }
}
