/*
 * Holds a page title TextRes that callers can replace through the named constructor argument.
 */
package app.ui.text

import app.res.ResourceIds

class PageTitle2(
    val title: TextRes = TextRes(ResourceIds.pageTitle),
) {
}
