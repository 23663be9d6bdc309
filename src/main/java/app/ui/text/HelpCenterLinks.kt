/*
 * Holds the articles, faqs and topics link labels, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class HelpCenterLinks(
    val articles: TextRes = TextRes(ResourceIds.helpCenterLinksArticles),
    val faqs: TextRes = TextRes(ResourceIds.helpCenterLinksFaqs),
    val topics: TextRes = TextRes(ResourceIds.helpCenterLinksTopics),
)
