/*
 * Turns a numeric kind into one editor action, so one class can serve wherever a no-argument
 * callback is expected. Calling invoke with a kind from 0 to 14 runs the matching branch of
 * handleClick against the LayerEditorActivity: these open menus, log Firebase Analytics events,
 * check usage limits or save. Any other kind reads the Template extra instead. Kind 11 builds a
 * second instance with kind 2 and gives it to the activity's ad manager, so the save is chained
 * through that callback.
 */
package app.editor

import android.os.Bundle
import app.editor.preview.PopupLauncher
import app.lifecycle.AppPrefs
import app.context.AppContextProvider
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import limits.UsageLimits
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The activity is held for the object's whole life, including while the ad manager keeps the
 * instance. For kinds 0 to 14, invoke yields Unit; for any other kind, a missing "data" extra
 * makes the !! throw a NullPointerException.
 */
class EditorClickAction(val activity: LayerEditorActivity, val kind: Int) : Function0<Any> {

    // Kinds 0..14 are editor actions; any other kind returns the template passed to the editor.
    override fun invoke(): Any = when (kind) {
        in 0..14 -> handleClick()
        else -> activity.intent.getParcelableExtra<Template>("data")!!
    }

    private fun handleClick() {
        when (kind) {
            0, 1 -> {
                val menuLayout = activity.getBinding().menuLayout
                menuLayout.animateHeightTo(menuLayout.targetHeight)
            }
            2 -> {
                // When checkAndRunFallback returns true, the image is saved at once. Otherwise the
                // "snap_bg" limit chooses between the daily limit dialog and the tier select
                // dialog, which gets a PopupLauncher with kind 3.
                if (AppPrefs.checkAndRunFallback()) {
                    activity.saveImage()
                } else if (UsageLimits.isLimitReached(activity.getViewModel(), "snap_bg")) {
                    val supportFragmentManager = activity.supportFragmentManager
                    AppContextProvider.showDailyLimitDialog(supportFragmentManager, "snap_bg")
                } else {
                    val supportFragmentManager2 = activity.supportFragmentManager
                    AppContextProvider.showTierSelectDialog(supportFragmentManager2, "snap_bg", PopupLauncher(activity, 3))
                }
            }
            3 -> {
                AppContextProvider.openHome(activity, source = "remove_background")
                activity.finish()
            }
            4 -> {
                activity.openMoreOptions()
            }
            5 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_LAYER", bundle)
                activity.switchMenu(showLayerMenu = true)
            }
            6 -> {
                val bundle2 = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_REPLACE_BACKGROUND", bundle2)
                // Selects the preview's background layer before the insert layer screen opens on
                // its gallery tab.
                activity.selectLayer(activity.getPreviewView().backgroundId, false)
                activity.openInsertLayer(InsertLayerTab.GALLERY)
            }
            7 -> {
                val bundle3 = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_INSERT", bundle3)
                activity.openInsertMenu(null)
            }
            8 -> {
                // Unlike kinds 5 to 7, kinds 8 and 9 log their event after opening the screen.
                activity.openResize()
                val bundle4 = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_RESIZE", bundle4)
            }
            9 -> {
                activity.openTextEditor()
                val bundle5 = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_ADD_TEXT", bundle5)
            }
            10 -> {
                if (activity.getViewModel().hasReachedDailyLimit()) {
                    val supportFragmentManager3 = activity.supportFragmentManager
                    AppContextProvider.showDailyLimitDialog(supportFragmentManager3, "remove_background")
                } else {
                    activity.startRemoveBackground()
                }
            }
            11 -> {
                val bundle6 = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_SAVE", bundle6)
                // Saving continues with kind 2 once the ad flow has finished.
                val saveAction = EditorClickAction(activity, 2)
                activity.adManager.showAd(saveAction, false)
            }
            12 -> {
                activity.finish()
            }
            // Kind 13 and, through else, kind 14 both save straight away, without the limit checks
            // of kind 2.
            13 -> activity.saveImage()
            else -> activity.saveImage()
        }
    }
}
