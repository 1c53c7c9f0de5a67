/*
 * Steps through three text pages in one TextView, with a button, both built in code rather than
 * from a layout. The page index is kept across recreation in the saved instance state. Back goes
 * one page back, and on the first page closes the task's activities. After the last page, complete
 * stores the shown flag and opens either home or the premium offer before this screen finishes.
 */
package ixvelio.app.remove.screen.onboarding

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/**
 * The first-launch introduction: a few pages on what the app does, then the premium offer, which
 * goes on to home when closed. Finishing it marks onboarding as shown (IS_ONBOARDING_SHOWN).
 */
class OnboardingActivity : AppCompatActivity() {

    /**
     * Pages are shown in this order; page must stay between 0 and pages.lastIndex.
     */
    private val pages = intArrayOf(
        R.string.onboarding_page_remove,
        R.string.onboarding_page_enhance,
        R.string.onboarding_page_background,
    )

    var page: Int = 0
        private set

    private lateinit var textView: TextView
    private lateinit var nextButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start begins at page 0; a recreated screen resumes the page it was on.
        page = savedInstanceState?.getInt(STATE_PAGE) ?: 0
        Firebase.analytics.logEvent("ONBOARDING_LAUNCH", Bundle())
        textView = TextView(this).apply {
            textSize = 22f
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
        }
        nextButton = Button(this).apply { setOnClickListener { next() } }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Height 0 with weight 1 lets the text take all the space the button leaves.
            addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(nextButton, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        setContentView(root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (page > 0) {
                    page--
                    showPage()
                } else {
                    // On the first page there is no page to go back to; finishAffinity closes this
                    // activity and those below it in the task.
                    finishAffinity()
                }
            }
        })
        showPage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_PAGE, page)
    }

    private fun showPage() {
        textView.setText(pages[page])
        // The last page's button says start, since pressing it calls complete.
        nextButton.setText(if (page == pages.lastIndex) R.string.onboarding_start else R.string.onboarding_next)
    }

    /** The next page, or after the last one the end of onboarding. */
    fun next() {
        if (page < pages.lastIndex) {
            page++
            showPage()
        } else {
            complete()
        }
    }

    /** Marks onboarding as shown and goes on to the premium offer, which opens home when closed. */
    fun complete() {
        // The flag is written before leaving, so it is stored whichever screen comes next.
        AppPrefs.putBoolean(AppContextProvider.getContext(), KEY_SHOWN, true)
        Firebase.analytics.logEvent("ONBOARDING_CLICK_START", Bundle())
        // When checkAndRunFallback returns true, the premium offer is skipped and home opens
        // directly.
        if (AppPrefs.checkAndRunFallback()) {
            AppContextProvider.openHome(this)
        } else {
            startActivity(PremiumPlanActivity.newIntent(this, "onboarding", shouldOpenHomeScreenAfterClose = true))
        }
        // Both branches finish this screen, so back from the next screen does not return to
        // onboarding.
        finish()
    }

    companion object {
        const val KEY_SHOWN = "IS_ONBOARDING_SHOWN"
        private const val STATE_PAGE = "page"
    }
}
