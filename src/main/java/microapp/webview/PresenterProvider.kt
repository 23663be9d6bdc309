/*
 * Creates, per activity, the presenter that the micro app sheet uses.
 */
package microapp.webview

internal interface PresenterProvider {
    fun createPresenter(): DefaultPresenter
}
