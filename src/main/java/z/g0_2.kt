package z

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring

import kotlinx.coroutines.CoroutineScope

/** Animates the state's animation value back to zero with a stiff spring. */
fun g0_2(state: h0_2): suspend CoroutineScope.() -> Unit = {
    state.z_3.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), sequentialAnimation = true)
}
