package app.ui.text

import app.res.ResourceIds

class PreviewState(
    val preview: TextRes = TextRes(ResourceIds.previewLabel),
)
