/*
 * Supplies the concrete presenter the dialog uses when it creates its presenter.
 */
package app.solmenex

interface SolmeNexPresenterProvider {

    fun providePresenter(): SolmeNexPresenterImpl
}
