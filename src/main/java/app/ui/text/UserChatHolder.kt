/*
 * Holds one AgenticSearchHolder as userchat, created with its defaults when omitted.
 */
package app.ui.text

public class UserChatHolder(
    public val userchat: AgenticSearchHolder = AgenticSearchHolder(),
)
