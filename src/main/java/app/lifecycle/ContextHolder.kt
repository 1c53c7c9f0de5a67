package app.lifecycle

import android.content.Context

/** The context a DI definition hands to screens that need one beyond their own (see ServiceDefinitions). */
class ContextHolder(@JvmField val context: Context)
