/*
 * Holds the public copy-to-clipboard text, which defaults to a ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class CopyButtonLabel(val copyToClipboard: TextRes = TextRes(ResourceIds.i3))
