/*
 * Exposes a public error TextRes (ResourceIds.AA) and a processing holder.
 */
package app.ui.text

import app.res.ResourceIds

class ErrorProcessing(
  val error: TextRes = TextRes(ResourceIds.AA),
  val processing: DocumentTypeText = DocumentTypeText()
)
