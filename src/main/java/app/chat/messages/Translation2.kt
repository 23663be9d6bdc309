/*
 * Marks a message as untranslated, or translated into an IrNode with an optional language.
 */
package app.chat.messages

import io.channel.desk.android.domain.model.ir.node.IrNode

sealed interface Translation2 {

    object Untranslated: Translation2

    data class Translated(val node: IrNode, val language: String?, val singleTranslated: Boolean): Translation2

}
