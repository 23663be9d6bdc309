/*
 * The addresses of the channel's document web sites; update keeps in DocumentStore the patterns of
 * the links that lead into them.
 */
package com.dordavel.channel.plugin.android.model.repo

import io.channel.plugin.android.store.DocumentStore

class WebsiteUrlsRepo(
    val websiteUrls: List<String> = emptyList(),
) : BaseRepo {
    override fun update() {
        DocumentStore.get().webSiteUrlRegexes.set(websiteUrls.map { Regex("^" + Regex.escape(it)) })
    }
}
