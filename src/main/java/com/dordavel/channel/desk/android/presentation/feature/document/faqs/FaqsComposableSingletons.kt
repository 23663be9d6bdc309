/*
 * Keeps the FAQ title slot as one lambda inside an object, so every caller shares the same
 * instance; the "FAQ" key is translated during composition.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.extensions.translateInComposition

internal object FaqsComposableSingletons {
    val titleContent: (@Composable SingleLineTextScope.() -> Unit) = {
        SingleLineTextScope.text("FAQ".translateInComposition(), scope = this)
    }
}
