package ixvelio.app.remove.screen.removebg

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.editor3.BaseViewModel
import app.editor3.EditorBaseActivity
import app.editor3.EditorScreenViewModel
import app.remove.process.RemoveBackgroundTask
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import org.koin.android.ext.android.get

/**
 * The remove-background tool. It opens on the picture the user picked (prepared by the tool
 * launcher) and shows three pages in turn: the eraser ([RemoveBackgroundMainEditorFragment]),
 * the crop ([CropImageFragment], action to_crop) and the new background
 * ([EditBackgroundFragment], action to_edit_background).
 */
class RemoveBackgroundActivity : EditorBaseActivity() {

    private val taskViewModel: RemoveBackgroundTask by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, TaskFactory())[RemoveBackgroundTask::class.java]
    }

    override fun getViewModel2(): EditorScreenViewModel = taskViewModel

    override fun getViewModel(): BaseViewModel = taskViewModel

    /** The eraser page's bottom bar, or null while that page shows no view. */
    override fun getBottomBar(): EditorBottomBar? = mainEditor()?.binding?.bottomBar as EditorBottomBar?

    /** Sets up the eraser page's bottom bar (title and close); the page calls it once its view is made. */
    override fun setupViews() {
        getBottomBar()?.let { setupBottomBar(it, R.string.home_subtitle_remove_background) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_background)
        val host = supportFragmentManager.findFragmentById(R.id.remove_bg_nav_host) as NavHostFragment?
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.remove_bg_nav_host, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = host.navController
        navController.graph = navController.createGraph(startDestination = R.id.remove_bg_main_editor) {
            fragment<RemoveBackgroundMainEditorFragment>(R.id.remove_bg_main_editor) {
                action(R.id.to_crop) { destinationId = R.id.remove_bg_crop_image }
                action(R.id.to_edit_background) { destinationId = R.id.remove_bg_edit_background }
            }
            fragment<CropImageFragment>(R.id.remove_bg_crop_image)
            fragment<EditBackgroundFragment>(R.id.remove_bg_edit_background)
        }
        Firebase.analytics.logEvent("REMOVEBG_LAUNCH", Bundle())
    }

    private fun mainEditor(): RemoveBackgroundMainEditorFragment? {
        val host = supportFragmentManager.findFragmentById(R.id.remove_bg_nav_host) ?: return null
        return host.childFragmentManager.fragments.filterIsInstance<RemoveBackgroundMainEditorFragment>().firstOrNull()
    }

    /** Builds the tool's view model with the app's storage, billing and API from Koin. */
    private inner class TaskFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RemoveBackgroundTask(
            get<BitmapSaver>(),
            get<SubscriptionRepository>(),
            applicationContext,
            get<ApiService>(),
        ) as T
    }
}
