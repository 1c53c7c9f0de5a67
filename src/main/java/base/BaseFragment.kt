package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.editor3.BaseViewModel

/**
 * Base of the stock tab: once the view exists it sets up the views (setupViews) and then observes
 * the view model (observeViewModel).
 */
abstract class BaseFragment : Fragment() {

    abstract fun getViewModel(): BaseViewModel

    open fun setupViews() = Unit

    /** View setup shared by every tab. */
    fun setupBaseViews() {
        view?.isClickable = true
    }

    open fun observeViewModel() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }
}
