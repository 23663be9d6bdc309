/*
 * Keeps a private title text resource, which defaults to titleLabel3Title.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel3(private val title: TextRes = TextRes(ResourceIds.titleLabel3Title))
