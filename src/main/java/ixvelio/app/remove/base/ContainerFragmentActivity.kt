package ixvelio.app.remove.base

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * A full-screen host for one fragment screen: the fragment's class name comes in the
 * "KEY_FRAGMENT" extra and the other extras are its arguments. The fragment sets the activity's
 * result and finishes it when it is done.
 */
class ContainerFragmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = ixvelio.app.remove.R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState != null) return
        val name = intent.getStringExtra(KEY_FRAGMENT)
        if (name.isNullOrBlank()) {
            finish()
            return
        }
        val fragment: Fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = Bundle(intent.extras ?: Bundle()).apply { remove(KEY_FRAGMENT) }
        supportFragmentManager.beginTransaction().replace(ixvelio.app.remove.R.id.fragment_container, fragment, name).commit()
    }

    companion object {
        /** The extra naming the fragment class to show. */
        const val KEY_FRAGMENT = "KEY_FRAGMENT"

        /** Read where the screen is opened; nothing depends on its value. */
        @JvmField
        val STABLE_FLAG: Int = 0
    }
}
