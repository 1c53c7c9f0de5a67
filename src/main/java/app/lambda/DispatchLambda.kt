/*
 * Packs many unrelated one-argument callbacks into one class: the constructor's caseId picks the
 * branch of invoke that runs, and that branch casts captured to the type it needs, so a caseId
 * paired with the wrong captured value fails with ClassCastException at the first cast. Cases 3,
 * 14 and 18 to 21 pass their input, a Throwable or null, to onError, which switches on caseId
 * again to cancel, record a failure or release a waiter. Case 23 builds new instances of itself to
 * recurse through a view tree. Any caseId without its own branch, including 1, falls through to
 * the declaration check at the end.
 */
package app.lambda

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.t1_2
import androidx.compose.ui.platform.x1_2
import app.binding.ReceiverBinding
import app.channel.ResumableCallback
import app.collection.ItemList
import app.dispatch.DispatchEvent
import app.dispatch.Dispatcher
import app.effect.EffectScope
import app.element.Element
import app.func.TwoCaptureLambda
import app.future.Cancellable
import app.helper.Helper
import app.holder.Holder
import app.message.MessageSender
import app.model.Declaration
import app.model.Descriptor
import app.node.Coordinator
import app.node.LineCollector
import app.node.NodeScope
import app.node.ObserverKey
import app.node.OwnerLookup
import app.refresh.EditorViewModel
import app.refresh.RefreshEntry
import app.refresh.RefreshTarget
import app.request.PendingRequest
import app.resolve.Lookup
import app.resolve.ResolveRequest
import app.core.DataHolder
import app.route.KeyGroup
import app.route.KeyState
import app.route.RouteEntry
import app.store.FileCache
import app.store.FileError
import app.ui.actions.DisposeAction
import app.ui2.SemanticsCheck
import app.ui2.SemanticsKeys
import app.ui2.SemanticsKeysHolder
import app.ui2.SemanticsScope
import app.ui3.Disposable
import app.ui3.LineKey
import app.ui3.SlotRegistry
import app.upload.Uploader
import com.airbnb.epoxy.k1_2
import com.airbnb.epoxy.l1_2
import com.canhub.cropper.CropImageActivity
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KTypeProjection
import ui.unit.Density

