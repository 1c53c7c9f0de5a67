package ixvelio.app.remove.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that only hosts one fragment: the fragment class is named by the intent's
 * "KEY_FRAGMENT" extra and gets the intent's other extras as its arguments (see
 * ByteStringUtils.createContainerIntent). The fragment sets the result and finishes the screen.
 */
class ContainerFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = intent.getStringExtra(KEY_FRAGMENT)
        if (savedInstanceState == null && name != null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = Bundle(intent.extras ?: Bundle()).apply { remove(KEY_FRAGMENT) }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, name).commit()
        } else if (name == null) {
            finish()
        }
    }

    companion object {
        const val KEY_FRAGMENT = "KEY_FRAGMENT"

        @JvmField
        val STABLE_FLAG: Int = 0
    }
}
