/*
 * Groups the text holders for creating a user tag, going over the limit, and selecting one.
 */
package app.ui.text

class UserTagState(
    val createUserTag: ValidatedDescription = ValidatedDescription(),
    val createUserTagOverLimit: HeaderTextConfig = HeaderTextConfig(),
    val selectUserTag: LimitCountDialogText = LimitCountDialogText()
)
