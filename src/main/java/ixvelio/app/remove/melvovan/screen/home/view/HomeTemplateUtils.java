/*
 * Helpers for home grid items: a fixed template with id item_more, a cell-size calculation from a
 * column count and an aspect ratio, and thumbnail loading. Loading serves a cached file at once or
 * launches a coroutine on the view's scope.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import kotlin.Pair;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import java.io.File;

import app.data.CoroutineScopeProvider;

import app.media.PrefsKt;

import storage.StorageUtils;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;
import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.Template;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public abstract class HomeTemplateUtils {

 /**
  * Its id is item_more and its aspect ratio 1:1; every other part is null or empty.
  */
 public static final Template MORE_ITEM_TEMPLATE = new Template("item_more", null, null, null, null, null, null, new AspectRatio(1, 1), new Background(null, null, null, null, null, null), kotlin.collections.CollectionsKt.emptyList(), null);

 // Width and height of one grid cell for the given column count; null if it is not a number.
 public static Pair<Integer, Integer> calculateItemSize(String gridCol, float aspectRatio) {
    Intrinsics.checkNotNullParameter(gridCol, "gridCol");
    Float m0 = StringsKt.toFloatOrNull(gridCol);
    if (m0 == null) {
       return null;
    }
    float floatValue = m0.floatValue();
    // Uses the full screen width from system resources, not the width of any parent view.
    int i = Resources.getSystem().getDisplayMetrics().widthPixels;
    int dpToPx = PrefsKt.dpToPx(16.0f);
    int dpToPx2 = PrefsKt.dpToPx(8.0f);
    // A whole column count leaves 16 dp at both edges, a fractional one at only one edge, and 8 dp
    // sits between neighbouring cells. On a 1080 px screen where 16 dp is 48 px and 8 dp is 24 px,
    // "2" gives (1080 - 96 - 24) / 2 = 480, and "2.5" gives (1080 - 48 - 48) / 2.5 = 393.6.
    float f3 = (i - (floatValue == ((float) ((int) floatValue)) ? 2 : 1) * dpToPx - (((float) Math.ceil(floatValue)) - 1) * dpToPx2) / floatValue;
    // Both sizes are truncated. Height is width divided by aspectRatio, so a width of 480 with
    // ratio 0.75 gives 640.
    return new Pair<>(Integer.valueOf((int) f3), Integer.valueOf((int) (f3 / aspectRatio)));
 }

 public static void loadThumbnail(View view, Template template, int i, kotlin.jvm.functions.Function1 function1) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    Intrinsics.checkNotNullParameter(template, "templateItem");
    String cacheThumbnailName = template.getCacheThumbnailName();
    File file = StorageUtils.cacheFile(cacheThumbnailName);
    // On a cache hit, function1 is called at once on the calling thread with a file Uri.
    if (file.exists()) {
       function1.invoke(Uri.fromFile(file));
       return;
    }
    // On a miss, the template, view, int argument, callback, cache name and target file go to a
    // WebDialogHost coroutine launched on the IO dispatcher in the view's scope.
    BuildersKt.launch(CoroutineScopeProvider.getScope(view), Dispatchers.getIO(), CoroutineStart.DEFAULT, new WebDialogHost(template, view, i, function1, cacheThumbnailName, file, null));
 }
 /** The same as loadThumbnail: the template's cached (or newly rendered) thumbnail Uri. */
 public static void loadTemplateThumbnail(View view, Template template, int i, kotlin.jvm.functions.Function1 function1) {
    loadThumbnail(view, template, i, function1);
 }
}
