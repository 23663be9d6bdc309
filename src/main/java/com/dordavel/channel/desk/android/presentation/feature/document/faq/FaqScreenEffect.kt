/*
 * One-off effects of the FAQ screen: copying the FAQ's link to the clipboard, which the screen
 * confirms with a toast.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq

sealed interface FaqScreenEffect {
    data class CopyFaqLinkToClipboard(val text: String) : FaqScreenEffect
}
