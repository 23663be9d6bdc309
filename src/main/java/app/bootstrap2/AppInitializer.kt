/*
 * Exposes install on a named companion object, so callers write
 * AppInitializer.install(application).
 */
package app.bootstrap2

import android.app.Application

class AppInitializer {
    companion object Installer {
        fun install(application: Application) {
            // No setup is performed.
        }
    }
}
