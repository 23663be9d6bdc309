/*
 * Wraps one MobileTitle2 value, built by default when no argument is given.
 */
package app.ui.text

class AppUninstalledTriggerData(
    public val appTriggerUninstalled: MobileTitle2 = MobileTitle2()
)
