package ixvelio.app.remove.screen.setting

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.admob.AdsConfig
import app.binding.ActivitySettingBinding
import app.billing.AppConfig
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import setting.SettingItemClickListener
import setting.SettingViewModel
import setting.WatermarkCheckListener
import setting.collectSettingsOnStart
import setting.observeSettingState
import setting.observeUiState
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The settings: the premium banner and plans, the account (sign in, or the signed-in name), the
 * watermark switch (only a premium user can turn the watermark off), the editor settings, rating
 * and sharing the app, support, the FAQ and terms, and the ads privacy options.
 *
 * Each row's click goes through SettingItemClickListener with the row's id.
 */
class SettingActivity : AppCompatActivity() {

    lateinit var binding: ActivitySettingBinding

    /** The screen's view model (SettingViewModel), under both names its callers use. */
    @JvmField
    val viewModel: Lazy<SettingViewModel> = koinViewModel()

    val viewModelLazy: Lazy<SettingViewModel>
        get() = viewModel

    /** The consent settings the privacy row opens. */
    @JvmField
    val adsConfig: Lazy<AdsConfig> = lazy {
        GlobalContext.getOrNull()?.getOrNull<AdsConfig>() ?: AdsConfig(applicationContext)
    }

    private val watermarkListener = WatermarkCheckListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Firebase.analytics.logEvent("SETTING_LAUNCH", Bundle())

        val root = binding.root
        bindRow(root.findViewById(R.id.setting_back), 0)
        bindRow(root.findViewById(R.id.setting_rate), 1)
        bindRow(root.findViewById(R.id.setting_share), 2)
        bindRow(root.findViewById(R.id.setting_watermark_row), 3)
        bindRow(root.findViewById(R.id.setting_privacy), 4)
        bindRow(root.findViewById(R.id.setting_editor), 5)
        bindRow(root.findViewById(R.id.setting_terms), 6)
        bindRow(root.findViewById(R.id.setting_faq), 7)
        bindRow(root.findViewById(R.id.setting_feedback), 8)
        bindRow(root.findViewById(R.id.setting_premium_plan), 9)
        bindRow(binding.unlockProBanner, 10)
        bindRow(root.findViewById(R.id.setting_account_row), ACCOUNT_ROW)

        root.findViewById<TextView>(R.id.setting_version)!!.text =
            getString(R.string.setting_version, AppConfig.appVersion().orEmpty())

        lifecycleScope.launch { collectSettingsOnStart(this@SettingActivity) }
        lifecycleScope.launch { observeUiState(this@SettingActivity) }
        lifecycleScope.launch { observeSettingState(this@SettingActivity) }
    }

    override fun onResume() {
        super.onResume()
        updatePremium(AppPrefs.checkAndRunFallback())
    }

    private fun bindRow(view: View?, id: Int) {
        view?.setOnClickListener(SettingItemClickListener(this, id))
    }

    /**
     * Shows the screen for a premium or a free user: the premium banner and plans row only for a
     * free user; the watermark switch works for a premium user, while for a free user it stays on
     * and a tap opens the plans.
     */
    fun updatePremium(isPremium: Boolean) {
        binding.unlockProBanner.visibility = if (isPremium) View.GONE else View.VISIBLE
        binding.root.findViewById<View>(R.id.setting_premium_plan)!!.visibility = if (isPremium) View.GONE else View.VISIBLE
        val switch = binding.settingSwitch as SwitchMaterial
        switch.setOnCheckedChangeListener(null)
        if (isPremium) {
            switch.isChecked = AppPrefs.getBoolean(this, KEY_WATERMARK_ENABLED, AppConfig.getConfig().enableWaterMark ?: true)
            switch.setOnCheckedChangeListener(watermarkListener)
        } else {
            switch.isChecked = true
            switch.setOnCheckedChangeListener { button: CompoundButton, _: Boolean ->
                // A free user's images keep the watermark: the switch goes back on and the plans open.
                button.isChecked = true
                startActivity(PremiumPlanActivity.newIntent(this, "setting_watermark"))
            }
        }
    }

    companion object {
        /** Read by the Java callers' companion access; carries no value. */
        @JvmField
        val marker = 0

        /** The preference the watermark switch keeps (premium users only). */
        const val KEY_WATERMARK_ENABLED = "setting_watermark_enabled"

        /** The id of the account row for SettingItemClickListener. */
        const val ACCOUNT_ROW = 11

        /** Opens the settings. */
        @JvmStatic
        fun open(activity: android.app.Activity) {
            activity.startActivity(android.content.Intent(activity, SettingActivity::class.java))
        }
    }
}
