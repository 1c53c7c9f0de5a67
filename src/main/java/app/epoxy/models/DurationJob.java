package app.epoxy.models;

import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body that fills a video tile's duration label: it runs DurationLoadCoroutine,
 * which reads the video's length off the main thread and writes it as m:ss (or h:mm:ss).
 */
public final class DurationJob implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final TextView view;
    public final SnapVideoEpoxyModel model;
    public final SnapVideoHolder holder;

    public DurationJob(TextView view, SnapVideoEpoxyModel model, SnapVideoHolder holder, Continuation<?> unused) {
        this.view = view;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return new DurationLoadCoroutine(view, model, holder).run(continuation);
    }
}
