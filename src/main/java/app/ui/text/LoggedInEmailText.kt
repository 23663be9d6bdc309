/*
 * Holds one public text, defaulting to the logged-in email resource, which callers may override.
 */
package app.ui.text

import app.res.ResourceIds

class LoggedInEmailText(val currentLoggedinEmail: TextRes = TextRes(ResourceIds.loggedInEmail))
