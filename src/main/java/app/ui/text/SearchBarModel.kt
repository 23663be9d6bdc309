/*
 * Groups the search bar's searchPlacholder and title texts; both are private and each defaults to
 * its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class SearchBarModel(
    private val searchPlacholder: TextRes = TextRes(ResourceIds.searchBarSearchPlacholder),
    private val title: TextRes = TextRes(ResourceIds.searchBarTitle)
)
