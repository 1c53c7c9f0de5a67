package ixvelio.app.remove.screen.editor.onboarding

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.base.BaseActivity

/**
 * The object-erasing demo: pick one of the bundled pictures (ImageSelectionFragment), see its
 * objects detected and remove them (VelvaVelEditorFragment), then compare and save the result
 * (VelvaVelResultFragment). The pages are the navigation graph velvavel_nav_graph.
 */
class VelvaVelActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_velvavel)
        if (savedInstanceState == null) {
            Firebase.analytics.logEvent("SUPER_ERASE_ONBOARDING_LAUNCH", Bundle())
        }
    }
}
