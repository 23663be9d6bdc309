/*
 * Exposes a LocaleManager under the name password, default-constructed unless one is passed in.
 */
package app.ui.text

class PasswordHolder(val password: LocaleManager = LocaleManager())
