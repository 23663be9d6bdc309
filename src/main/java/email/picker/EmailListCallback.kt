/*
 * Callback that receives a list of selected email strings at once.
 */
package email.picker

interface EmailListCallback {
    fun onEmailsSelected(emails: List<String>)
}
