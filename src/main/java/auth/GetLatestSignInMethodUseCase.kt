/*
 * Reads the sign-in method last used on this device ("email", "google" or "saml"), or null when
 * none is stored; the sign-in screen marks that method's button.
 */
package auth

import app.device2.PreferenceStore

class GetLatestSignInMethodUseCase(
    private val preferenceStore: PreferenceStore,
) {
    fun execute(): String? = preferenceStore.getLatestSignInMethod()
}
