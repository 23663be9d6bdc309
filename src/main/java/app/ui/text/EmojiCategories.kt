/*
 * Lists emoji category labels as TextRes values, one per category from activity to symbols, each
 * tied to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so a no-argument call yields the full set, and any single label
 * can be overridden by name.
 */
public class EmojiCategories(
    private val activity: TextRes = TextRes(ResourceIds.emojiCategoryActivity),
    private val custom: TextRes = TextRes(ResourceIds.emojiCategoryCustom),
    private val emotion: TextRes = TextRes(ResourceIds.emojiCategoryEmotion),
    private val flags: TextRes = TextRes(ResourceIds.emojiCategoryFlags),
    private val foods: TextRes = TextRes(ResourceIds.emojiCategoryFoods),
    private val frequentlyUsed: TextRes = TextRes(ResourceIds.emojiCategoryFrequentlyUsed),
    private val nature: TextRes = TextRes(ResourceIds.emojiCategoryNature),
    private val objects: TextRes = TextRes(ResourceIds.emojiCategoryObjects),
    private val people: TextRes = TextRes(ResourceIds.emojiCategoryPeople),
    private val places: TextRes = TextRes(ResourceIds.emojiCategoryPlaces),
    private val symbols: TextRes = TextRes(ResourceIds.emojiCategorySymbols),
)
