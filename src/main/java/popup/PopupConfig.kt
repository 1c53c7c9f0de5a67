package popup

/**
 * What an information popup shows: string and drawable resources for its title, message, icon and
 * buttons. A null secondary button means the popup has one button.
 */
interface PopupConfig {
    val title: Int?
    val message: Int?
    val icon: Int?
    val buttonText: Int?
    val secondaryButtonText: Int?
}
