/*
 * The channel pages on the desk web that the app sends a user to, each by its path under the desk
 * web address.
 */
package plan

enum class ChannelPageType(val path: String) {
    Settings("settings"),
}
