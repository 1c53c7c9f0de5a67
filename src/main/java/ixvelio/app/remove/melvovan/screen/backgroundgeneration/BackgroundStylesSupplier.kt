package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import app.billing.AppConfig as ConfigSerializer
import app.billing.AppConfig as JsonConfig
import app.context.AppContextProvider
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyleResponse
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController
import app.core2.ColorUtils as CommonUtils

/**
 * Holds factories as lambdas, so a caller such as lazy runs them only on first use.
 */
internal object BackgroundStylesSupplier {

    /**
     * Resolves the style list from the stored `KEY_BACKGROUND_GENERATION_STYLES` value, and falls back
     * to the bundled `background_generation_styles` raw resource if it is absent or has no styles.
     */
    @JvmStatic
    val stylesSupplier: () -> List<BackgroundGenerationStyle> = {
        JsonConfig.parseJson(
            "KEY_BACKGROUND_GENERATION_STYLES",
            BackgroundGenerationStyleResponse::class.java
        )?.styles?.takeIf { it.isNotEmpty() } ?: run {
            // Used when the stored value is absent or holds an empty style list.
            val jsonString: String = CommonUtils.readRawResource(
                AppContextProvider.getApplication().resources,
                R.raw.background_generation_styles
            )
            // A bundled resource with null styles yields an empty list rather than null.
            ConfigSerializer.parser.fromJson(
                BackgroundGenerationStyleResponse::class.java,
                jsonString
            ).styles ?: emptyList()
        }
    }

    /**
     * Creates a new [ResizeController].
     */
    @JvmStatic
    val resizeControllerFactory: () -> ResizeController =
        { ResizeController() }
}
