/*
 * Contract for a callback that receives one email string through onEmail.
 */
package app.email2

interface EmailListener {
    fun onEmail(email: String)
}
