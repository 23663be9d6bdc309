/*
 * Holds the public network error text, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class NetworkErrorText(
    val networkError: TextRes = TextRes(ResourceIds.networkErrorTextNetworkError)
)
