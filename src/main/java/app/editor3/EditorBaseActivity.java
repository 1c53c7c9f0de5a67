/*
 * The base for editor screens built on BaseToolActivity. Subclasses supply the bottom bar, the
 * screen view model and setupViews. This class starts state collection in onCreate, sets up the
 * bottom bar, and ends the screen with a result.
 */
package app.editor3;

import kotlin.LazyKt;
import android.net.Uri;
import android.os.Bundle;

import app.data.CoroutineScopeProvider;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.customview.EditorBottomBar;
import ixvelio.app.remove.screen.picker.IntentFactory;
import ixvelio.app.remove.screen.preview.EditorPreviewActivity;
import kotlin.text.StringsKt;

public abstract class EditorBaseActivity extends BaseToolActivity {
    public EditorBaseActivity() {
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFactory(this, 1));
    }

    public abstract EditorBottomBar getBottomBar();

    public abstract EditorScreenViewModel getViewModel2();

    /**
     * Each newline in the resource string is replaced by a space before it becomes the title, so
     * "Remove\nObject" shows as "Remove Object". BottomBarActions receives this activity so its
     * callbacks can reach it.
     */
    public final void setupBottomBar(EditorBottomBar bottomBar, int i) {
        String string = getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        bottomBar.setTitle(StringsKt.replace(string, "\n", " ", false));
        bottomBar.setCallbacks(new BottomBarActions(this));
    }

    public abstract void setupViews();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs only after the base activity's onCreate has finished, and hands CollectStateJob to
        // CoroutineScopeProvider together with this activity.
        CoroutineScopeProvider.launchInScope(this, new CollectStateJob(this));
    }

    public final void finishWithResult(Uri resultUri, String tempFilePathForPreview) {
        Intrinsics.checkNotNullParameter(resultUri, "resultUri");
        Uri uri = (Uri) getIntent().getParcelableExtra("uri");
        if (uri != null) {
            int i = EditorPreviewActivity.COMPANION_MARKER;
            IntentFactory.createEditorPreviewIntent(this, uri, tempFilePathForPreview, this.isSampleImage, resultUri);
        } else {
            int i2 = EditorPreviewActivity.COMPANION_MARKER;
            // When the launching intent has no "uri" extra, the screen returns RESULT_OK (-1) to
            // its caller with an intent built from the result URI and the temporary preview path.
            setResult(-1, IntentFactory.createServiceIntent(resultUri, tempFilePathForPreview));
        }
        // Both branches reach this call, so the activity finishes whichever path was taken.
        finish();
    }

    /** The done button of the bottom bar: the screen's own done action (setupViews). */
    public void onBottomBarDone() {
        setupViews();
    }
}
