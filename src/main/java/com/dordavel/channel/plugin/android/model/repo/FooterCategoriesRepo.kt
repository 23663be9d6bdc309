/*
 * The footers that the channel's chat screens can show; update keeps them in FooterCategoryStore.
 */
package com.dordavel.channel.plugin.android.model.repo

import io.channel.plugin.android.model.api.FooterCategory
import io.channel.plugin.android.store.FooterCategoryStore

class FooterCategoriesRepo(
    val footerCategories: List<FooterCategory> = emptyList(),
) : BaseRepo {
    override fun update() {
        FooterCategoryStore.get().footerCategoryMap.upsert(footerCategories)
    }
}
