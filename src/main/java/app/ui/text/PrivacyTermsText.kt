/*
 * Is itself a TextRes for the combined resource, with a public privacy part and a private terms
 * part.
 */
package app.ui.text

import app.res.ResourceIds

class PrivacyTermsText(val privacy: TextRes = TextRes(ResourceIds.privacyTermsPrivacy), private val terms: TextRes = TextRes(ResourceIds.privacyTermsTerms)) : TextRes(ResourceIds.privacyTerms)
