/*
 * Supplies the session token and appearance that the micro app loads with.
 */
package microapp.webview

internal interface MicroAppPresenter {
    val sessionJwt: String

    val appearance: String
}
