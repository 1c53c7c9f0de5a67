package app.norvitra

/**
 * The menus of the passport preview: [Adjust] shows every adjustment, [LIGHT] the light ones and
 * [GEOMETRY] the rotation and flips.
 */
enum class PreviewTab {
    Adjust,
    LIGHT,
    GEOMETRY,
}
