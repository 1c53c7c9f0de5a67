package app.home

/**
 * The popups home shows one at a time, queued by the view model (addPopupEvent) and shown by
 * HomeScreen in the order they were queued.
 */
sealed interface HomePopup

/** The premium plan screen, opened as a popup over home. */
data object PremiumPopup : HomePopup

/** The hint that points at the video enhancer tile. */
data object VideoEnhancerOnboarding : HomePopup

/** The introduction of the super-erase (VelvaVel) tool. */
data object VelvaVelOnboarding : HomePopup

/** The limited deal, as a dialog. */
data class LimitedDealPopup(val deal: LimitedDeal) : HomePopup
