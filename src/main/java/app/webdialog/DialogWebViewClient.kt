/*
 * Routes each web view callback by a variant fixed at construction. Variant 0 reports page loads
 * and errors for a WebDialogHost and serves mraid.js, and 1 destroys the host when a page
 * finishes. Variant 2 drives a WebDialog: it toggles its views around loads, turns errors into
 * exceptions and sorts redirect URLs into success, cancel or error. Branches cast target back to
 * the expected type, and unmatched callbacks fall through to WebViewClient.
 */
package app.webdialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.FacebookDialogException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.internal.Utility
import com.facebook.internal.WebDialog
import jsonutil.JsonBuilder
import java.io.ByteArrayInputStream
import java.util.regex.Pattern

/**
 * Web view client shared by the ad web view (variants 0 and 1) and the web dialog (variant 2).
 */
open class DialogWebViewClient : WebViewClient {
    val variant: Int
    /**
     * Typed as KeyEvent.Callback so it can hold either a WebDialog or a WebDialogHost; a variant
     * paired with the other type throws ClassCastException at the cast.
     */
    val target: KeyEvent.Callback

    constructor(dialog: WebDialog) : super() {
        variant = 2
        target = dialog
    }

    constructor(host: WebDialogHost, variant: Int) : super() {
        this.variant = variant
        target = host
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (variant) {
            0 -> {
                val payload = PushJobData()
                val dialog = target as WebDialogHost
                val id = dialog.id
                JsonBuilder.optField(id, payload, "id")
                JsonBuilder.add(payload, "url", url)
                val container = dialog.parentContainer
                // With a parent container the message gains ad_session_id and container_id and
                // goes to the container's module; otherwise it goes to the host's web view module.
                if (container != null) {
                    JsonBuilder.add(payload, "ad_session_id", dialog.adSessionId)
                    JsonBuilder.optField(container.containerId, payload, "container_id")
                    MessageSender(container.moduleId, payload, "WebView.on_load").send()
                } else {
                    MessageSender(dialog.webViewModuleId, payload, "WebView.on_load").send()
                }
            }
            1 -> (target as WebDialogHost).destroy()
            else -> {
                // Variant 2 lets the base class run first, then updates the dialog; e is dismissed
                // only while j is false.
                super.onPageFinished(view, url)
                val dialog = target as WebDialog
                if (!dialog.j) dialog.e?.dismiss()
                dialog.g?.setBackgroundColor(Color.TRANSPARENT)
                dialog.d?.visibility = View.VISIBLE
                dialog.f?.visibility = View.VISIBLE
                dialog.k = true
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (variant) {
            2 -> {
                "Webview loading URL: ".plus(url)
                com.facebook.t_2.a
                super.onPageStarted(view, url, favicon)
                val dialog = target as WebDialog
                // Mirrors the finish branch: e is shown on start only while j is false.
                if (!dialog.j) dialog.e?.show()
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (variant) {
            0 -> WebDialogHost.reportError(target as WebDialogHost, errorCode, description, failingUrl)
            2 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val dialog = target as WebDialog
                // The failure's description, code and URL go into the exception passed to e.
                dialog.e(FacebookDialogException(description, errorCode, failingUrl))
            }
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    final override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        when (variant) {
            2 -> {
                super.onReceivedSslError(view, handler, error)
                // The handler is cancelled so the page is not loaded past the certificate error;
                // the exception carries only code -11.
                handler?.cancel()
                val dialog = target as WebDialog
                dialog.e(FacebookDialogException(null, -11, null))
            }
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        when (variant) {
            0 -> {
                // A null URL or one not ending in mraid.js returns null, letting the web view
                // fetch it itself.
                if (url != null && url.endsWith("mraid.js")) {
                    val dialog = target as WebDialogHost
                    val script = dialog.script
                    val charset = TextEncoding.charset
                    val bytes = (script as String).toByteArray(charset)
                    return WebResourceResponse(
                        "text/javascript",
                        charset.name(),
                        ByteArrayInputStream(bytes)
                    )
                }
                return null
            }
            else -> return super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (variant) {
            2 -> {
                // A null URL throws here before any check.
                url!!
                "Redirect URL: ".plus(url)
                com.facebook.t_2.a
                val uri = Uri.parse(url)
                val path = uri.path
                // Pattern.matches needs the whole path to match: /dialog/feed and
                // /v2.0/dialog/oauth pass, /login does not.
                val isDialogPath = path != null &&
                    Pattern.matches("^/(v\\d+\\.\\d+/)??dialog/.*", uri.path)
                val dialog = target as WebDialog
                // Only URLs beginning with b are parsed, by c, into values read by key.
                if (url.startsWith(dialog.b)) {
                    val valuesFromResponse = dialog.c(url)
                    // Each field falls back through its alternate keys, so error_message is used
                    // only when error_msg is absent.
                    var errorType = valuesFromResponse.getString("error")
                    if (errorType == null) errorType = valuesFromResponse.getString("error_type")
                    var errorMessage = valuesFromResponse.getString("error_msg")
                    if (errorMessage == null) errorMessage = valuesFromResponse.getString("error_message")
                    if (errorMessage == null) errorMessage = valuesFromResponse.getString("error_description")
                    var errorCode2 = -1
                    val errorCodeString = valuesFromResponse.getString("error_code")
                    // A missing, empty or non-numeric code such as 12x leaves errorCode2 at -1.
                    if (errorCodeString != null && !Utility.isNullOrEmpty(errorCodeString)) {
                        try {
                            errorCode2 = Integer.parseInt(errorCodeString)
                        } catch (e: NumberFormatException) {
                            errorCode2 = -1
                        }
                    }
                    // Success needs no type, no message and a code of -1; every branch returns
                    // true, so the web view never loads this URL.
                    val administrationReturned = if (Utility.isNullOrEmpty(errorType) && Utility.isNullOrEmpty(errorMessage) && errorCode2 == -1) {
                        val listener = dialog.c
                        // Flag i keeps the listener from being called twice, and dismiss happens
                        // only on that first call.
                        if (listener != null && !dialog.i) {
                            dialog.i = true
                            listener.a(valuesFromResponse, null)
                            dialog.dismiss()
                        }
                        true
                    } else if (errorType != null && (errorType == "access_denied" || errorType == "OAuthAccessDeniedException")) {
                        dialog.cancel()
                        true
                    } else if (errorCode2 == 4201) {
                        dialog.cancel()
                        true
                    } else {
                        dialog.e(FacebookServiceException(FacebookRequestError(errorCode2, errorType, errorMessage), errorMessage))
                        true
                    }
                    return administrationReturned
                }
                if (url.startsWith("fbconnect://cancel")) {
                    dialog.cancel()
                    return true
                }
                // Dialog paths and URLs containing touch stay in the web view; others are offered
                // to an external activity via ACTION_VIEW.
                if (isDialogPath || url.contains("touch")) return false
                try {
                    dialog.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    return true
                } catch (e: ActivityNotFoundException) {
                    // With no activity to handle it, false lets the web view load the URL.
                    return false
                }
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
