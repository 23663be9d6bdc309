package app.ui.text

import app.res.ResourceIds

class SectionHeaderState(
    val sectionHeader: TitleLabel14 = TitleLabel14(),
    val title: TextRes = TextRes(ResourceIds.sectionHeaderTitle),
)
