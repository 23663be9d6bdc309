package app.ui.text

import app.res.ResourceIds

// Is itself a text and additionally carries a description text.
class DescriptionOnlyText2(val description: TextRes = TextRes(ResourceIds.description_only_text2_description)) :
    TextRes(ResourceIds.description_only_text2_text)
