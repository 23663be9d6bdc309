/*
 * Enumerates the reference kinds, each tied to a serial name such as "pdf", "faqV2" or "webpage",
 * for reading and writing through kotlinx serialization.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageAlfReferenceType {
    @SerialName("document")
    Document,

    @SerialName("excel")
    Excel,

    @SerialName("pdf")
    Pdf,

    @SerialName("faq")
    Faq,

    @SerialName("faqV2")
    FaqV2,

    @SerialName("html")
    Html,

    @SerialName("webpage")
    Webpage
}
