package ixvelio.app.remove.melvovan.screen.backgroundgeneration

/** What the background generation screen is told besides its template list. */
enum class BackgroundGenerationUpdates {
    /** A page of styles gave no template. */
    ON_EMPTY_TEMPLATES,
    /** One background generation ended (with a picture or an error). */
    ON_GENERATION_FINISHED,
    /** The template list was replaced; its rows are rebuilt. */
    ON_TEMPLATES_CHANGED,
}
