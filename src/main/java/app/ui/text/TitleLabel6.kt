/*
 * Keeps a private title TextRes that defaults to the titleLabel6Title resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel6(private val title: TextRes = TextRes(ResourceIds.titleLabel6Title))
