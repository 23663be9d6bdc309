/*
 * Base rule whose availability simply follows isEnabled, which stays false unless a subclass
 * overrides it.
 */
package app.diagnostic

abstract class DiagnosticRule : DiagnosticRuleBase() {

    override fun isAvailable() = isEnabled()

    open fun isEnabled() = false

}
