/*
 * Turns a click on the anime result screen into one action, chosen by the integer code fixed at
 * construction, so a single listener class serves every button. Each branch fetches the activity's
 * view model anew through getViewModel2. Code 0 reloads the initial data. Code 1 saves, depending
 * on premium status and the usage limit. Codes 2 to 5 share to the ALL, FB, INSTA and TIKTOK
 * destinations. Code 6 goes back, and code 7 starts AnimeResultStartupJob. Code 8 picks the image
 * tab, and any other code picks the video tab.
 */
package anime.editor;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.editor3.BaseViewModel;


import app.lifecycle.AppPrefs;

import app.context.AppContextProvider;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class AnimeResultActionListener implements View.OnClickListener {

    @Override
    public final void onClick(View ignored) {
        final int clickedAction = action;
        final AnimeResultActivity animeResultActivity = activity;

        switch (clickedAction) {

            case 0: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                // Throws if the listener was built with a null activity, before any action runs.
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");

                animeResultActivity.getViewModel2().loadInitialData();
                return;
            }

            case 1: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");

                // Premium users save at once and skip the limit check.
                if (AppPrefs.isPremium()) {
                    animeResultActivity.getViewModel2().onSaveClick();
                    return;
                }

                // For other users who have reached the "anime" limit, the limit dialog is shown
                // and nothing is saved.
                if(BaseViewModel.isLimitReached(animeResultActivity.getViewModel2(), "anime")) {
                    FragmentManager supportFragmentManager = animeResultActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    AppContextProvider.showLimitDialog(supportFragmentManager, "anime");
                    return;
                }

                // Otherwise the download dialog opens under the tag
                // "DownloadEnhanceImageFragment"; onSaveClick is not called on this path.
                final String enhance_image="enhance_image";
                AppContextProvider.createDownloadDialog(enhance_image).show(
                        animeResultActivity.getSupportFragmentManager(),
                        "DownloadEnhanceImageFragment");
                return;
            }

            case 2: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                // Cases 2 to 5 differ only in the destination passed to onShareClick.
                animeResultActivity.getViewModel2().onShareClick(ShareDestination.ALL);
                return;
            }

            case 3: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                animeResultActivity.getViewModel2().onShareClick(ShareDestination.FB);
                return;
            }

            case 4: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                animeResultActivity.getViewModel2().onShareClick(ShareDestination.INSTA);
                return;
            }

            case 5: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                animeResultActivity.getViewModel2().onShareClick(ShareDestination.TIKTOK);
                return;
            }

            case 6: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                animeResultActivity.onBackPressed();
                return;
            }

            case 7: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                // The job is launched on the activity's scope with the default context and start,
                // so this click returns before the job finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(animeResultActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimeResultStartupJob(animeResultActivity, null));
                return;
            }

            case 8: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                // Code 8 shows the image tab.
                animeResultActivity.getViewModel2().setMediaType(ResultMediaType.IMAGE);
                return;
            }

            default: {
                // Every code not matched above, including 9 and any negative value, selects the
                // video tab.
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                animeResultActivity.getViewModel2().setMediaType(ResultMediaType.VIDEO);
            }
        }
    }


    public final int action;
    public final AnimeResultActivity activity;


    /**
     * The code must match one of the branches in onClick, or the click falls through to the video
     * tab; the activity is held for as long as the listener lives.
     */
    public AnimeResultActionListener(AnimeResultActivity animeResultActivity, int action) {
        this.action = action;
        activity = animeResultActivity;
    }
}
