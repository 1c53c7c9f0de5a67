package app.ui.service

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.lifecycle.ViewHolderBase
import ixvelio.app.remove.R

/**
 * 服务项 ViewHolder
 */
class ServiceViewHolder : ViewHolderBase() {
    
    val title: TextView by viewById(R.id.tvServiceLabel)
    private val icon: ImageView by viewById(R.id.ivServiceIcon)
    private val badge: TextView by viewById(R.id.tvNewBadge)
    
    // 公开属性供外部使用
    lateinit var container: View
    
    /**
     * container is lateinit, so reading it before bind throws UninitializedPropertyAccessException.
     */
    override fun bind(itemView: View) {
        // 设置父类的 itemView
        this.itemView = itemView
        container = itemView
    }
}
