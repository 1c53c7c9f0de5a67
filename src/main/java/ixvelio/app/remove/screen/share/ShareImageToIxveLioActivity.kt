/*
 * Takes an image shared into the app, shows it above a three-column grid of the image services in
 * AppConfig, and on a tap hands the image and service id to home, then finishes. The image is read
 * from the intent's data first and then from the EXTRA_IMAGE_URI extra; newIntent sets both.
 * onCreate logs the launch, then finishes at once when neither holds a URI. Otherwise it fills the
 * grid and adds a banner ad, unless AppPrefs.checkAndRunFallback() returns true or Koin yields no
 * AdsManager or banner view.
 */
package ixvelio.app.remove.screen.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsManager
import app.billing.AppConfig
import app.binding.ShareImageToIxveLioBinding
import app.context.AppContextProvider
import app.lifecycle.AppPrefs
import app.restyle.RestyleClickListener
import app.serialization.ServiceMediaType
import app.serialization.SnapService
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R
import org.koin.core.context.GlobalContext

/**
 * The screen an image shared from another app lands on: the image, and the image tools to open it
 * with. Picking a tool hands the image to home, which opens that tool with it.
 */
class ShareImageToIxveLioActivity : AppCompatActivity() {

    /**
     * Assigned once in onCreate; reading it earlier throws UninitializedPropertyAccessException,
     * and the private setter keeps other classes from replacing it.
     */
    lateinit var binding: ShareImageToIxveLioBinding
        private set

    /** The shared image (a copy in the app's cache when it could be copied). */
    val imageUri: Uri?
        get() = intent.data ?: intent.getParcelableExtra(EXTRA_IMAGE_URI)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
        // thrown here.
        val root = layoutInflater.inflate(R.layout.activity_share_image_to_snap_edit, null, false) as LinearLayout
        // Each findViewById!! throws NullPointerException when the layout lacks that id, and the
        // arguments must follow the binding constructor's order.
        binding = ShareImageToIxveLioBinding(
            root,
            root.findViewById<FrameLayout>(R.id.adView)!!,
            root.findViewById<ImageView>(R.id.btnClose)!!,
            root.findViewById<ShapeableImageView>(R.id.imgResult)!!,
            root.findViewById<EpoxyRecyclerView>(R.id.rvServices)!!,
            root.findViewById<View>(R.id.status_bar)!!,
            root.findViewById<View>(R.id.viewDivider)!!,
        )
        setContentView(binding.root)
        Firebase.analytics.logEvent("SHARE_IMAGE_TO_SNAP_LAUNCH", Bundle())

        binding.btnClose.setOnClickListener(RestyleClickListener(this, 1))
        // imageUri re-reads the intent on each call; the local copy gets a single value and lets
        // it smart-cast to non-null.
        val uri = imageUri
        // With no image, the activity finishes before the image, grid or banner are set up; the
        // launch event is still logged.
        if (uri == null) {
            finish()
            return
        }
        binding.imgResult.setImageURI(uri)

        // An empty result leaves the grid empty rather than failing.
        val services = AppConfig.services.filter { it.mediaType == ServiceMediaType.IMAGE }
        binding.rvServices.layoutManager = GridLayoutManager(this, 3)
        binding.rvServices.adapter = ServiceAdapter(services) { openTool(it.id) }

        showBanner()
    }

    /** Opens [serviceId] with the shared image, by way of home. */
    fun openTool(serviceId: String) {
        // Returns without logging or navigating when the intent no longer carries a URI.
        val uri = imageUri ?: return
        Firebase.analytics.logEvent("SHARE_IMAGE_TO_SNAP_CLICK_SERVICE", bundleOf("service" to serviceId))
        AppContextProvider.openHome(this, source = serviceId, imageUri = uri)
        finish()
    }

    private fun showBanner() {
        if (AppPrefs.checkAndRunFallback()) return
        // GlobalContext.getOrNull() is null when Koin has not started, and getOrNull<AdsManager>()
        // is null when no AdsManager is defined; either case, or a null banner view, skips the ad
        // without throwing.
        val banner = GlobalContext.getOrNull()?.getOrNull<AdsManager>()?.createBannerView() ?: return
        binding.adView.addView(banner)
    }

    private class ServiceAdapter(
        private val services: List<SnapService>,
        private val onClick: (SnapService) -> Unit,
    ) : RecyclerView.Adapter<ServiceAdapter.Holder>() {

        class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            /**
             * The cells are plain TextViews built in code, and the padding values are raw pixels,
             * not dp.
             */
            val view = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(16, 24, 16, 24)
                compoundDrawablePadding = 8
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return Holder(view)
        }

        override fun getItemCount(): Int = services.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val service = services[position]
            // Android never assigns resource id 0, so a titleRes of 0 means no title, and the
            // service id is shown instead.
            holder.view.text = if (service.titleRes != 0) holder.view.context.getString(service.titleRes) else service.id
            holder.view.setCompoundDrawablesWithIntrinsicBounds(0, service.iconRes, 0, 0)
            // The listener is set again on each bind, so a recycled holder always reports the
            // service now at its position.
            holder.view.setOnClickListener { onClick(service) }
        }
    }

    companion object {
        /**
         * The same key is written by newIntent and read by the imageUri getter.
         */
        const val EXTRA_IMAGE_URI = "image_uri"

        /** The share screen for [uri]. */
        @JvmStatic
        fun newIntent(context: Context, uri: Uri): Intent =
            Intent(context, ShareImageToIxveLioActivity::class.java)
                .setData(uri)
                .putExtra(EXTRA_IMAGE_URI, uri)
    }
}
