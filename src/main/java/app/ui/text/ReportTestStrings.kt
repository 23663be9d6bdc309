/*
 * Mixes three plain text resources with two nested groups, one of them an AccountSettingsState;
 * every field has a default, so a no-argument call builds the whole tree.
 */
package app.ui.text

import app.res.ResourceIds

class ReportTestStrings(
    val error: TextRes = TextRes(ResourceIds.REPORT_TEST_STRINGS_ERROR),
    val reportSection: ReportItemTitle = ReportItemTitle(),
    val test: AccountSettingsState = AccountSettingsState(),
    val testSection: TextRes = TextRes(ResourceIds.REPORT_TEST_STRINGS_TEST_SECTION),
    val title: TextRes = TextRes(ResourceIds.REPORT_TEST_STRINGS_TITLE)
)
