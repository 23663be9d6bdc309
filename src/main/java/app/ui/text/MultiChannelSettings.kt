/*
 * Texts group for the multi-channel entry of the notification settings; it holds no texts of its
 * own yet.
 */
package app.ui.text

class MultiChannelSettings
