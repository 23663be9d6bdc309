/*
 * Names the two kinds of socket owner: an account or a channel.
 */
package app.socket2

enum class SocketOwnerType {
    Account,
    Channel;
}
