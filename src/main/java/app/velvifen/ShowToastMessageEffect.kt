/*
 * Shows a failed send's own message from the server as a toast.
 */
package app.velvifen

data class ShowToastMessageEffect(val message: String) : VelviFenEffect {
    override fun toString() = "ShowToastMessage(message=$message)"
}
