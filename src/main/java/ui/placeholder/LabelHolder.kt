/*
 * Subclass-only base that passes LabelBase a null LabelSource.
 */
package ui.placeholder

import labels.LabelBase
import labels.LabelSource

open class LabelHolder protected constructor(): LabelBase(null as LabelSource?) {
    val label: String
        get() = throw NullPointerException()
}
