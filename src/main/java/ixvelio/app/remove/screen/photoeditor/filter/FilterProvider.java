/*
 * Holds the filter preview renderer behind a Kotlin lazy delegate, so the FilterPreview is built
 * from the given context only when getRenderer is first called and reused after that.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class FilterProvider {
    public final Lazy filterSource$delegate;

    public FilterProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        filterSource$delegate = kotlin.LazyKt.lazy(() -> new FilterPreview(context));
    }

    /** The thumbnail renderer, made on first use. */
    public final FilterPreview getRenderer() {
        return (FilterPreview) filterSource$delegate.getValue();
    }
}
