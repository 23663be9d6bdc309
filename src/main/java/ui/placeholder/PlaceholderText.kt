/*
 * Subclass-only base passing LabelBase a null LabelSource while also implementing Labeled.
 */
package ui.placeholder

import labels.LabelBase
import labels.LabelSource
import labels.Labeled

open class PlaceholderText protected constructor(): LabelBase(null as LabelSource?), Labeled {
    val label: String
        get() = throw NullPointerException()
}
