package app.passport.ui

/**
 * The save options of a passport photo, in the order the editor reads them back by ordinal: FREE
 * (watch an ad, preview quality) and PRO (a purchase, full quality).
 */
enum class PlanOption {
    FREE,
    PRO,
}
