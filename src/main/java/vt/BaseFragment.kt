package vt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.editor3.BaseViewModel

/**
 * Base of the insert-layer tab fragments (gallery, graphics, collections): once the view exists it
 * sets up the views (initViews) and then starts observing (observeData, setupObservers, observeState).
 */
abstract class BaseFragment : Fragment() {

    /** The tab's view model. */
    abstract val viewModel: BaseViewModel

    /** Sets up the views; runs first after the view is created. */
    open fun initViews() = Unit

    /** View setup shared by every tab. */
    fun initBaseViews() {
        view?.isClickable = true
    }

    open fun observeData() = Unit

    open fun setupObservers() = Unit

    open fun observeState() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
        setupObservers()
        observeState()
    }
}
