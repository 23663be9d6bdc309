/*
 * Pairs a category, a reaction and a title. Each default is built anew for every instance.
 */
package app.ui.text

import app.res.ResourceIds

class CategoryReactionModel(private val category: EmojiCategories = EmojiCategories(), private val reaction: TitleText16 = TitleText16(), val title: TextRes = TextRes(ResourceIds.categoryReactionTitle))
