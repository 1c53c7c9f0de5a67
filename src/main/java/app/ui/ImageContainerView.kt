/*
 * A RelativeLayout that creates one ImageView while it is being constructed, lets that view fill
 * and centre in the container, and hands it out within the module. destroy clears the view's image
 * and detaches it from its parent.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

// 图片容器视图
class ImageContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned by initView from the init block, so it is set before construction finishes; after
     * destroy it still holds the detached view.
     */
    private lateinit var imageView: ImageView
    init {
        // 动态创建 ImageView
        initView(context)
    }

    private fun initView(context: Context) {
        // 初始化主 ImageView
        imageView = ImageView(context)
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.addRule(CENTER_IN_PARENT) // 居中显示
        imageView.layoutParams = layoutParams
        // 配置主 ImageView
        imageView.adjustViewBounds = true

        // 将主 ImageView 添加到容器中
        this.addView(imageView)
        requestLayout()
    }

    // 释放资源
    fun destroy() {
        imageView.setImageDrawable(null)
        // The parent is checked first, so a second call to destroy skips the removal.
        if(null != imageView.parent){
            (imageView.parent as ViewGroup).removeView(imageView)
        }
    }

    // 获取主图 ImageView
    internal fun getMainImage(): ImageView {
        return imageView
    }
}
