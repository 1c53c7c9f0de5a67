/*
 * Loads AppConfig as a suspend step; SplashDelayedWork runs it under a 10 000 ms timeout.
 */
package app.splash

import app.billing.AppConfig

class SplashBackgroundWork {

    suspend fun run() {
        AppConfig.load()
    }
}
