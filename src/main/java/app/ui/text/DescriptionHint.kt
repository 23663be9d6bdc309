/*
 * Keeps a private description hint text resource with its own default id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHint(private val description: TextRes = TextRes(ResourceIds.descriptionHintDescription))
