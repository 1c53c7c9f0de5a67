/*
 * Coroutine that, run in a CoroutineScope, starts one background upload for each face string found
 * in the view model's additionFaceResponses. It gathers each response's face list, treating a null
 * list as empty, and flattens the lists in response order. It then launches an
 * ImageUploadCoroutine per entry on the IO dispatcher. The body does not wait for the uploads: it
 * returns once all are launched, and they run concurrently in the scope.
 */
package app.editor2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import ixvelio.app.remove.network.model.AdditionFaceResponse;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FaceListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * CoroutineScope saved by create and read back in invokeSuspend, so every upload becomes a
     * child of the caller's scope.
     */
    public Object scope;

    public final EnhanceImageViewModel viewModel;

    public FaceListLoader(EnhanceImageViewModel enhanceImageViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = enhanceImageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FaceListLoader faceListLoader = new FaceListLoader(this.viewModel, continuation);
        faceListLoader.scope = obj;
        return faceListLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FaceListLoader faceListLoader = (FaceListLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        faceListLoader.invokeSuspend(unit);
        return unit;
    }

    // Launches one upload per face URL gathered from all responses.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        EnhanceImageViewModel enhanceImageViewModel = this.viewModel;
        Iterable iterable = (Iterable) enhanceImageViewModel.additionFaceResponses;
        // The capacity is the collection's size when known, else 10; it only pre-sizes the list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            List faces = ((AdditionFaceResponse) it.next()).getFaces();
            // A response without faces contributes an empty list, so it adds no uploads instead of
            // failing.
            if (faces == null) {
                faces = EmptyList.INSTANCE;
            }
            arrayList.add(faces);
        }
        int index = 0;
        // Example: responses with faces [a, b], null and [c] flatten to [a, b, c], giving three
        // uploads launched in that order.
        for (Object obj2 : CollectionsKt.flatten(arrayList)) {
            int nextIndex = index + 1;
            // The index only guards against int overflow and is never passed to the uploads.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Each element is cast to String, so a face entry of another type throws
            // ClassCastException.
            BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageUploadCoroutine(enhanceImageViewModel, (String) obj2, null));
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
