/*
 * Names the four bottom tabs, used for selection and click callbacks.
 */
package app.chat.state2

enum class MainUserBottomTabType {
    Chat, Call, Contact, Me
}
