package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TemplateEmptyItemViewBinding
import ixvelio.app.remove.R
import androidx.viewbinding.ViewBindings

/**
 * Row with a switch. Tapping the switch or anywhere on the row toggles it.
 */
class VelvaVelSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: TemplateEmptyItemViewBinding

    init {
        // Children are looked up in this view. A missing id throws with its resource name.
        LayoutInflater.from(context).inflate(R.layout.super_erase_switch_view, this)
        val iconDiamond = ViewBindings.findChildViewById(this, R.id.super_erase_icon_diamond) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.super_erase_icon_diamond))
        val velvaVelSwitch = ViewBindings.findChildViewById(this, R.id.super_erase_switch) as SwitchCompat?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.super_erase_switch))
        val tagNew = ViewBindings.findChildViewById(this, R.id.super_erase_tag_new) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.super_erase_tag_new))
        val title = ViewBindings.findChildViewById(this, R.id.super_erase_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.super_erase_title))
        // 14 marks the super erase views in the shared binding class
        binding = TemplateEmptyItemViewBinding(this, iconDiamond, velvaVelSwitch, tagNew, title, 14)
        setBackgroundResource(R.drawable.bg_super_erase_layout)
    }

    /**
     * The listener goes on the switch. Row taps perform a click on the switch, which toggles it and
     * fires the switch's click listener, so the caller hears both row and switch taps. Each call
     * replaces the row's click handler.
     */
    fun setOnSwitchClickListener(listener: View.OnClickListener) {
        (binding.secondView as SwitchCompat).setOnClickListener(listener)
        setOnClickListener {
            val velvaVelSwitch = binding.secondView as SwitchCompat
            velvaVelSwitch.performClick()
        }
    }

    /**
     * Sets the state without invoking the click listener.
     */
    fun setVelvaVelChecked(checked: Boolean) {
        (binding.secondView as SwitchCompat).isChecked = checked
    }

}
