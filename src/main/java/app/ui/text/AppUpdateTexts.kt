/*
 * Groups three public app update texts (current version, latest-version description and updatable
 * description), each defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class AppUpdateTexts(
    val currentVersion: TextRes = TextRes(ResourceIds.app_update_current_version),
    val latestVersionDescription: TextRes = TextRes(ResourceIds.app_update_latest_version_description),
    val updatableDescription: TextRes = TextRes(ResourceIds.app_update_updatable_description)
)
