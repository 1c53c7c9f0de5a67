/*
 * Routes one callable object to many unrelated callbacks. invoke reads kind and either does the
 * work inline or forwards to runEffect, onDelta, draw, place or handleCause, and each of those
 * switches on kind again. The slots first, second and third are untyped, so each branch casts them
 * to the types it expects; an instance built with slots that do not match its kind throws
 * ClassCastException at the first cast. The branches cover effect registration, scroll and drag
 * deltas, text and Android-view drawing, layout placement, keyboard editing commands,
 * drag-and-drop matching, navigation, lifecycle cleanup and image state mapping. An instance holds
 * only read-only fields, so every change it makes goes through the captured objects or the
 * argument.
 */
package app.ui.actions

import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.layout.r0_2
import androidx.compose.foundation.lazy.layout.x_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.`WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.r1_2
import app.animation.EffectDisposer
import app.animation.EnterSpec
import app.animation.ExitSpec
import app.animation.TransitionValue
import app.animation.VisibilityPhase
import app.buffer.PendingQueue
import app.channels.Channel
import app.channels.ReceiveFailure
import app.combine.Combiner
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.dragdrop.DragAndDropEvent
import app.dragdrop.DragAndDropNode
import app.dragdrop.DragAndDropTargetNode
import app.drawer.DrawerCloseAction
import app.drawer.DrawerState
import app.drawer.DrawerValue
import app.drawing.DrawScope
import app.drawing.DrawStyle
import app.drawing.Fill
import app.entries.EntryFactory
import app.fragmentnav.FragmentNavigator
import app.geometry.Offsets
import app.geometry.Rect
import app.graphics.Brush
import app.graphics.CanvasInterop
import app.graphics.Color
import app.graphics.GraphicsCanvas
import app.graphics.GraphicsPath
import app.graphics.LayerScope
import app.graphics.ReusableLayerScope
import app.graphics.Shadow
import app.graphics.TransformOrigin
import app.history.HistoryNode
import app.image.ImageEmpty
import app.image.ImageError
import app.image.ImageLoading
import app.image.ImageState
import app.image.ImageSuccess
import app.input.CommitText
import app.input.EditProcessor
import app.input.ImeActionValue
import app.input.InputSession
import app.input.OffsetMapping
import app.input.TextFieldValue
import app.layout.MeasureScope
import app.layout.Placeable
import app.layout.PlacementScope
import app.lists.ListFactory
import app.material.DragCompletion
import app.material.DragState
import app.material.DragTask
import app.modifiers.MeasuredItems
import app.modifiers.OffsetLambdaNode
import app.modifiers.OffsetNode
import app.modifiers.PaddingNode
import app.modifiers.RowColumnPolicy
import app.navigation.BackStackEntry
import app.navigation.Destination
import app.navigation.NavOptions
import app.navigation.Navigator
import app.node.NodeOwners
import app.node.TraversableNode
import app.node.TraversalAction
import app.overflow.OverflowCheck
import app.painter.Painter
import app.paragraphs.ParagraphSearch
import app.reflect.NodeBounds
import app.request.ErrorResult
import app.request.NullRequestDataException
import app.runtime.EffectResult
import app.runtime.EffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.saveable.SaveableEntry
import app.saveable.SaveableRegistry
import app.scroll.ScrollScope
import app.scroll.ScrollingLogic
import app.selection.PreparedSelection
import app.semantics.AccessibilityAction
import app.semantics.SemanticsActions
import app.semantics.SemanticsConfig
import app.semantics.SemanticsProperties
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsUtils
import app.sizing.PreDrawListener
import app.sizing.RealViewSizeResolver
import app.sizing.ViewSizeResolver
import app.snapshots.StateList
import app.states.Snapshot
import app.states.SnapshotEntry
import app.style.TextDecoration
import app.style.UnspecifiedForeground
import app.text.MultiParagraph
import app.text.TextRanges
import app.textfield.FieldState
import app.textfield.KeyCommand
import app.textfield.KeyHandler
import app.textfield.PathCollector
import app.textfield.SelectionCommand
import ui.unit.Density
import app.unit.IntOffset
import app.viewinterop.AndroidViewHolder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One lambda class shared by several call sites; [kind] selects which captured body runs.
 */
class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Registers an effect and returns the object that undoes it. invoke routes kinds 0, 1, 17 and
     * 24 here. Every kind other than 0, 1 and 17 takes the back-stack branch, so kind 24 ends up
     * in the final else.
     */
    fun runEffect(scope: EffectScope): EffectResult {
        when (kind) {
            0 -> {
                val dispatcher = first as OnBackPressedDispatcher
                val owner = second as LifecycleOwner
                val callback = third as BackPressedCallback
                // Passing the owner lets the dispatcher tie the callback to that lifecycle. The
                // returned DisposeAction keeps the same callback so the effect can be undone.
                dispatcher.addCallback(owner, callback)
                return DisposeAction(callback, 0)
            }

            // Builds a disposer from the state list, the untyped second slot and the transition
            // value. Nothing is added or registered before returning.
            1 -> {
                val list = first as StateList
                val value = third as TransitionValue
                return EffectDisposer(list, second, value)
            }

            17 -> {
                val registry = first as SaveableRegistry
                // A key already present in valueProviders is rejected with
                // IllegalArgumentException before either map is touched, so a duplicate leaves the
                // registry unchanged. For example, registering key "a" a second time throws a
                // message that starts "Key a was used multiple times".
                if (registry.valueProviders.containsKey(second)) {
                    val message = StringOutlines.concat("Key ", second, " was used multiple times ")
                    throw IllegalArgumentException(message.toString())
                }
                // Drops any restored value for the key before the provider is stored. Once this
                // entry is registered, the key is no longer in restoredValues.
                registry.restoredValues.remove(second)
                val providers = registry.valueProviders
                val entry = third as SaveableEntry
                providers.put(second, entry)
                // The disposer receives the entry, the registry and the key, which together
                // identify the provider to undo.
                return EffectDisposer(entry, registry, second)
            }

            else -> {
                // Kind 24 lands here. The back-stack entry is added to the state list while the
                // effect runs, and the returned disposer holds the navigator, the entry and the
                // same list.
                val list = first as StateList
                val entry = second as BackStackEntry
                list.add(entry)
                val navigator = third as androidx.navigation.compose.m_2
                return EffectDisposer(navigator, entry, list)
            }
        }
    }

    /**
     * Handles one scroll or drag delta. Kind 4 uses the scrolling branch. Any other kind, which
     * invoke sends here only for 16, launches a drag task.
     */
    fun onDelta(delta: Float) {
        when (kind) {
            4 -> {
                // Worked example: reverseDirection false gives sign -1, so delta 10 becomes -10
                // for scrollBy. If scrollBy returns -6, consumed is 6.
                val sign: Float = if ((first as ScrollingLogic).reverseDirection) 1.0f else -1.0f
                val scaled = sign * delta
                val consumed = (second as ScrollScope).scrollBy(scaled) * sign
                // The comparison uses magnitudes, so a partial consumption in either direction
                // counts as unconsumed. In the example above, 6 < 10, so the job is cancelled.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val job = third as Job
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    val cancellation = CancellationException(message)
                    // Sets the cause to null explicitly. Java allows initCause at most once per
                    // Throwable, so any later attempt to attach a cause to this exception throws
                    // IllegalStateException.
                    cancellation.initCause(null)
                    // Cancels the captured job with the message-bearing exception. The job's
                    // completion handlers can then read why the scroll stopped.
                    job.cancel(cancellation)
                }
            }

            else -> {
                // Launches DragTask with the state and the delta in the captured scope. It then
                // registers DragCompletion, which receives the same state and the third slot's
                // function, for when the launched job completes.
                val state = second as DragState
                (first as CoroutineScope).launch(block = DragTask(state, delta, null))
                    .invokeOnCompletion(DragCompletion(state, third as () -> Any?, 1))
            }
        }
    }

    /**
     * Draws for the two draw kinds. Kind 11 paints a text field's selection highlight and its
     * text. Every other kind, which invoke sends here only for 20, draws an embedded Android view
     * onto the Compose canvas.
     */
    fun draw(scope: DrawScope) {
        when (kind) {
            11 -> {
                val fieldState = first as FieldState
                val proxy = fieldState.layoutProxy()
                // With no layout proxy nothing at all is drawn, neither highlight nor text.
                if (proxy != null) {
                    val value = second as TextFieldValue
                    val mapping = third as OffsetMapping
                    val canvas: GraphicsCanvas = scope.drawContext().canvas()
                    // A collapsed selection gets no highlight. Only a non-empty range reaches the
                    // path-building code, while the text is painted in both cases.
                    val collapsed = TextRanges.collapsed(value.selection)
                    val layout = proxy.value
                    if (!collapsed) {
                        val range = value.selection
                        // Both ends go through the offset mapping because the highlight is drawn
                        // over the transformed text that the layout holds. With an identity
                        // mapping and a selection from 2 to 5, start is 2 and end is 5.
                        val start = mapping.originalToTransformed(TextRanges.min(range))
                        val end = mapping.originalToTransformed(TextRanges.max(range))
                        // If the mapping sends both ends to the same transformed offset, the
                        // visible range is empty and no highlight is drawn.
                        if (start != end) {
                            val paragraphs = layout.multiParagraph
                            val intrinsics = paragraphs.intrinsics
                            // Requires 0 <= start <= end <= the length of the laid-out text. For
                            // example, start 2 and end 5 on a 4-character text throw
                            // IllegalArgumentException naming both offsets and the length 4.
                            if (start < 0 || start > end || end > intrinsics.annotatedString.text.length) {
                                val message = StringOutlines.buildRange("Start(", start, ") or End(", end, ") is out of range [0..")
                                    .append(intrinsics.annotatedString.text.length).append("), or start > end!").toString()
                                throw IllegalArgumentException(message.toString())
                            }
                            val path: GraphicsPath
                            if (start == end) {
                                path = androidx.compose.ui.graphics.a_2.g()
                            } else {
                                // Creates an empty path. forEachInRange then walks the paragraph
                                // infos for start..end, and PathCollector adds each overlapping
                                // paragraph's part of the range to that path.
                                path = androidx.compose.ui.graphics.a_2.g()
                                ParagraphSearch.forEachInRange(
                                    paragraphs.paragraphInfos,
                                    com.bumptech.glide.d_2.Q(start, end),
                                    PathCollector(path, start, end)
                                )
                            }
                            // The highlight is drawn before the text, so the glyphs paint on top
                            // of it.
                            canvas.drawPath(path, fieldState.selectionPaint)
                        }
                    }
                    val overflows = layout.hasVisualOverflow()
                    val input = layout.layoutInput
                    var clip = false
                    // Clipping applies only when the layout reports visual overflow and
                    // OverflowCheck.matches returns false for the input's overflow setting against
                    // 3. Otherwise the text may draw outside the layout bounds.
                    if (overflows && !OverflowCheck.matches(input.overflow, 3)) {
                        clip = true
                    }
                    if (clip) {
                        val size = layout.size
                        // Splits the packed size into its high and low 32 bits: 0x0000006400000028
                        // gives 100 and 40. These halves are passed with the zero offset to build
                        // the clip bounds.
                        val bounds: Rect = com.bumptech.glide.f_2.f(
                            Offsets.ZERO,
                            kotlin.jvm.internal.l_2.c((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                        )
                        // save is paired with the restore in the finally block, and both run only
                        // when clip is true. The canvas save count therefore stays balanced even
                        // if painting throws.
                        canvas.save()
                        GraphicsCanvas.clipRect(canvas, bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    val storedDecoration = spanStyle.decoration
                    val foreground = spanStyle.foreground
                    // A missing decoration, shadow or draw style falls back to NONE, NONE or Fill,
                    // so both paint calls always receive non-null values.
                    val decoration = storedDecoration ?: TextDecoration.NONE
                    val storedShadow = spanStyle.shadow
                    val shadow = storedShadow ?: Shadow.NONE
                    val storedDrawStyle = spanStyle.drawStyle
                    val drawStyle: DrawStyle = storedDrawStyle ?: Fill.INSTANCE
                    try {
                        // A foreground with a brush paints through paintWithBrush with its alpha.
                        // Any other foreground paints with a solid color. The unspecified
                        // foreground is never asked for alpha or color; it gets 1.0 or
                        // Color.UNSPECIFIED instead.
                        val brush: Brush? = foreground.brush()
                        val unspecified = UnspecifiedForeground.INSTANCE
                        if (brush != null) {
                            val alpha = if (foreground !== unspecified) foreground.alpha() else 1.0f
                            MultiParagraph.paintWithBrush(layout.multiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.color() else Color.UNSPECIFIED
                            MultiParagraph.paintWithColor(layout.multiParagraph, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
            }

            else -> {
                // Kind 20 draws the held Android view into the Compose canvas. The whole branch is
                // skipped while the holder's view is GONE.
                val holder = first as AndroidViewHolder
                val layoutNode = second as androidx.compose.ui.node.a_2
                val view: View = third as AndroidViewHolder
                val canvas: GraphicsCanvas = scope.drawContext().canvas()
                if (holder.view.visibility != View.GONE) {
                    // isDrawing is true for the span of this draw call and is set back to false
                    // after it.
                    holder.isDrawing = true
                    val owner = layoutNode.i
                    // Only an owner that is an AndroidComposeView gets the view drawn. With any
                    // other owner the flag is set and cleared without drawing anything.
                    val composeView: AndroidComposeView? = if (owner is AndroidComposeView) owner else null
                    if (composeView != null) {
                        // Unwraps the platform Canvas behind the graphics canvas so that
                        // View.draw, which takes a platform canvas, can render into it.
                        val nativeCanvas: Canvas = CanvasInterop.nativeCanvas(canvas)
                        composeView.`getAndroidViewsHandler$ui_release`()
                        view.draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
            }
        }
    }

    /**
     * Reacts to a completion cause, which may be null. Kind 21 closes and drains a pending
     * channel. Kind 22 removes a lifecycle observer. Every other kind, which invoke sends here
     * from its else branch, removes a pre-draw listener.
     */
    fun handleCause(cause: Throwable?) {
        when (kind) {
            21 -> {
                (first as (Any?) -> Any?).invoke(cause)
                // The first callback gets the cause before the channel is closed, so it runs ahead
                // of any per-element handling below.
                val pending = second as PendingQueue
                (pending.channel as Channel).close(cause)
                // Closes the channel with the same cause and then drains it. Each pass takes one
                // element and hands it, with the cause, to the third callback. A ReceiveFailure or
                // a null element ends the loop; for example, two elements followed by a
                // ReceiveFailure give two callback calls and then the loop stops.
                var handled: Unit?
                do {
                    var element = (pending.channel as Channel).tryReceive()
                    handled = null
                    if (element is ReceiveFailure) {
                        element = null
                    }
                    if (element != null) {
                        (third as (Any?, Any?) -> Any?).invoke(element, cause)
                        handled = Unit
                    }
                } while (handled != null)
            }

            22 -> {
                val dispatcher = first as CoroutineDispatcher
                val context = EmptyCoroutineContext
                // When the dispatcher needs dispatch for EmptyCoroutineContext, removeObserver is posted
                // through it. Otherwise the observer is removed directly on the calling thread.
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatcher.dispatch(
                        context,
                        r1_2(
                            second as Lifecycle,
                            third as `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`,
                            1
                        )
                    )
                } else {
                    (second as Lifecycle)
                        .removeObserver(third as `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`)
                }
            }

            else -> {
                val resolver = first as ViewSizeResolver
                val observer = second as ViewTreeObserver
                val listener = third as PreDrawListener
                // A ViewTreeObserver that is no longer alive throws on any call. In that case the
                // listener is removed from the observer the view currently returns instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    (resolver as RealViewSizeResolver).view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
        }
    }

    /**
     * Places a measured child. Kinds 5, 6 and 7 have their own branches. Kind 8, and any other
     * kind routed here, uses the RowColumnPolicy branch, which places its items starting from 0 in
     * the scope's layout direction.
     */
    fun place(scope: PlacementScope) {
        when (kind) {
            5 -> {
                val node = first as OffsetLambdaNode
                // The offset lambda is evaluated against the measure scope on every placement, so
                // it can read state that changed since measuring. Its packed Long is split into
                // high and low 32 bits for the two coordinates: 0x0000000A00000014 gives 10 and
                // 20.
                val offset = (node.offset.invoke(second as MeasureScope) as IntOffset).packed
                // rtlAware chooses placeRelativeWithLayer over placeWithLayer. Both receive the
                // same coordinates and the same trailing arguments.
                if (node.rtlAware) {
                    PlacementScope.placeRelativeWithLayer(
                        scope, third as Placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12
                    )
                } else {
                    PlacementScope.placeWithLayer(scope, third as Placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
            }

            6 -> {
                val node = first as OffsetNode
                // The node's x and y are rounded to whole pixels with the captured MeasureScope
                // acting as the Density. rtlAware uses placeRelativeInt; otherwise placeAt is
                // called with a z of 0.
                if (node.rtlAware) {
                    val placeable = second as Placeable
                    val density: Density = third as MeasureScope
                    PlacementScope.placeRelativeInt(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    val placeable = second as Placeable
                    val density: Density = third as MeasureScope
                    val x = density.roundToPx(node.x)
                    val y = density.roundToPx(node.y)
                    PlacementScope.placeAt(placeable, x, y, 0.0f)
                }
            }

            7 -> {
                val placeable = first as Placeable
                val measureScope = second as MeasureScope
                val node = third as PaddingNode
                // The child is offset by the left padding for the current layout direction and by
                // the top padding, both rounded to pixels. Right and bottom padding are not used
                // for placement.
                val x = measureScope.roundToPx(node.paddingValues.leftPadding(measureScope.layoutDirection))
                val y = measureScope.roundToPx(node.paddingValues.topPadding())
                PlacementScope.placeAt(placeable, x, y, 0.0f)
            }

            else -> (first as RowColumnPolicy).placeItems(scope, second as MeasuredItems, 0, (third as MeasureScope).layoutDirection)
        }
    }

    /**
     * Dispatches on kind. Several kinds only cast the argument and forward to a helper; the rest
     * run inline. Kind 15, and any kind with no case here, reaches the final branch and goes to
     * handleCause.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> return runEffect(argument as EffectScope)
            1 -> return runEffect(argument as EffectScope)

            // Sets layer alpha, scale and transform origin from optional states. Each null state
            // gives the neutral value: alpha 1, scale 1 on both axes, origin CENTER. For example,
            // an alpha state of 0.5 with a null scale state gives alpha 0.5 and scale 1.
            2 -> {
                val layer = argument as LayerScope
                val alphaState = first as State?
                val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
                val layerScope = layer as ReusableLayerScope
                layerScope.alpha = alpha
                val scaleState = second as State?
                layerScope.scaleX = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
                layerScope.scaleY = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
                val originState = third as State?
                layerScope.transformOrigin =
                    if (originState != null) (originState.value as TransformOrigin).packed else TransformOrigin.CENTER
                return Unit
            }

            // Chooses the transform origin for a visibility phase by ordinal. Ordinal 0 prefers
            // the enter spec's scale origin and falls back to the exit spec's. Ordinal 2 does the
            // reverse. Ordinal 1 takes the TransformOrigin captured in first. Any other ordinal
            // throws.
            3 -> {
                var origin: TransformOrigin? = null
                val ordinal = (argument as VisibilityPhase).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw androidx.fragment.app.z_2(15)
                        }
                        val exitScale = (third as ExitSpec).data.scale
                        if (exitScale != null) {
                            origin = TransformOrigin(exitScale.origin)
                        } else {
                            val enterScale = (second as EnterSpec).data.scale
                            if (enterScale != null) {
                                origin = TransformOrigin(enterScale.origin)
                            }
                        }
                    } else {
                        origin = first as TransformOrigin?
                    }
                } else {
                    val enterScale = (second as EnterSpec).data.scale
                    if (enterScale != null) {
                        origin = TransformOrigin(enterScale.origin)
                    } else {
                        val exitScale = (third as ExitSpec).data.scale
                        if (exitScale != null) {
                            origin = TransformOrigin(exitScale.origin)
                        }
                    }
                }
                // When no spec has a scale, or the captured origin is null, the result is CENTER.
                // A TransformOrigin is therefore always returned.
                val packed = if (origin != null) origin.packed else TransformOrigin.CENTER
                return TransformOrigin(packed)
            }

            4 -> {
                // Forwards to onDelta's scrolling branch, which only kind 4 uses.
                onDelta((argument as Number).toFloat())
                return Unit
            }

            5 -> {
                // Kinds 5 to 8 all forward to place, which switches on kind again to choose the
                // placement.
                place(argument as PlacementScope)
                return Unit
            }

            6 -> {
                place(argument as PlacementScope)
                return Unit
            }

            7 -> {
                place(argument as PlacementScope)
                return Unit
            }

            8 -> {
                place(argument as PlacementScope)
                return Unit
            }

            9 -> {
                // The index must lie in [0, provider.a()), the same exclusive bound the error
                // message prints. With a bound of 10, index 10 throws and index 9 launches the
                // scroll in the captured scope. true is returned without waiting for the scroll.
                val index = (argument as Number).toInt()
                val provider = (first as () -> Any?).invoke() as x_2
                if (index < 0 || index >= provider.a()) {
                    val message = StringOutlines.buildIndex("Can't scroll to index ", index, ", it is out of bounds [0, ")
                        .append(provider.a()).append(')').toString()
                    throw IllegalArgumentException(message.toString())
                }
                (second as CoroutineScope).launch(
                    block = r0_2(third as androidx.compose.foundation.lazy.layout.n0_2, index, null)
                )
                return true
            }

            10 -> {
                // Stores the full value in the second state and copies its plain text into the
                // third. The first callback receives the text only when it differs from the
                // previous text, so a selection-only change never calls it.
                val value = argument as TextFieldValue
                (second as MutableState).value = value
                val textState = third as MutableState
                // The comparison is taken before the third state is overwritten, since afterwards
                // the old text is gone. For example, "ab" to "ab" with a moved cursor updates both
                // states and skips the callback.
                val changed = (textState.value as String?) != value.annotatedString.text
                val text = value.annotatedString
                textState.value = text.text
                if (changed) {
                    (first as (Any?) -> Any?).invoke(text.text)
                }
                return Unit
            }

            11 -> {
                draw(argument as DrawScope)
                return Unit
            }

            12 -> {
                val commands = argument as List<*>
                val processor = first as EditProcessor
                val onValueChange = second as (Any?) -> Any?
                val session = (third as Ref.ObjectRef<*>).element as InputSession?
                val value = processor.apply(commands)
                if (session != null) {
                    session.updateState(null, value)
                }
                onValueChange.invoke(value)
                return Unit
            }

            // Maps a key command, by its ordinal, to a cursor, selection or edit action on the
            // prepared selection. Ordinals 26 to 41 repeat a movement and then call
            // selectMovement. Ordinals without a case do nothing, and Unit is returned in every
            // case.
            13 -> {
                val selection = argument as PreparedSelection
                when ((first as KeyCommand).ordinal) {
                    // cachedX is cleared first. With non-empty text, a collapsed selection moves
                    // one character left, while a range collapses onto its min in LTR text or its
                    // max in RTL text.
                    0 -> {
                        val moveLeft = SelectionCommand.moveCharLeft
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (TextRanges.collapsed(selection.selection)) {
                                moveLeft.invoke(selection)
                            } else if (selection.isLtr()) {
                                val start = TextRanges.min(selection.selection)
                                selection.setSelection(start, start)
                            } else {
                                val end = TextRanges.max(selection.selection)
                                selection.setSelection(end, end)
                            }
                        }
                    }

                    // Mirror of the previous case: a collapsed selection moves one character
                    // right, and a range collapses onto its max in LTR or its min in RTL.
                    1 -> {
                        val moveRight = SelectionCommand.moveCharRight
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (TextRanges.collapsed(selection.selection)) {
                                moveRight.invoke(selection)
                            } else if (selection.isLtr()) {
                                val end = TextRanges.max(selection.selection)
                                selection.setSelection(end, end)
                            } else {
                                val start = TextRanges.min(selection.selection)
                                selection.setSelection(start, start)
                            }
                        }
                    }

                    // Ordinal 2 goes to the next word offset in LTR text and the previous one in
                    // RTL. Ordinal 3 does the opposite. A null offset leaves the selection
                    // unchanged.
                    2 -> {
                        val cache = selection.state
                        cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val offset = selection.nextWordOffset()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.setSelection(index, index)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val offset = selection.previousWordOffset()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.setSelection(index, index)
                                    }
                                }
                            }
                        }
                    }

                    3 -> {
                        val cache = selection.state
                        cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val offset = selection.previousWordOffset()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.setSelection(index, index)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val offset = selection.nextWordOffset()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.setSelection(index, index)
                                    }
                                }
                            }
                        }
                    }

                    // Ordinals 4 to 7 delegate wholly to PreparedSelection, with no cachedX reset
                    // or empty-text check here.
                    4 -> selection.moveToNextParagraph()
                    5 -> selection.moveToPreviousParagraph()
                    6 -> selection.moveToLineStart()
                    7 -> selection.moveToLineEnd()

                    // Ordinal 8 goes to the line start in LTR and the line end in RTL; ordinal 9
                    // does the opposite. Both act only when there is text.
                    8 -> {
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveToLineStart()
                            } else {
                                selection.moveToLineEnd()
                            }
                        }
                    }

                    9 -> {
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveToLineEnd()
                            } else {
                                selection.moveToLineStart()
                            }
                        }
                    }

                    // Ordinals 10 and 11 ask lineOffset for -1 and +1 using layoutResult and
                    // collapse the selection there. Without a layout result the selection stays,
                    // and cachedX is left as is.
                    10 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layout = selection.layoutResult
                            if (layout != null) {
                                val offset = selection.lineOffset(layout, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }

                    11 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layout = selection.layoutResult
                            if (layout != null) {
                                val offset = selection.lineOffset(layout, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }

                    // Ordinals 12 and 13 work like the line moves but call pageOffset with the
                    // layout proxy. A null proxy leaves the selection unchanged.
                    12 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val proxy = selection.layoutProxy
                            if (proxy != null) {
                                val offset = selection.pageOffset(proxy, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }

                    13 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val proxy = selection.layoutProxy
                            if (proxy != null) {
                                val offset = selection.pageOffset(proxy, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                    }

                    // Ordinal 14 collapses at 0. Ordinal 15 collapses at the text length, so
                    // "hello" gives 5..5. Empty text leaves the selection as is.
                    14 -> {
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            selection.setSelection(0, 0)
                        }
                    }

                    15 -> {
                        selection.state.cachedX = null
                        val text = selection.annotatedString
                        if (text.text.length > 0) {
                            val length = text.text.length
                            selection.setSelection(length, length)
                        }
                    }

                    // Ordinals 16 to 18 go to the key handler's selection manager for copy, paste
                    // and cut, ignoring the prepared selection.
                    16 -> (second as KeyHandler).selectionManager.copy(false)
                    17 -> (second as KeyHandler).selectionManager.paste()
                    18 -> (second as KeyHandler).selectionManager.cut()

                    19 -> {
                        // Ordinals 19 to 24 build deletion commands for the chosen command and
                        // apply them through the handler. A null result applies nothing.
                        val commands = selection.deletionCommands(SelectionCommand.deletePrevChar)
                        if (commands != null) {
                            (second as KeyHandler).apply(commands)
                        }
                    }

                    20 -> {
                        val commands = selection.deletionCommands(SelectionCommand.deleteNextChar)
                        if (commands != null) {
                            (second as KeyHandler).apply(commands)
                        }
                    }

                    21 -> {
                        val commands = selection.deletionCommands(SelectionCommand.deletePrevWord)
                        if (commands != null) {
                            (second as KeyHandler).apply(commands)
                        }
                    }

                    22 -> {
                        val commands = selection.deletionCommands(SelectionCommand.deleteNextWord)
                        if (commands != null) {
                            (second as KeyHandler).apply(commands)
                        }
                    }

                    23 -> {
                        val commands = selection.deletionCommands(SelectionCommand.deleteToLineStart)
                        if (commands != null) {
                            (second as KeyHandler).apply(commands)
                        }
                    }

                    24 -> {
                        val commands = selection.deletionCommands(SelectionCommand.deleteToLineEnd)
                        if (commands != null) {
                            (second as KeyHandler).apply(commands)
                        }
                    }

                    // Selects the whole text, from 0 to its length: "hello" gives 0..5.
                    25 -> {
                        selection.state.cachedX = null
                        val text = selection.annotatedString
                        if (text.text.length > 0) {
                            selection.setSelection(0, text.text.length)
                        }
                    }

                    // Ordinals 26 and 27 compute a target from the low 32 bits of the packed
                    // selection and the text. They choose one of two helpers by text direction,
                    // each ordinal with the opposite pairing. A result of -1 leaves the selection
                    // unchanged.
                    26 -> {
                        val cache = selection.state
                        cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val text = selection.annotatedString.text
                                    val range = selection.selection
                                    val offset = com.bumptech.glide.c_2.A((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val text = selection.annotatedString.text
                                    val range = selection.selection
                                    val offset = com.bumptech.glide.c_2.z((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                        // selectMovement runs even when the text is empty or no move happened, so
                        // it is reached on every path of this case.
                        selection.selectMovement()
                    }

                    27 -> {
                        val cache = selection.state
                        cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val text = selection.annotatedString.text
                                    val range = selection.selection
                                    val offset = com.bumptech.glide.c_2.z((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val text = selection.annotatedString.text
                                    val range = selection.selection
                                    val offset = com.bumptech.glide.c_2.A((range and 0xffffffffL).toInt(), text)
                                    if (offset != -1) {
                                        selection.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                        selection.selectMovement()
                    }

                    // Ordinals 28 to 31 repeat the line and page moves of 10 to 13, then call
                    // selectMovement.
                    28 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layout = selection.layoutResult
                            if (layout != null) {
                                val offset = selection.lineOffset(layout, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }

                    29 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val layout = selection.layoutResult
                            if (layout != null) {
                                val offset = selection.lineOffset(layout, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }

                    30 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val proxy = selection.layoutProxy
                            if (proxy != null) {
                                val offset = selection.pageOffset(proxy, -1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }

                    31 -> {
                        if (selection.annotatedString.text.length > 0) {
                            val proxy = selection.layoutProxy
                            if (proxy != null) {
                                val offset = selection.pageOffset(proxy, 1)
                                selection.setSelection(offset, offset)
                            }
                        }
                        selection.selectMovement()
                    }

                    // Ordinals 32 and 33 repeat the start and end moves of 14 and 15, then call
                    // selectMovement.
                    32 -> {
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            selection.setSelection(0, 0)
                        }
                        selection.selectMovement()
                    }

                    33 -> {
                        selection.state.cachedX = null
                        val text = selection.annotatedString
                        if (text.text.length > 0) {
                            val length = text.text.length
                            selection.setSelection(length, length)
                        }
                        selection.selectMovement()
                    }

                    // Ordinals 34 and 35 repeat the word moves of 3 and 2 in that order, then call
                    // selectMovement.
                    34 -> {
                        val cache = selection.state
                        cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val offset = selection.previousWordOffset()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.setSelection(index, index)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val offset = selection.nextWordOffset()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.setSelection(index, index)
                                    }
                                }
                            }
                        }
                        selection.selectMovement()
                    }

                    35 -> {
                        val cache = selection.state
                        cache.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val offset = selection.nextWordOffset()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.setSelection(index, index)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (selection.annotatedString.text.length > 0) {
                                    val offset = selection.previousWordOffset()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.setSelection(index, index)
                                    }
                                }
                            }
                        }
                        selection.selectMovement()
                    }

                    // Ordinals 36 to 41 repeat the paragraph and line moves of 4 to 9, each
                    // followed by selectMovement.
                    36 -> {
                        selection.moveToNextParagraph()
                        selection.selectMovement()
                    }

                    37 -> {
                        selection.moveToPreviousParagraph()
                        selection.selectMovement()
                    }

                    38 -> {
                        selection.moveToLineStart()
                        selection.selectMovement()
                    }

                    39 -> {
                        selection.moveToLineEnd()
                        selection.selectMovement()
                    }

                    40 -> {
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveToLineStart()
                            } else {
                                selection.moveToLineEnd()
                            }
                        }
                        selection.selectMovement()
                    }

                    41 -> {
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            if (selection.isLtr()) {
                                selection.moveToLineEnd()
                            } else {
                                selection.moveToLineStart()
                            }
                        }
                        selection.selectMovement()
                    }

                    // Collapses the selection onto the value held in the low 32 bits of the packed
                    // range: if those bits hold 7, the selection becomes 7..7. selectMovement is
                    // not called.
                    42 -> {
                        selection.state.cachedX = null
                        if (selection.annotatedString.text.length > 0) {
                            val range = selection.selection
                            val end = (range and 0xffffffffL).toInt()
                            selection.setSelection(end, end)
                        }
                    }

                    // A multi-line field inserts a newline through a single CommitText. A
                    // single-line field instead fires the IME action callback with the handler's
                    // imeAction, and the text is left untouched.
                    43 -> {
                        val handler = second as KeyHandler
                        if (!handler.singleLine) {
                            handler.apply(ListFactory.singletonOf(CommitText("\n", 1)))
                        } else {
                            handler.state.onImeAction.invoke(ImeActionValue(handler.imeAction))
                        }
                    }

                    // A multi-line field inserts a tab. A single-line field inserts nothing and
                    // sets the BooleanRef in the third slot to false, which the caller can read
                    // once invoke returns.
                    44 -> {
                        val handler = second as KeyHandler
                        if (!handler.singleLine) {
                            handler.apply(ListFactory.singletonOf(CommitText("\t", 1)))
                        } else {
                            (third as Ref.BooleanRef).element = false
                        }
                    }

                    // Undo first snapshots the current text and selection into the manager, then
                    // pops one step. The top node moves to the redo stack, and the node beneath it
                    // becomes the value given to onValueChange. For example, with C on top of B, B
                    // is restored and redo holds C. A stack holding a single node restores
                    // nothing.
                    45 -> {
                        val handler = second as KeyHandler
                        val undoManager = handler.undoManager
                        if (undoManager != null) {
                            val text = selection.annotatedString
                            val range = selection.selection
                            undoManager.snapshot(TextFieldValue.copyDefault(selection.value, text, range, 4))
                        }
                        val manager = handler.undoManager
                        if (manager != null) {
                            var restored: TextFieldValue? = null
                            val top = manager.undoStack
                            if (top != null) {
                                val previous = top.next as HistoryNode?
                                if (previous != null) {
                                    manager.undoStack = previous
                                    // storedCharacters goes down by the popped value's text
                                    // length. Redo adds the same length back when the value
                                    // returns to the undo stack.
                                    manager.storedCharacters -= (top.value as TextFieldValue).annotatedString.text.length
                                    val current = top.value as TextFieldValue
                                    val redo = manager.redoStack
                                    manager.redoStack = HistoryNode(1, redo, current)
                                    restored = previous.value as TextFieldValue
                                }
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }

                    // Redo pops the top of the redo stack, pushes it onto the undo stack, adds its
                    // text length to storedCharacters and reports it through onValueChange. An
                    // empty redo stack changes nothing.
                    46 -> {
                        val handler = second as KeyHandler
                        val manager = handler.undoManager
                        if (manager != null) {
                            var restored: TextFieldValue? = null
                            val top = manager.redoStack
                            if (top != null) {
                                manager.redoStack = top.next as HistoryNode?
                                val current = top.value as TextFieldValue
                                val undo = manager.undoStack
                                manager.undoStack = HistoryNode(1, undo, current)
                                val stored = manager.storedCharacters
                                manager.storedCharacters = current.annotatedString.text.length + stored
                                restored = top.value as TextFieldValue
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }

                    else -> {}
                }
                return Unit
            }

            14 -> {
                // Always sets the title semantics. A dismiss action, which closes the drawer in
                // the captured scope, is added only while the drawer's current value is Open, so a
                // closed drawer exposes no dismiss action.
                val receiver = argument as SemanticsReceiver
                val title = first as String
                SemanticsProperties.titleKey.assign(receiver, title)
                val drawerState = second as DrawerState
                if ((drawerState.anchoredState.currentValue.value as DrawerValue) == DrawerValue.Open) {
                    val close = DrawerCloseAction(1, drawerState, third as CoroutineScope)
                    val key = SemanticsActions.dismiss
                    val action = AccessibilityAction(null, close)
                    (receiver as SemanticsConfig).set(key, action)
                }
                return Unit
            }

            16 -> {
                onDelta((argument as Number).toFloat())
                return Unit
            }

            17 -> return runEffect(argument as EffectScope)

            18 -> {
                // Tests one node against the drag event. Every accepting node is recorded through
                // the root's owner, where kind 19 later checks membership. true is returned for
                // every node.
                val node = argument as DragAndDropNode
                val accepted = first as Ref.BooleanRef
                val before = accepted.element
                val accepts = node.acceptsTransfer(second as DragAndDropEvent)
                val root = third as DragAndDropNode
                if (accepts) {
                    (NodeOwners.requireOwner(root).dragAndDropManager as androidx.compose.ui.platform.u1_2).b.add(node)
                }
                // The OR keeps any earlier acceptance: true and then false stays true, so the ref
                // reports whether any visited node accepted.
                accepted.element = before or accepts
                return true
            }

            19 -> {
                // Stops traversal at the first DragAndDropTargetNode that kind 18 recorded and
                // whose bounds contain the event's x and y, storing it in the ObjectRef. Every
                // other node continues traversal and leaves the ref unchanged.
                val visited = argument as TraversableNode
                if (visited is DragAndDropTargetNode) {
                    if ((NodeOwners.requireOwner(second as DragAndDropNode).dragAndDropManager as androidx.compose.ui.platform.u1_2).b
                            .contains(visited)
                    ) {
                        val event = third as DragAndDropEvent
                        if (NodeBounds.containsPosition(
                                visited,
                                com.bumptech.glide.e_2.I(event.platformEvent.x, event.platformEvent.y)
                            )
                        ) {
                            (first as Ref.ObjectRef<Any?>).element = visited
                            return TraversalAction.CancelTraversal
                        }
                    }
                }
                return TraversalAction.ContinueTraversal
            }

            20 -> {
                // Goes to draw's Android-view branch, since draw special-cases only kind 11.
                draw(argument as DrawScope)
                return Unit
            }

            21 -> {
                // Kinds 21 and 22 each have a branch of their own in handleCause.
                handleCause(argument as Throwable?)
                return Unit
            }

            22 -> {
                handleCause(argument as Throwable?)
                return Unit
            }

            23 -> {
                // Navigates to the entry's destination and returns the entry to keep. The same
                // destination returns the same entry. A different target returns a new entry with
                // the target's default arguments merged in. A null target, or a destination that
                // is not a Destination, returns null.
                var result: Any? = null
                val entry = argument as BackStackEntry
                val destination = entry.destination as? Destination
                if (destination != null) {
                    val navigator = first as Navigator
                    val arguments: Bundle? = entry.arguments()
                    val options = second as NavOptions?
                    SemanticsUtils.consume(third)
                    val target = navigator.navigate(destination, arguments, options)
                    if (target != null) {
                        if (target == destination) {
                            result = entry
                        } else {
                            val state = navigator.state()
                            val targetArguments = target.addInDefaultArgs(entry.arguments())
                            val host = state.host
                            // The new entry takes its context, lifecycle state and view model from
                            // the navigator state's host.
                            result = EntryFactory.create(host.context, target, targetArguments, host.hostLifecycleState(), host.viewModel)
                        }
                    }
                }
                return result
            }

            // Kind 24 reaches runEffect's final branch, which adds the back-stack entry to the
            // list.
            24 -> return runEffect(argument as EffectScope)

            25 -> {
                // Adds an observer from observerFactory to the fragment's view lifecycle only when
                // three conditions hold: an owner is given, no pending operation carries the
                // fragment's tag, and that lifecycle is at least CREATED.
                val owner = argument as LifecycleOwner?
                val navigator = first as FragmentNavigator
                val pending = navigator.pendingOperations
                val fragment = second as Fragment
                // Each pending operation is cast to a Pair, and its first element is compared with
                // the fragment's tag. Any match means no observer is added.
                val found = pending.any { (it as Pair<*, *>).first == fragment.tag }
                if (owner != null && !found) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // Lifecycle.State is ordered from DESTROYED upward, so compareTo >= 0 accepts
                    // CREATED, STARTED and RESUMED and rejects DESTROYED and INITIALIZED.
                    if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        val entry = third as BackStackEntry
                        lifecycle.addObserver(navigator.observerFactory.invoke(entry) as LifecycleObserver)
                    }
                }
                return Unit
            }

            26 -> {
                val snapshot = argument as Snapshot
                // The combiner, snapshot and both entries are passed straight to Combiner.merge,
                // whose result is returned unchanged.
                return Combiner.merge(first as Combiner, snapshot, second as SnapshotEntry, third as SnapshotEntry)
            }

            27 -> {
                // Calls at most one callback, the one matching the state's type. A null callback
                // or an ImageEmpty state does nothing.
                val state = argument as ImageState
                when (state) {
                    is ImageLoading -> (first as ((Any?) -> Any?)?)?.invoke(state)
                    is ImageSuccess -> (second as ((Any?) -> Any?)?)?.invoke(state)
                    is ImageError -> (third as ((Any?) -> Any?)?)?.invoke(state)
                    is ImageEmpty -> {}
                }
                return Unit
            }

            28 -> {
                // Swaps in captured painters. Loading takes the placeholder. An Error caused by
                // NullRequestDataException takes the fallback, and any other Error takes the error
                // painter. A null painter, a success or an empty state returns the argument
                // unchanged.
                var state = argument as ImageState
                if (state is ImageLoading) {
                    val placeholder = first as Painter?
                    if (placeholder != null) {
                        state = ImageLoading(placeholder)
                    }
                } else if (state is ImageError) {
                    // The error result is kept as is inside the replacement, so only the painter
                    // changes.
                    val result: ErrorResult = state.result
                    if (result.throwable is NullRequestDataException) {
                        val fallback = second as Painter?
                        if (fallback != null) {
                            state = ImageError(fallback, result)
                        }
                    } else {
                        val error = third as Painter?
                        if (error != null) {
                            state = ImageError(error, result)
                        }
                    }
                }
                return state
            }

            else -> {
                // Kind 15 and every kind without its own case end here and run handleCause's
                // pre-draw listener removal.
                handleCause(argument as Throwable?)
                return Unit
            }
        }
    }
}
