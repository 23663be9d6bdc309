/*
 * Holds the login text: a description label plus nested groups for navigation, an account that is
 * already logged in and a new account, all with defaults.
 */
package app.ui.text

import app.res.ResourceIds

class AccountLoginSettings(
    val alreadyLoggedinAccount: app.ui.text.TitleHeading = app.ui.text.TitleHeading(),
    val description: TextRes = TextRes(ResourceIds.accountLoginDescription),
    val navigation: app.ui.text.SectionTitleStrings = app.ui.text.SectionTitleStrings(),
    val newAccount: app.ui.text.TitleHolder12 = app.ui.text.TitleHolder12()
)
