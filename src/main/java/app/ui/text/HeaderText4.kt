/*
 * Keeps a private header text resource, which defaults to headerText4Header.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderText4(private val header: TextRes = TextRes(ResourceIds.headerText4Header))
