/*
 * Account helpers: an email counts as valid when it contains '@', and an app update is needed only
 * when both version strings are non-null and SemanticVersion.shouldUpdate returns true.
 */
package app.util2

import version.SemanticVersion

class AccountChecks {
    companion object {
        fun isValidEmail(email:String):Boolean {
            return email.contains('@')
        }

        fun needUpdateApp(currentVersion: String?, latestVersion: String?):Boolean {
            return if(currentVersion != null && latestVersion != null) {
                val currentVersionObj = SemanticVersion(currentVersion)
                val latestVersionObj = SemanticVersion(latestVersion)

                currentVersionObj.shouldUpdate(latestVersionObj)
            } else {
                false
            }
        }
    }
}
