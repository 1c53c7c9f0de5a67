/*
 * Coroutine body that turns a list of template concepts into editor layers. For each concept it
 * asks the activity to create a layer. When a layer comes back, it launches a separate job on the
 * IO dispatcher in the given scope, passing the concept's position, the shared layers list, the
 * activity and the new layer. The jobs are not awaited, so the body returns once every job has
 * been launched, and the jobs may finish in any order.
 */
package app.editor;

import java.util.List;

import editor.menu.callbacks.EditorItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.melvovan.data.template.Concept;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;

public final class LayerConceptSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * One list object is handed to every launched job, so the jobs share it.
     */
    public final List layers;
    public final LayerEditorActivity activity;
    public final List<Concept> concepts;
    /**
     * The CoroutineScope passed to invoke; create stores it here so the body can launch child jobs
     * in it.
     */
    public Object scope;

    public LayerConceptSyncLambda(
            List<Concept> list,
            LayerEditorActivity layerEditorActivity,
            List list2,
            Continuation continuation2
    ) {
        super(2, continuation2);
        this.concepts = list;
        this.activity = layerEditorActivity;
        this.layers = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        LayerConceptSyncLambda layerConceptSyncLambda = new LayerConceptSyncLambda(concepts, activity, layers, continuation2);
        layerConceptSyncLambda.scope = obj;
        return layerConceptSyncLambda;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        LayerConceptSyncLambda lambda = (LayerConceptSyncLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Iterable concepts = (Iterable) this.concepts;
        List layers = this.layers;
        // i is the concept's zero-based position and advances for every concept, including those
        // that yield no layer. For example, with three concepts where the second gives null, the
        // jobs receive positions 0 and 2.
        int i = 0;
        for (Object element : concepts) {
            int next = i + 1;
            // i only goes negative after int overflow; that path calls CollectionsKt.throwIndexOverflow() and then throws
            // a NullPointerException.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Concept concept = (Concept) element;
            LayerEditorActivity activity = this.activity;
            EditorItem layer = activity.createLayer(concept);
            // A null layer means the concept produced nothing to add, so no job is launched for
            // it.
            if (layer != null) {
                // Each job is launched without waiting, so several can run at the same time on IO
                // threads.
                BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResolveMenuItemJob(i, layers, null, activity, layer));
            }
            i = next;
        }
        return Unit.INSTANCE;
    }
}
