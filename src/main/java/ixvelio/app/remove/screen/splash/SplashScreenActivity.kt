package ixvelio.app.remove.screen.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.VideoThumbnailBinding
import app.splash.SplashDataCollector
import app.splash.SplashFlow
import app.splash.SplashIoWork
import app.splash.SplashStartupCollector
import app.splash.SplashViewModel
import app.splash.load
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: shows the logo over a progress view while SplashFlow loads the config, waits for
 * sign-in and sets up ads, then NavigationCollector hands on to home (or premium, or onboarding).
 */
class SplashScreenActivity : AppCompatActivity() {

    @JvmField
    var binding: VideoThumbnailBinding? = null

    val viewModel: Lazy<SplashViewModel> = viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = VideoThumbnailBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        lifecycleScope.launch { SplashStartupCollector(this@SplashScreenActivity).run() }
        lifecycleScope.launch { SplashDataCollector(this@SplashScreenActivity).run() }
        lifecycleScope.launch { SplashIoWork().run() }
        lifecycleScope.launch { viewModel.value.load() }
        lifecycleScope.launch { SplashFlow(viewModel.value, this@SplashScreenActivity).run() }
    }
}
