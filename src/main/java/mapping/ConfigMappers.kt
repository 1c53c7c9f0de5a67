package mapping

import app.model.editor.HeadlineMode
import app.model.editor.HeadlineOption
import ixvelio.app.remove.data.HeadlineOptionConfig

/**
 * Turns config entries into the models the screens use.
 */
object ConfigMappers {
    /** A banner headline: its mode, and each title as a string resource name and as text. */
    @JvmStatic
    fun toHeadlineOption(config: HeadlineOptionConfig): HeadlineOption = HeadlineOption(
        HeadlineMode.from(config.mode),
        config.titleResourceId,
        config.title,
        config.buttonTitleResourceId,
        config.buttonTitle,
    )
}
