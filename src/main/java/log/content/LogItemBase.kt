/*
 * Marker type that places log items under MessageItem2 without adding any members.
 */
package log.content

interface LogItemBase : MessageItem2
