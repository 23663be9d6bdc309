/*
 * Exposes a required TextRes, defaulting to the ResourceIds.requiredText resource.
 */
package app.ui.text

import app.res.ResourceIds

class RequiredText(val required: TextRes = TextRes(ResourceIds.requiredText))
