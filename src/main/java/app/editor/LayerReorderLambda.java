/*
 * Coroutine body that inserts one editor layer into the activity at a position worked out from a
 * shared list of (index, layerId) pairs sorted by index. For a non-zero index it finds the last
 * recorded pair with a smaller index, locates that pair's layer among the activity's current
 * layers, and places the new layer just after it. Index 0, or no usable predecessor, gives
 * position 0. It then records its own pair and re-sorts the list, so later calls can search it the
 * same way.
 */
package app.editor;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import editor.menu.callbacks.EditorItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class LayerReorderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorItem layer;
    public final int index;
    /**
     * Holds Pair(index, layerId) entries kept sorted by index. It is read and appended here, so it
     * is state shared by every instance given the same list.
     */
    public final List layers;
    public final LayerEditorActivity activity;

    public LayerReorderLambda(
            int i,
            List list,
            Continuation continuation2,
            LayerEditorActivity layerEditorActivity,
            EditorItem editorItem
    ) {
        super(2, continuation2);
        layer = editorItem;
        index = i;
        layers = list;
        activity = layerEditorActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LayerReorderLambda(
                index,
                layers,
                continuation2,
                activity,
                layer
        );
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        LayerReorderLambda lambda = (LayerReorderLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorItem layer = this.layer;
        // With no layer there is nothing to place, and the shared list is left unchanged.
        if (layer != null) {
            LayerEditorActivity activity = this.activity;
            int index = this.index;
            List layers = this.layers;
            int position;
            if (index != 0) {
                // Find the last recorded pair whose index lies below this one.
                ListIterator iterator = layers.listIterator(layers.size());
                Integer foundIndex;
                Object previous;
                // The walk runs from the end. For example, with pairs [(0,10),(2,11),(5,12)] and
                // index 3, (5,12) is skipped and the loop stops at (2,11).
                do {
                    boolean hasPrevious = iterator.hasPrevious();
                    foundIndex = null;
                    if (!hasPrevious) {
                        previous = null;
                        break;
                    }
                    previous = iterator.previous();
                } while (((Number) ((Pair) previous).getFirst()).intValue() >= index);
                // pair is null when the walk passes the front of the list, meaning every recorded
                // index is at least this one; position then stays 0.
                Pair pair = (Pair) previous;
                position = 0;
                if (pair != null) {
                    int layerId = ((Number) pair.getSecond()).intValue();
                    // Linear search for layerId in the activity's layers. i3 ends as that layer's
                    // position, or -1 if the layer is not present.
                    Iterator it = activity.getLayers().iterator();
                    int i3 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i3 = -1;
                            break;
                        }
                        if (((EditorItem) it.next()).getLayerId() == layerId) {
                            break;
                        }
                        i3++;
                    }
                    Integer layerPosition = i3;
                    if (layerPosition.intValue() >= 0) {
                        foundIndex = layerPosition;
                    }
                    if (foundIndex != null) {
                        // Inserts just after the predecessor. For example, if layer 11 sits at
                        // position 4, position becomes 5. A predecessor missing from the activity
                        // leaves position 0.
                        position = foundIndex.intValue() + 1;
                    }
                }
            } else {
                position = index;
            }
            // The pair is recorded only after the position is computed, so the search never finds
            // this layer's own entry.
            layers.add(new Pair(Integer.valueOf(index), Integer.valueOf(layer.getLayerId())));
            // Sorting restores index order after the append, and the backward walk depends on that
            // order. A single element is already sorted.
            if (layers.size() > 1) {
                CollectionsKt.sortWith(layers, (a, b) -> Integer.compare(((Number) ((Pair) a).getFirst()).intValue(), ((Number) ((Pair) b).getFirst()).intValue()));
            }
            activity.addLayer(layer, false, false, Integer.valueOf(position), false);
        }
        return Unit.INSTANCE;
    }
}
