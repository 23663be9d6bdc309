/*
 * Declares storage for the passcode hash and the passcode and biometric on/off flags.
 */
package repository

interface PasscodeStore {

    fun setPasswordHash(passwordHash: String)
    fun setPasscodeOn(isOn: Boolean)
    fun isPasscodeOn(): Boolean

    fun setBiometricOn(isOn: Boolean)
    fun isBiometricOn(): Boolean

    fun getPasswordHash(): String?
}
