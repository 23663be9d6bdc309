/*
 * Holds a single callusage label, which defaults to the ResourceIds.callUsage text resource.
 */
package app.ui.text

import app.res.ResourceIds

class CallUsageSettings(
    val callusage: TextRes = TextRes(ResourceIds.callUsage)
)
