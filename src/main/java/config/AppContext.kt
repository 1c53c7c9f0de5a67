package config

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

/** The application context, for code that needs app resources (the backend base url, strings). */
fun appConfig(): Context = IxveLioApplication.instance
