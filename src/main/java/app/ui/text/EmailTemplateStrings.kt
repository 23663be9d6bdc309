/*
 * Supplies six public email template TextRes values, each defaulting to its own ResourceIds entry;
 * named arguments let a caller override any single template.
 */
package app.ui.text

import app.res.ResourceIds

class EmailTemplateStrings(
  val apologyLetter: TextRes = TextRes(ResourceIds.emailTemplateApologyLetter),
  val deliverDelay: TextRes = TextRes(ResourceIds.emailTemplateDeliverDelay),
  val errorAndFailure: TextRes = TextRes(ResourceIds.emailTemplateErrorAndFailure),
  val featureChange: TextRes = TextRes(ResourceIds.emailTemplateFeatureChange),
  val holiday: TextRes = TextRes(ResourceIds.emailTemplateHoliday),
  val report: TextRes = TextRes(ResourceIds.emailTemplateReport)
)
