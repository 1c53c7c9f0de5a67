package app.popup

/** A sheet that reports the picked tier to the listener it holds (see TierSelectDialog). */
interface TierSelectListenerHolder {
    var listener: TierSelectListener?
}
