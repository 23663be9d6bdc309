/*
 * Holds the exclusion text: nested holders for the blocked and invalid cases, plus the
 * exclude-and-apply and exclude-and-send labels, each keyed by its own ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class ExclusionSettings(
    val blocked: DescriptionTitleStrings2 = DescriptionTitleStrings2(),
    @Suppress("PropertyName","PrivatePropertyName")
    val exclude_and_apply: TextRes = TextRes(ResourceIds.excludeAndApply),
    @Suppress("PropertyName","PrivatePropertyName")
    val exclude_and_send: TextRes = TextRes(ResourceIds.excludeAndSend),
    val invalid: DescriptionAndTitle5 = DescriptionAndTitle5(),
)
