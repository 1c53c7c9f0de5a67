package popup

import ixvelio.app.remove.R

/** The "no internet connection" popup: one close button. */
class InfoPopup : PopupConfig {
    override val title: Int? get() = R.string.popup_error_no_connection_title
    override val message: Int? get() = R.string.popup_error_no_connection_body
    override val icon: Int? get() = R.drawable.ic_connection_lost
    override val buttonText: Int? get() = R.string.common_close
    override val secondaryButtonText: Int? get() = null
}
