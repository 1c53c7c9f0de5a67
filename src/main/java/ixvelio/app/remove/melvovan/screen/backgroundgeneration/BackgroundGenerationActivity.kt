package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.BackgroundGenerationBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.base.BaseActivity
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Backgrounds generated around the user's cut-out: one template per background style, filled in
 * as each background arrives (the bar counts them), more styles on demand, another canvas size
 * from the resize sheet. Tapping a finished template enhances its background and opens it in the
 * layer editor.
 *
 * Started with the cut-out under "data" (RemovedImageData) and optionally the canvas size under
 * "aspect_ratio".
 */
class BackgroundGenerationActivity : BaseActivity() {

    val binding: BackgroundGenerationBinding by lazy(LazyThreadSafetyMode.NONE) {
        BackgroundGenerationBinding.inflate(layoutInflater)
    }

    val viewModel: BackgroundGenerationViewModel by viewModel()

    val controller: BackgroundGenerationController by lazy(LazyThreadSafetyMode.NONE, BackgroundGenerationLambda(this))

    /** The running progress bar animation. */
    var progressJob: Job? = null

    /** The premium screen; coming back premium generates the next page of styles. */
    @Suppress("UNCHECKED_CAST")
    val premiumLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BackgroundGenerationResultListener(this) as ActivityResultCallback<ActivityResult>,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = readRemovedImage(intent)
        if (data == null) {
            finish()
            return
        }
        setContentView(binding.root)
        viewModel.removeImageData = data
        readAspectRatio(intent)?.let { viewModel.aspectRatio = it }

        binding.rcvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rcvList.setController(controller)
        val back = BackClickListener(this)
        binding.ibBack.setOnClickListener { back(it) }
        val resize = ResizeClickListener(this)
        binding.tvResize.setOnClickListener { resize(it) }

        val categories = TemplateCategoriesObserver(this)
        lifecycleScope.launch { viewModel.categories.collect { categories(it) } }
        val pro = ProStatusObserver(this)
        lifecycleScope.launch { viewModel.premiumState.collect { pro(it == true) } }
        lifecycleScope.launch {
            viewModel.updates.collect { update ->
                when (update) {
                    BackgroundGenerationUpdates.ON_EMPTY_TEMPLATES ->
                        Toast.makeText(this@BackgroundGenerationActivity, R.string.background_generation_no_templates, Toast.LENGTH_SHORT).show()
                    else -> controller.requestModelBuild()
                }
            }
        }
        viewModel.start()
    }

    /** The premium plans, for generating more or using a pro template. */
    fun showPremium() {
        premiumLauncher.launch(
            Intent().setClassName(this, "ixvelio.app.remove.screen.premium.PremiumPlanActivity")
                .putExtra("source", "snap_bg_background_generation")
                .putExtra("should_open_home_screen_after_close", false)
        )
    }

    companion object {
        /** Read by listeners so that the class is loaded; carries no meaning. */
        @JvmField
        var classInitTrigger: Int = 0

        @JvmStatic
        fun newIntent(context: Context, data: RemovedImageData, aspectRatio: AspectRatio? = null): Intent =
            Intent(context, BackgroundGenerationActivity::class.java)
                .putExtra("data", data)
                .putExtra("aspect_ratio", aspectRatio)

        @Suppress("DEPRECATION")
        private fun readRemovedImage(intent: Intent): RemovedImageData? = intent.getParcelableExtra("data")

        @Suppress("DEPRECATION")
        private fun readAspectRatio(intent: Intent): AspectRatio? = intent.getParcelableExtra("aspect_ratio")
    }
}
