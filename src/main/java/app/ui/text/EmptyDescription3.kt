/*
 * Holds one emptyDescription text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class EmptyDescription3(val emptyDescription: TextRes = TextRes(ResourceIds.emptyDescription3EmptyDescription))
