package extensions

import app.editor3.BaseViewModel

/** Whether [service] has no saves left today (see [BaseViewModel.isLimitReached]). */
fun BaseViewModel.checkLimit(service: String): Boolean = BaseViewModel.isLimitReached(this, service)
