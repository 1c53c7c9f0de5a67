/*
 * Specializes the shared client by kind, always running the parent in its variant 0 mode. Kind 0
 * serves the host's script for mraid.js requests. Kind 1 clears the container's loaded flag on
 * page start and hands page finish and URL loads to a fresh BackgroundGenerator built around the
 * container.
 */
package app.webdialog

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import java.io.ByteArrayInputStream

/**
 * Web view client for the ad web view: kind 0 serves the MRAID script, kind 1 hands page events to the container.
 */
open class ContainerWebViewClient(
    val host: WebDialogHost,
    val kind: Int
) : DialogWebViewClient(host, 0) {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            // Kind 1 skips the parent here, so only the flag changes.
            1 -> (host as DialogContainer).loaded = false
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            1 -> {
                // The parent's variant 0 branch runs first and sends WebView.on_load before the
                // generator reacts.
                super.onPageFinished(view, url)
                val container = host as DialogContainer
                val generator = BackgroundGenerator(container)
                generator.handlePageFinished()
            }
            else -> super.onPageFinished(view, url)
        }
    }

    final override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        when (kind) {
            0 -> {
                if (request != null) {
                    val reqUrl = request.getUrl()
                    if (reqUrl != null) {
                        val reqUrlString = reqUrl.toString()
                        if (reqUrlString != null) {
                            val url = reqUrlString
                            // Only the ending is checked: .../x/mraid.js matches, while
                            // mraid.js?v=2 returns null and loads normally.
                            if (url.endsWith("mraid.js")) {
                                val script = host.script
                                val charset = TextEncoding.charset
                                // The cast requires script to be a String, and the response names
                                // the same charset used to encode it.
                                val bytes = (script as String).toByteArray(charset)
                                return WebResourceResponse(
                                    "text/javascript",
                                    charset.name(),
                                    ByteArrayInputStream(bytes)
                                )
                            }
                        }
                    }
                }
                return null
            }
            else -> return super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Kind 0 returns null so the script is served only through the request overload; other kinds
     * reach the parent's variant 0 branch.
     */
    final override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        when (kind) {
            0 -> return null
            else -> return super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (kind) {
            1 -> {
                val container = host as DialogContainer
                val handler = BackgroundGenerator(container)
                // True keeps the web view from loading the URL itself.
                return handler.handleUrl(url)
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
