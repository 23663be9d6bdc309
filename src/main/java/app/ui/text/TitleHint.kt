/*
 * Exposes the title hint text resource, which defaults to titleHintTitle.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHint(val title: TextRes = TextRes(ResourceIds.titleHintTitle))
