/*
 * Exposes a dialog title TextRes, built from the dialogTitle resource entry by default.
 */
package app.ui.text

import app.res.ResourceIds

class DialogTitleStrings(val title: TextRes = TextRes(ResourceIds.dialogTitle))
