/*
 * A message that a chat screen shows as a toast.
 */
package app.chat.state

interface ToastMessage
