package ixvelio.app.remove.screen.developer

import android.os.Bundle
import android.view.Menu
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import common.ConfigStore
import developer.ClearPreferencesItemListener
import developer.CopyLogsClickListener
import developer.NoOpClickListener

/**
 * The developer screen: the app's collected log lines, with menu actions to copy them to the
 * clipboard and to clear the app's preference file.
 */
class DeveloperActivity : AppCompatActivity() {

    private lateinit var logView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Developer"
        logView = TextView(this).apply {
            setPadding(32, 32, 32, 32)
            setTextIsSelectable(true)
            setOnClickListener(NoOpClickListener())
        }
        setContentView(ScrollView(this).apply { addView(logView) })
        showLogs()
    }

    override fun onResume() {
        super.onResume()
        showLogs()
    }

    /** Shows the collected log lines, newest last. */
    fun showLogs() {
        logView.text = ConfigStore.appLogs.joinToString("\n")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_COPY_LOGS, Menu.NONE, "Copy logs")
            .setOnMenuItemClickListener(CopyLogsClickListener(this))
        menu.add(Menu.NONE, MENU_CLEAR_PREFERENCES, Menu.NONE, "Clear preferences")
            .setOnMenuItemClickListener(ClearPreferencesItemListener())
        return true
    }

    companion object {
        /** Read by the Java callers' companion access; carries no value. */
        @JvmField
        val marker = 0

        const val MENU_COPY_LOGS = 1
        const val MENU_CLEAR_PREFERENCES = 2
    }
}
