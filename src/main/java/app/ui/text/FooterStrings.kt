/*
 * Keeps a private footer TextRes, built from the footer resource entry by default.
 */
package app.ui.text

import app.res.ResourceIds

class FooterStrings(private val footer: TextRes = TextRes(ResourceIds.footer))
