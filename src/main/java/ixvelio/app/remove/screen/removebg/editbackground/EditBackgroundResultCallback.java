/*
 * Handles the results of two launched activities, with kind deciding which. For kind 0 (a photo
 * pick), a successful result appends the picked uri as a new entry to the group of the selected
 * tab, makes it the selection, records a history step and logs the upload status to Firebase
 * Analytics. For any other kind, the callback only asks the fragment's view model to reload
 * backgrounds when the result is OK.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.data.PhotoBackground;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.collections.CollectionsKt;

public final class EditBackgroundResultCallback
        implements ActivityResultCallback<ActivityResult> {
    public final EditBackgroundFragment fragment;
    /**
     * 0 selects the photo-pick handling in invoke; any other value selects the reload-on-success
     * branch.
     */
    public final int kind;

    public EditBackgroundResultCallback(EditBackgroundFragment fragment, int kind) {
        this.kind = kind;

        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(final ActivityResult obj) {
        switch (this.kind) {
            case 0: {
                invoke((ActivityResult) obj);
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled or failed launch changes nothing.
                if (result.getResultCode() == -1) {
                    fragment.getViewModel().loadBackgrounds();
                }
            }
        }
    }

    private final void invoke(ActivityResult activityResult) {
        Intent intent;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        ActivityResult activityResult2 = activityResult;
        // "succeeded" is logged for any OK result, even one with no data uri or with no photo tab
        // open; only a non-OK result logs "failed".
        if (activityResult2.getResultCode() == -1) {
            intent = activityResult2.getData();
            if (intent != null) {
                final Uri data = intent.getData();
                if (data != null) {
                    EditBackgroundViewModel viewModel = fragment.getViewModel();
                    MutableStateFlow mutableStateFlow = viewModel.editState;
                    List list = ((EditBackgroundUiModel) mutableStateFlow.getValue()).backgroundTypes;
                    if (list != null) {
                        int selectedTabIndex = ((EditBackgroundUiModel) mutableStateFlow.getValue()).selectedTabIndex;
                        // selectedTabIndex must lie within the list. The item is used only if that
                        // tab is a PhotoGroup, so a pick made while a color tab is open changes
                        // nothing.
                        Object value = list.get(selectedTabIndex);
                        PhotoGroup photoTypes = value instanceof PhotoGroup ? (PhotoGroup) value : null;
                        if (photoTypes != null) {
                            ArrayList typesArray = (ArrayList) CollectionsKt.toMutableList((Collection) photoTypes.backgrounds);
                            String groupName = photoTypes.name;
                            String uri2 = data.toString();
                            String urlString = data.toString();
                            // The uri string fills both string slots after the empty one, and the
                            // group's name is carried into the new entry.
                            typesArray.add(new PhotoBackground(groupName, "", uri2, urlString, true));

                            // distinct keeps the first of any equal entries in their order, so a
                            // photo that compares equal to one already listed is not added twice.
                            PhotoGroup photoGroup = new PhotoGroup(groupName, CollectionsKt.distinct(typesArray), photoTypes.isLocalPhoto);
                            ArrayList backdroundTypesArray = (ArrayList) CollectionsKt.toMutableList((Collection) list);
                            // Only the selected tab's entry is replaced; the other groups keep
                            // their objects.
                            backdroundTypesArray.set(selectedTabIndex, photoGroup);

                            Object newState;
                            Object state;
                            // Loops until compareAndSet returns true, rebuilding the copy each time with the
                            // picked uri as the selection. This makes the new photo the selected
                            // item.
                            do  {
                                state = mutableStateFlow.getValue();
                                EditBackgroundUiModel editBackgroundUiModel = (EditBackgroundUiModel) state;
                                String string = data.toString();
                                // The new tab list and group are built once, outside the loop, so
                                // a retry re-applies them on top of whatever else changed in the
                                // meantime.
                                newState = EditBackgroundUiModel.copy(editBackgroundUiModel, null, backdroundTypesArray, 0, new Pair(photoGroup, string), 0.0f, 0.0f, null, null, false, null, null, null, 3061);
                            } while (!mutableStateFlow.compareAndSet(state, newState));

                            // Runs after the swap so the history entry holds the new selection.
                            viewModel.pushHistory();
                        }
                    }
                }
            }

            Bundle bundle = BundleKt.bundleOf(new Pair("upload_status", "succeeded"));
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_STATUS", bundle);

        } else {
            Bundle bundle = BundleKt.bundleOf(new Pair("upload_status", "failed"));
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_STATUS", bundle);
        }
    }
}
