/*
 * Invoking runs one host operation chosen by op: 0 injects the payload's custom_js, 1 and 2 pass
 * the message on, and any other value applies its transparent flag.
 */
package app.webdialog

import kotlin.jvm.internal.Lambda

/**
 * Runs one web view command carried by a message.
 */
class DialogAction(
    val host: WebDialogHost,
    val message: MessageSender,
    val op: Int
) : Lambda<Unit>(0), Function0<Unit> {
    fun perform() {
        when (op) {
            0 -> host.injectJs(message.payload.getString("custom_js"))
            1 -> host.setVisible(message)
            2 -> host.setBounds(message)
            else -> WebDialogHost.applyBackground(host, message.payload.getBoolean("transparent"))
        }
    }

    override fun invoke() {
        perform()
    }
}
