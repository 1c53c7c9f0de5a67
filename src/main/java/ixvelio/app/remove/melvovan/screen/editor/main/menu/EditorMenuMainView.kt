/*
 * Provides the editor's main menu bar. init binds each button once to a nullable callback field,
 * so a callback can be set or replaced at any time, and a click does nothing while its callback is
 * null. setEditCount shows the counter with the given number, or hides it and clears its text when
 * given null.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.LayerListBinding
import extensions.onClick

class EditorMenuMainView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    val binding = LayerListBinding.inflate(LayoutInflater.from(context), this)

    var addTextCallback: (() -> Unit)? = null
    var layerCallback: (() -> Unit)? = null
    var insertCallback: (() -> Unit)? = null
    var replaceBackgroundCallback: (() -> Unit)? = null
    var resizeCallback: (() -> Unit)? = null
    var onDoneCallback: (() -> Unit)? = null


    init {
        binding.btnInsert.onClick {
            insertCallback?.invoke()
        }
        binding.btnResize.onClick {
            resizeCallback?.invoke()
        }
        binding.btnAddText.onClick {
            addTextCallback?.invoke()
        }
        binding.btnLayer.onClick {
            layerCallback?.invoke()
        }
        binding.layoutReplaceBackground.onClick {
            replaceBackgroundCallback?.invoke()
        }
        binding.done.onClick {
            onDoneCallback?.invoke()
        }
    }


    fun setEditCount(counter: Int?) {
        binding.counter.isVisible = counter != null
        binding.counter.text = counter?.toString() ?: ""
    }

}
