/*
 * Pairs an error TextRes with a LinkText header group, both replaceable through the constructor.
 */
package app.ui.text

import app.res.ResourceIds

class ErrorHeader(
    val error: TextRes = TextRes(ResourceIds.errorHeaderError),
    val header: LinkText = LinkText()
)
