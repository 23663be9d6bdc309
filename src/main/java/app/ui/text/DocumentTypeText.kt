/*
 * Maps the document, web document, PDF and web kinds to display text resources, each with its own
 * default id.
 */
package app.ui.text

import app.res.ResourceIds

data class DocumentTypeText(
    val document: TextResource = TextResource(ResourceIds.documentTypeDocument),
    val documentWeb: TextResource = TextResource(ResourceIds.documentTypeDocumentWeb),
    val pdf: TextResource = TextResource(ResourceIds.documentTypePdf),
    val web: TextResource = TextResource(ResourceIds.documentTypeWeb),
)
