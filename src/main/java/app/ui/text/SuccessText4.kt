/*
 * Text resource whose label id is fixed by the supertype call, with a replaceable success
 * resource.
 */
package app.ui.text

import app.res.ResourceIds

data class SuccessText4(val success: TextRes = TextRes(ResourceIds.successText4Success)) :
    TextRes(ResourceIds.successText4Label)
