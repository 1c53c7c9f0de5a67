package background

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import extensions.observe

/**
 * Base of the template screens: once the view is made it binds the views ([bindViews]), then
 * observes the state ([observeState]): each list of template categories the state's view model
 * holds is handed to [showItems].
 */
abstract class TemplateBaseFragment : Fragment() {

    /** The screen's view model. */
    abstract val viewModel: TemplateViewModel

    /** The view model whose categories the screen shows. */
    abstract val state: TemplateViewModel

    /** Sets up the views; runs first after the view is created. */
    open fun bindViews() = Unit

    /** Shows the categories while the view is started. */
    open fun observeState() {
        state.categories.observe(viewLifecycleOwner) { showItems(it as? List<*> ?: emptyList<Any>()) }
    }

    /** Shows the template categories. */
    abstract fun showItems(items: List<*>)

    /** A hook the screens may fill; nothing in the base calls it. */
    open fun onNoop() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeState()
    }
}
