/*
 * Combines an app version TextRes with a Description for the latest version.
 */
package app.ui.text

import app.res.ResourceIds

class AppVersionInfo(
    val appVersion: TextRes = TextRes(ResourceIds.app_version_info_app_version),
    val latestVersion: Description = Description()
)
