/*
 * Holds a title text resource that defaults to titleText7Title.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText7(val title: TextRes = TextRes(ResourceIds.titleText7Title))
