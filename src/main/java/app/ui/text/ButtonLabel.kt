/*
 * Holds one public button text, built by default from a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class ButtonLabel(val button: TextRes = TextRes(ResourceIds.kn))
