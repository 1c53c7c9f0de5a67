package app.melvovan.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.brush.EmptyActionFactory

/**
 * The template home's own start (a launcher entry of its own): shows the fragment that
 * EmptyActionFactory.factory builds, as ContainerFragmentActivity shows a fragment screen.
 */
class HomeTemplateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EmptyActionFactory.factory())
                .commit()
        }
    }
}
