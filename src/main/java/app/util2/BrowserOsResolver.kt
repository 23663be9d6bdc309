/*
 * Maps browser and OS description strings to resource ids by case-insensitive prefix. Branches are
 * checked top to bottom, so the first matching prefix wins.
 */
package app.util2

import app.resources.ResourceIdsB

object BrowserOsResolver {
    /**
     * A non-null browser with none of the listed prefixes gets idBlockLowerN1, so only a null
     * browser returns null.
     */
    fun toBrowserId(browser: String?): Int? = when {
        browser?.startsWith("Chrome", ignoreCase = true) == true -> ResourceIdsB.idBlockM
        browser?.startsWith("IE", ignoreCase = true) == true -> ResourceIdsB.idBlockP
        browser?.startsWith("Edge", ignoreCase = true) == true -> ResourceIdsB.idBlockN
        browser?.startsWith("Safari", ignoreCase = true) == true -> ResourceIdsB.idBlockQ
        browser?.startsWith("Firefox", ignoreCase = true) == true -> ResourceIdsB.idBlockO
        browser != null -> ResourceIdsB.idBlockLowerN1
        else -> null
    }

    /**
     * OS prefixes win over the device, which is checked only when no OS prefix matches. For
     * example, os "Linux" with device "Desktop" gives idBlockS0, and matching neither returns
     * null.
     */
    fun toOsId(os: String?, device: String?): Int? = when {
        os?.startsWith("Android", ignoreCase = true) == true -> ResourceIdsB.idBlockLowerE
        os?.startsWith("iOS", ignoreCase = true) == true -> ResourceIdsB.idBlockO1
        os?.startsWith("Mac OS", ignoreCase = true) == true -> ResourceIdsB.idBlockLowerI
        os?.startsWith("Windows", ignoreCase = true) == true -> ResourceIdsB.idBlockR3
        device?.startsWith("Desktop", ignoreCase = true) == true -> ResourceIdsB.idBlockS0
        device?.startsWith("Mobile", ignoreCase = true) == true -> ResourceIdsB.idBlockLowerH2
        else -> null
    }
}
