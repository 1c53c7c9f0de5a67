/*
 * Builds the editor's menu panel for one image layer. The constructor inflates the layout and
 * binds the action buttons, each to an EditorMenuImageClickHandler tagged with a number. It also
 * hooks the color list up to an Epoxy controller. setItem must run before menuItem is read,
 * because item is lateinit. It stores the item, loads the preview, and picks which panel is
 * visible from the lock and sample flags. The shadow, outline, adjust, lock and scroll views reach
 * the EditorMenuView2 base class through overridden getters.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.binding.EditorMenuImageBinding
import app.data.CoroutineScopeProvider
import coil.load
import editor.menu.callbacks.ColorControllerCallbacks
import editor.menu.callbacks.EditorItem
import editor.menu.callbacks.EditorMenuImageClickHandler
import editor.menu.callbacks.EditorMenuView2
import editor.menu.callbacks.ViewClickForwarder
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

class EditorMenuImageView(context: Context, attrs: AttributeSet?) : EditorMenuView2(context, attrs) {

  val binding: EditorMenuImageBinding

  /**
   * Created lazily, but the init block uses it, so in practice it exists once construction ends.
   */
  private val colorEpoxyController: ColorEpoxyController by lazy {
    ColorEpoxyController()
  }

  override val shadowView: LayerActionItemView
    get() = binding.btnShadow

  override val outlineView: LayerActionItemView
    get() = binding.btnOutline

  override val adjustView: LayerActionItemView
    get() = binding.optionAdjust

  override val optionLockView: LayerActionItemView
    get() = binding.optionLock

  override val scrollView: NestedScrollView
    get() = binding.scroller

  init {
    // Inflating into this view must come before bind, because bind looks up the child views inside
    // it.
    LayoutInflater.from(context).inflate(R.layout.editor_menu_image, this)
    binding = EditorMenuImageBinding.bind(this)
    // The number selects which action the handler performs for the clicked view
    CoroutineScopeProvider.bindClick(
      binding.btnAutoLight,
      EditorMenuImageClickHandler(this, 5)
    )
    CoroutineScopeProvider.bindClick(
      binding.optionDuplicate,
      EditorMenuImageClickHandler(this, 6)
    )
    CoroutineScopeProvider.bindClick(
      binding.optionDelete,
      EditorMenuImageClickHandler(this, 7)
    )
    CoroutineScopeProvider.bindClick(
      binding.optionTransform,
      EditorMenuImageClickHandler(this, 8)
    )
    CoroutineScopeProvider.bindClick(
      binding.optionLock,
      EditorMenuImageClickHandler(this, 9)
    )
    CoroutineScopeProvider.bindClick(
      binding.btnShadow,
      EditorMenuImageClickHandler(this, 10)
    )
    CoroutineScopeProvider.bindClick(
      binding.btnOutline,
      EditorMenuImageClickHandler(this, 11)
    )
    CoroutineScopeProvider.bindClick(
      binding.optionAdjust,
      EditorMenuImageClickHandler(this, 12)
    )
    CoroutineScopeProvider.bindClick(
      binding.btnReplace,
      EditorMenuImageClickHandler(this, 13)
    )
    CoroutineScopeProvider.bindClick(
      binding.btnReset,
      EditorMenuImageClickHandler(this, 1)
    )
    CoroutineScopeProvider.bindClick(
      binding.btnSampleReplace,
      EditorMenuImageClickHandler(this, 2)
    )
    CoroutineScopeProvider.bindClick(
      binding.optionSampleDelete,
      EditorMenuImageClickHandler(this, 3)
    )
    CoroutineScopeProvider.bindClick(
      binding.llUnlock.llLockBtnUnlock,
      EditorMenuImageClickHandler(this, 4)
    )
    binding.rvColor.setItemSpacingDp(8)
    binding.rvColor.setController(colorEpoxyController)
    // Color picks go to a handler tagged 0, together with this view, so they share the click path
    // of the buttons above.
    colorEpoxyController.setCallbacks(
      ColorControllerCallbacks(
        EditorMenuImageClickHandler(this, 0),
        this
      )
    )
  }

  fun setDoneClickListener(listener: View.OnClickListener) {
    // The done button goes through ViewClickForwarder to the caller's listener rather than through
    // EditorMenuImageClickHandler.
    CoroutineScopeProvider.bindClick(binding.btnDone, ViewClickForwarder(1, listener))
  }


  /**
   * Renames the generated setter so it does not clash on the JVM with the setItem function below,
   * which has the same signature.
   */
  @set:JvmName("assignItem")
  lateinit var item: EditorMenuImageItem
  /**
   * Reading this before setItem or an assignment throws UninitializedPropertyAccessException.
   */
  override val menuItem: EditorItem
    get() = item

  /**
   * Assigning item directly skips every UI refresh done here, so updates should go through this
   * function.
   */
  fun setItem(item: EditorMenuImageItem) {
    this.item = item
    binding.preview.load(item.uri)
    binding.title.text = item.title

    // Only graphic items get the color list.
    binding.rvColor.isVisible = item.isGraphic
    colorEpoxyController.setSelectedItem(item.color)
    updateMenu()
    updateColors()

    // The three panels are exclusive. A locked item shows only the unlock panel. An unlocked
    // sample shows only llSample. Anything else shows only the scroller. For example,
    // isLocked=false and isSample=true gives llSample.
    binding.llUnlock.root.isVisible = item.isLocked
    binding.llSample.isVisible = item.isSample && !item.isLocked
    binding.scroller.isVisible = !item.isSample && !item.isLocked

    // Auto-light on tints icon and text blue with the activated highlight background; off uses the
    // brand color and the plain highlight.
    val autoLightColor = if (item.isAutoLightOn)
      ContextCompat.getColor(context, R.color.blue)
    else ContextCompat.getColor(context, R.color.brand)
    binding.btnAutoLight.imageView.setColorFilter(autoLightColor)
    binding.btnAutoLight.textView.setTextColor(autoLightColor)
    if (item.isAutoLightOn) binding.btnAutoLight.setBackgroundResource(R.drawable.ripple_layer_action_view_highlight_actived)
    else binding.btnAutoLight.setBackgroundResource(R.drawable.ripple_layer_action_view_highlight)
  }


  /**
   * Starts null, and nothing in this class assigns or invokes it.
   */
  var callback: ((View, EditorMenuImageItem) -> Unit)? = null

  var colorCallback: ((EditorMenuImageItem, String) -> Unit)? = null
}
