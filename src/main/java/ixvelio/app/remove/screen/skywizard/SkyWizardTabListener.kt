package ixvelio.app.remove.screen.skywizard

import com.google.android.material.tabs.TabLayout

/** Shows the sky group of the tab the user picks. */
class SkyWizardTabListener(private val activity: SkyWizardActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.viewModel2.selectTab(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
