package app.ui.text

import app.res.ResourceIds

class UpdatedBannerState(
    private val updatedBanner: TextRes = TextRes(ResourceIds.updatedBanner),
)
