/*
 * Search presenter contract for picking a country code for a contact list.
 */
package app.search

import app.contact.list.ContactListView

interface CountryCodePresenter : SearchPresenter {
    fun selectCountryCode(countryCode: String)
    fun attachView(view: ScrollableListView)
    fun setAdapterModel(adapterModel: ContactListView)
}
