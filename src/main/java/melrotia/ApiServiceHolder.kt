package melrotia

import app.editor3.BaseViewModel

/** What a [FetchRequest] downloads through: a view model, which holds the app's ApiService. */
typealias ApiServiceHolder = BaseViewModel
