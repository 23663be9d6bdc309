/*
 * Holds the export format labels plus a count text, each a TextRes whose default comes from a
 * matching ResourceIds entry; any can be overridden by argument.
 */
package app.ui.text

import app.res.ResourceIds

class ExportFormatsState(
    private val count: TextRes = TextRes(ResourceIds.exportFormatsCount),
    val document: TextRes = TextRes(ResourceIds.exportFormatsDocument),
    val excel: TextRes = TextRes(ResourceIds.exportFormatsExcel),
    val faq: TextRes = TextRes(ResourceIds.exportFormatsFaq),
    val pdf: TextRes = TextRes(ResourceIds.exportFormatsPdf),
    val website: TextRes = TextRes(ResourceIds.exportFormatsWebsite)
)
