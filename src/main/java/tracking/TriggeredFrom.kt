/*
 * Where closing a chat with tags was started, as the close event logs it: from the chat's banner
 * or from anywhere else.
 */
package tracking

enum class TriggeredFrom(val key: String) {
    Banner("banner"),
    Etc("etc"),
}
