package app.binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

/**
 * The snack bar's views (layout snack_message_view), in the positions the shared holder gives
 * them: icon, message, close button, card.
 */
class SnackMessageViewBinding(
    root: FrameLayout,
    icon: AppCompatImageView,
    message: TextView,
    action: AppCompatImageButton,
    card: CardView,
) : TemplateEmptyItemViewBinding(root, icon, message, action, card)
