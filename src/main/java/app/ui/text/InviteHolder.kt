/*
 * Wraps a TitleHolder5 as invite and creates a default instance when it is omitted.
 */
package app.ui.text

class InviteHolder(val invite: TitleHolder5 = TitleHolder5())
