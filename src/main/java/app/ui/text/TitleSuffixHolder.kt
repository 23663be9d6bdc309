/*
 * Wraps the title suffix string resource with a no-argument default.
 */
package app.ui.text

import app.res.ResourceIds

class TitleSuffixHolder(
    val titleSuffix: TextRes = TextRes(ResourceIds.titleSuffix),
)
