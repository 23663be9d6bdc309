/*
 * Search presenter contract that loads a channel's country by its code into a user contact
 * adapter.
 */
package app.search

import app.search.item.UserContactItem

interface ChannelCountryPresenter : SearchPresenter {
    fun loadCountry(channelId: String, countryCode: String)

    fun setAdapterModel(adapterModel: SearchListAdapterModel<UserContactItem>)

    fun attachView(view: CountryCodeView)
}
