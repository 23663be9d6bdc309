package app.ui.text

import app.res.ResourceIds

class DescriptionState6(
    val description: TextRes = TextRes(ResourceIds.descriptionState6Description),
)
