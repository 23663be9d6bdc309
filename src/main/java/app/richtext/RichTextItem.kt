/*
 * Models the built output. Document and paragraph items carry a mutable AnnotatedString builder
 * and their inline content keys, while CodeItem holds raw code.
 */
package app.richtext

import androidx.compose.ui.text.AnnotatedString

sealed interface RichTextItem {

    sealed interface BuildableTextItem : RichTextItem {
        val textBuilder: AnnotatedString.Builder
        val text: AnnotatedString
        val inlineContentKeys: ArrayList<String>
    }

    class DocumentItem(
        override val textBuilder: AnnotatedString.Builder = AnnotatedString.Builder(),
        override val inlineContentKeys: ArrayList<String> = arrayListOf()
    ) : BuildableTextItem {
        /**
         * Computed once on first read, so later appends to textBuilder do not change it.
         */
        override val text: AnnotatedString by lazy { textBuilder.toAnnotatedString() }
    }

    class ParagraphItem(
        override val textBuilder: AnnotatedString.Builder = AnnotatedString.Builder(),
        override val inlineContentKeys: ArrayList<String> = arrayListOf()
    ) : BuildableTextItem {
        override val text: AnnotatedString by lazy { textBuilder.toAnnotatedString() }
    }

    /**
     * Carries no styles or inline content; the scope always gives it a section of its own.
     */
    class CodeItem(val code: String) : RichTextItem
}
