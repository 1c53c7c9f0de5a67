package app.popup

import android.view.View
import extensions.orFalse
import app.serialization.SnapService
import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.screen.picker.IntentFactory

// Callbacks of the watermark panel, picked by kind
class PremiumPlanLambda(
    private val fragment: WatermarkPanelFragment,
    private val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Kind 0 ignores the view's contents, opens the "saved_remove_watermark" intent and returns
     * Unit. Other kinds return a Boolean.
     */
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                p1 as View
                val context = fragment.requireContext()
                fragment.startActivity(
                    IntentFactory.createIntent(context, "saved_remove_watermark", null, 12)
                )
                return Unit
            }
            // True when the item's key is not among the allowed keys
            else -> {
                val item = p1 as SnapService
                val allowedKeys = fragment.allowedKeys
                // A null allowedKeys counts as no match, so every item then yields true.
                return !(allowedKeys?.contains(item.id)).orFalse()
            }
        }
    }
}
