package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Lifecycle-bound coroutine helpers. Every block here runs on the owner's lifecycle scope (main
 * thread) while the owner is at least in the given state, is cancelled when it drops below it and
 * starts again from the top when it comes back.
 */

/** Runs [block] whenever this owner is at least [state]. */
internal fun LifecycleOwner.repeatWhile(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
): Job = lifecycleScope.launch { repeatOnLifecycle(state, block) }

/** Runs [block] whenever this owner is started. */
fun LifecycleOwner.launchOnStarted(block: suspend CoroutineScope.() -> Unit): Job =
    repeatWhile(Lifecycle.State.STARTED, block)

/** Runs [block] whenever this owner is started; meant for blocks that collect flows. */
fun LifecycleOwner.collectOnStarted(block: suspend CoroutineScope.() -> Unit): Job =
    repeatWhile(Lifecycle.State.STARTED, block)

/** Runs [block] whenever this owner is started. */
fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    repeatWhile(Lifecycle.State.STARTED, block)

/**
 * Runs [block] on the fragment's view lifecycle while the view is started. Must be called between
 * onCreateView and onDestroyView, when the view lifecycle owner exists.
 */
fun Fragment.launchOnViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.repeatWhile(Lifecycle.State.STARTED, block)

/**
 * Collects this flow with [action] whenever [owner] is at least [state]. Each value is handed to
 * [action] on the main thread.
 */
fun <T> Flow<T>.collectWithLifecycle(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    action: (T) -> Unit,
): Job = owner.repeatWhile(state) { collect { action(it) } }

/** Collects this flow with [action] whenever [owner] is started. */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: (T) -> Unit): Job =
    collectWithLifecycle(owner, Lifecycle.State.STARTED, action)

/** Same as [collectIn]. */
fun <T> Flow<T>.observe(owner: LifecycleOwner, action: (T) -> Unit): Job =
    collectWithLifecycle(owner, Lifecycle.State.STARTED, action)

/**
 * Like [collectIn], but an exception thrown by the flow or by [action] is logged and ends this
 * collection instead of crashing the app. Cancellation still propagates.
 */
fun <T> Flow<T>.collectSafe(owner: LifecycleOwner, action: (T) -> Unit): Job =
    owner.repeatWhile(Lifecycle.State.STARTED) {
        try {
            catch { Timber.e(it) }.collect { action(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

/** Runs [block] whenever [owner] is started; the owner-as-argument form of [LifecycleOwner.launchInLifecycle]. */
@JvmName("launchInLifecycleOf")
fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    owner.repeatWhile(Lifecycle.State.STARTED, block)
