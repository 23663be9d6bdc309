package app.ui.text

import app.res.ResourceIds

class SectionTitleState(
    val title: TextRes = TextRes(ResourceIds.sectionTitle),
)