/** One-argument function whose body is selected by [caseId]; [captured] is the value it closes over. */
class DispatchLambda(
    val captured: Any?,
    val caseId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Handles completion or failure for the caseIds routed here from invoke; a null error means
     * normal completion, and every caseId not listed, including 21, cancels captured as a
     * Cancellable without interrupting.
     */
    fun onError(error: Throwable?) {
        when (caseId) {
            3 -> {
                // The continuation is cancelled with the error and then cleared, so a repeated
                // call finds null and does nothing.
                val pending = captured as PendingRequest
                pending.continuation?.cancel(error)
                pending.continuation = null
            }
            // A failure is stored as a FileError only when error is non-null, but the path is
            // removed from the shared pending map in both cases.
            14 -> {
                if (error != null) {
                    (captured as FileCache).result.set(FileError(error))
                }
                val lock = FileCache.lock
                val entry = captured as FileCache
                // The removal runs under the class-wide lock because the pending map is shared by
                // every FileCache.
                synchronized(lock) { FileCache.pending.remove(entry.file().absolutePath) }
            }
            18 -> ((captured as DataHolder).second as MessageSender).send(null)
            19 -> (captured as RefreshTarget).complete(null)
            20 -> {
                val holder = captured as androidx.work.o_2
                // On normal completion the holder's future must already be done, or require throws
                // IllegalArgumentException.
                if (error == null) {
                    require(holder.a.isDone)
                } else if (error is CancellationException) {
                    holder.a.cancel(true)
                } else {
                    // The cause is unwrapped when present: an error wrapping an IOException sets
                    // the IOException, while an error with no cause is set as itself.
                    holder.a.setException(error.cause ?: error)
                }
            }
            else -> (captured as Cancellable).cancel(false)
        }
    }

    override fun invoke(input: Any?): Any? {
        val captured = captured
        return when (caseId) {
            0 -> {
                // Copies every transform and drawing property from state onto the target; fields
                // assigned directly OR their own bit into flags only when the value actually
                // changes, so unchanged values leave flags untouched.
                val modifier = input as SimpleImagePickerActionHandler
                val state = captured as ContainerView
                modifier.setTranslationX(state.translationX)
                modifier.setTranslationY(state.translationY)
                modifier.setShadowElevation(state.shadowElevation)
                val scaleX = state.scaleX
                // Example: current scaleX 1f and state scaleX 2f gives flags gaining 8 and scaleX
                // 2f; equal values skip both steps.
                if (modifier.scaleX != scaleX) {
                    modifier.flags = modifier.flags or 8
                    modifier.scaleX = scaleX
                }
                val scaleY = state.scaleY
                if (modifier.scaleY != scaleY) {
                    modifier.flags = modifier.flags or 16
                    modifier.scaleY = scaleY
                }
                modifier.setRotationX(state.rotationX)
                val rotationX = state.rotationXValue
                if (modifier.rotationXValue != rotationX) {
                    modifier.flags = modifier.flags or 256
                    modifier.rotationXValue = rotationX
                }
                val rotationY = state.rotationYValue
                if (modifier.rotationY != rotationY) {
                    modifier.flags = modifier.flags or 512
                    modifier.rotationY = rotationY
                }
                modifier.setRotationZ(state.rotationZ)
                val cameraDistance = state.cameraDistance
                if (modifier.cameraDistance != cameraDistance) {
                    modifier.flags = modifier.flags or 2048
                    modifier.cameraDistance = cameraDistance
                }
                modifier.setTransformOrigin(state.transformOrigin)
                modifier.setAlpha(state.alpha)
                val clip = state.clip
                if (modifier.clip != clip) {
                    modifier.flags = modifier.flags or 16384
                    modifier.clip = clip
                }
                if (null != null) modifier.flags = modifier.flags or 131072
                modifier.setRenderEffect(state.renderEffect)
                modifier.setAmbientShadowColor(state.ambientShadowColor)
                val strategy = state.compositingStrategy
                if (modifier.compositingStrategy != strategy) {
                    modifier.flags = modifier.flags or 32768
                    modifier.compositingStrategy = strategy
                }
                Unit
            }
            2 -> {
                val event = input as DispatchEvent
                val dispatcher = captured as Dispatcher
                // The event reaches the dispatcher first, and the optional callback sees the same
                // event only afterwards.
                dispatcher.dispatch(event)
                dispatcher.callback?.invoke(event)
                Unit
            }
            3 -> {
                onError(input as Throwable?)
                Unit
            }
            4 -> {
                val entry = input as Map.Entry<*, *>
                val entryKey = entry.key
                val entryValue = entry.value as Disposable
                val registry = captured as SlotRegistry
                // The entry is disposed and true returned when its key is missing (index -1) or
                // sits at or past count; with keys [a, b, c] and count 2, key c at index 2 is
                // disposed.
                val index = registry.keys.indexOf(entryKey)
                if (index < 0 || index >= registry.count) {
                    entryValue.dispose()
                    true
                } else {
                    false
                }
            }
            5 -> {
                val scope = input as NodeScope
                // An invalid scope is skipped entirely; otherwise the dirty flag is cleared before
                // the pending values are applied to the scope's own owner.
                if (scope.isValid()) {
                    if (scope.node().dirty) {
                        scope.clearDirty()
                    }
                    val trackedValues = scope.node().pending
                    val receiver = captured as LineCollector
                    for (entry in trackedValues.entries) {
                        LineCollector.apply(receiver, entry.key as LineKey, (entry.value as Number).toInt(), scope.owner())
                    }
                    // Starting from the owner after the scope's, each owner up to but excluding
                    // the collector's own has its keys reapplied with their counts; the !! throws
                    // if the chain ends before reaching that owner.
                    var owner = scope.owner().next!!
                    // walk the chain up to the collector's own coordinator
                    while (owner != receiver.scope.owner()) {
                        for (key in receiver.nodesFor(owner).keys) {
                            LineCollector.apply(receiver, key, receiver.count(owner, key), owner)
                        }
                        owner = owner.next!!
                    }
                }
                Unit
            }
            6 -> {
                val item = input as Element
                val values = captured as ItemList
                values.add(item)
                // Always returns true after the add.
                true
            }
            7 -> {
                val invalidation = input as Invalidation
                val node = captured as Coordinator
                // When the owner is detached, only the invalidated flag is set, so the update is
                // deferred rather than observed now.
                if (node.owner.isAttached()) {
                    val snapshotObserver = OwnerLookup.requireOwner(node.owner).snapshotObserver
                    val layerScope = Coordinator.layerScope
                    snapshotObserver.observe(node, ObserverKey.update, TwoCaptureLambda(14, node, invalidation))
                    node.invalidated = false
                } else {
                    node.invalidated = true
                }
                Unit
            }
            8 -> {
                input as EffectScope
                val context = captured as t1_2
                // The input is only checked by the cast; the result depends on captured alone.
                DisposeAction(context, 6)
            }
            9 -> {
                // Only the first caller that moves the shared flag from false to true resumes the
                // callback, so resume runs at most once while that flag stays true.
                if (x1_2.b.compareAndSet(false, true)) {
                    (captured as ResumableCallback).resume(Unit)
                }
                Unit
            }
            10 -> {
                SemanticsKeys.set(input as SemanticsScope, (captured as SemanticsKeysHolder).value)
                Unit
            }
            11 -> {
                val request = input as ResolveRequest
                val service = captured as Lookup
                val key = request.key
                val args = request.args
                val attrs = request.attrs
                val responseType = request.responseType
                // The request is rebuilt with null as its first argument and every other field
                // copied, and only the value of the result is returned.
                service.resolve(ResolveRequest(null, key, args, attrs, responseType)).value
            }
            12 -> {
                // This case never returns normally: it ends by throwing NullPointerException.
                SemanticsCheck.fail(input)
                throw java.lang.NullPointerException()
            }
            13 -> {
                val builder = input as Density
                (captured as androidx.compose.ui.node.a_2).V(builder)
                Unit
            }
            14 -> {
                onError(input as Throwable?)
                Unit
            }
            15 -> {
                val filterValue = input as String
                val searchIn = captured as KeyState
                val observed = searchIn.list
                // Keys from every group, then the observed list, and finally the all list are
                // combined into one list for the search.
                val groups = (searchIn.map.value as Map<*, *>).values
                val collectedValues = ArrayList<Any?>()
                for (item in groups) {
                    (item as KeyGroup).keys.toCollection(collectedValues)
                }
                val resolved = collectedValues + observed
                // Returns true when the value is absent everywhere; with all ["a"], group keys
                // ["b"] and list ["c"], "d" gives true and "b" gives false.
                !((searchIn.all.value as List<*>) + resolved).contains(filterValue)
            }
            16 -> {
                val receiver = input as RouteEntry
                val callback = captured as Holder
                ReceiverBinding(2, callback, receiver)
            }
            17 -> {
                val item = input as RefreshEntry
                val owner = captured as EditorViewModel
                // Matches by identity, not equals, so only entries holding this exact view model
                // pass.
                item.owner === owner
            }
            18 -> {
                onError(input as Throwable?)
                Unit
            }
            19 -> {
                onError(input as Throwable?)
                Unit
            }
            20 -> {
                onError(input as Throwable?)
                Unit
            }
            21 -> {
                onError(input as Throwable?)
                Unit
            }
            22 -> {
                val throwable = input as IOException
                (captured as Uploader).closed = true
                Unit
            }
            23 -> {
                // the view itself followed by all of its descendants
                val view = input as View
                val sub = sequenceOf(view)
                // A non-group view contributes only itself, because the recursive part is empty.
                val recursivePart: Sequence<View> = if (view is ViewGroup) {
                    val adapter = captured as l1_2
                    if (view is ViewGroup) {
                        // Each element of the sequence built from the adapter and this group is
                        // expanded by a new instance of case 23, so the walk reaches every depth;
                        // both sequences are lazy, so nothing is visited until iterated.
                        k1_2(adapter, view).flatMap(DispatchLambda(adapter, 23) as (View) -> Sequence<View>)
                    } else {
                        sequenceOf(view)
                    }
                } else {
                    emptySequence()
                }
                sequenceOf(sub, recursivePart).flatten()
            }
            24 -> {
                input as androidx.activity.p_2
                val activity = captured as CropImageActivity
                // Result code 0 is Activity.RESULT_CANCELED, set before finish so the caller
                // receives it.
                activity.setResult(0)
                activity.finish()
                Unit
            }
            25 -> {
                // The self-reference check keeps a collection that contains itself from recursing
                // forever when rendered as text.
                if (input === (captured as AbstractCollection<*>)) "(this Collection)" else input.toString()
            }
            26 -> {
                val entry = input as Map.Entry<*, *>
                val map = captured as AbstractMap<*, *>
                // Renders one entry as key=value, replacing the map itself with a marker on either
                // side for the same reason.
                buildString {
                    append(entry.key.let {
                        if (it === map) "(this Map)" else it.toString()
                    })
                    append('=')
                    append(entry.value.let {
                        if (it === map) "(this Map)" else it.toString()
                    })
                }
            }
            27 -> {
                val text = input as String
                (captured as ArrayList<String>).add(text)
                Unit
            }
            28 -> {
                captured as kotlin.jvm.internal.h0_2
                val private = input as KTypeProjection
                val variance = private.variance
                when (variance) {
                    // A null variance is a star projection and renders as "*" with no type.
                    null -> {
                        "*"
                    }
                    else -> {
                        val type = private.type
                        // Types of the captured kind render through their own method with true;
                        // any other type falls back to toString.
                        val rendered: String = (type as? kotlin.jvm.internal.h0_2)?.d(true) ?: type.toString()
                        // Ordinals follow KVariance order: 0 invariant with no prefix, 1 prefixed
                        // "in ", 2 prefixed "out "; any other ordinal throws.
                        when (variance.ordinal) {
                            0 -> rendered

                            1 -> "in ".plus(rendered)

                            2 -> "out ".plus(rendered)

                            else -> throw androidx.fragment.app.z_2(15)
                        }
                    }
                }
            }
            else -> {
                val energy = input as Declaration
                // Only declarations of kind 1 are checked by the helper; every other kind yields
                // false.
                if (energy.kind == 1) {
                    val checker = (captured as Helper).helper
                    checker.isSpecial(energy.descriptor() as Descriptor)
                } else {
                    false
                }
            }
        }
    }
}
