/*
 * Holds the button texts for retrying login and returning to the channel list.
 */
package app.ui.text

class RetryLoginContent(
    val retryToLoginButton: TitleCaption3 = TitleCaption3(),
    val returnToChannelListButton: TitleLabel13 = TitleLabel13(),
)
