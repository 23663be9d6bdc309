/*
 * Lists the theme choices by name, each as a private text resource, and the public header is the
 * only field that code outside the class can read.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Any constructor argument can be passed to override one label, while the rest keep their default
 * resource ids.
 */
class ThemeOptions(
    private val bounce: TextRes = TextRes(ResourceIds.themeOptionsBounce),
    private val candy: TextRes = TextRes(ResourceIds.themeOptionsCandy),
    private val crystal: TextRes = TextRes(ResourceIds.themeOptionsCrystal),
    private val drop: TextRes = TextRes(ResourceIds.themeOptionsDrop),
    val header: TextRes = TextRes(ResourceIds.themeOptionsHeader),
    private val none: TextRes = TextRes(ResourceIds.themeOptionsNone),
    private val quickKnock: TextRes = TextRes(ResourceIds.themeOptionsQuickKnock),
    private val shine: TextRes = TextRes(ResourceIds.themeOptionsShine),
    private val woody: TextRes = TextRes(ResourceIds.themeOptionsWoody),
    private val xylo: TextRes = TextRes(ResourceIds.themeOptionsXylo)
)
