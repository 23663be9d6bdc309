/*
 * Keeps a private delete text and a nested TitleHolder18 for empty.
 */
package app.ui.text

import app.res.ResourceIds

class DeleteEmpty(
    private val delete: TextRes = TextRes(ResourceIds.deleteEmptyDelete),
    private val empty: TitleHolder18 = TitleHolder18()
)
