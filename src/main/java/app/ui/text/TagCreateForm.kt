/*
 * Groups the text resources and nested label holders for the tag-creation form; every field has a
 * default, so a bare TagCreateForm() is fully populated.
 */
package app.ui.text

import app.res.ResourceIds

data class TagCreateForm(
    val confirmButton: TextRes = TextRes(ResourceIds.tagCreateConfirmButton),
    val create: TextRes = TextRes(ResourceIds.tagCreateCreate),
    private val maxiumTagMessage: TextRes = TextRes(ResourceIds.tagCreateMaxiumTagMessage),
    private val suggestion: EmptySectionConfig = EmptySectionConfig(),
    private val tagList: SectionLabelHolder = SectionLabelHolder(),
    val title: TextRes = TextRes(ResourceIds.tagCreateTitle)
)
