/*
 * Data-class equality includes the private cause and wamId constructor fields.
 */
package chat.command

data class Wam(
    private val cause: Action2.Cause,
    private val wamId: String,
    val appId: String,
    val wamDataRequestBody: WamDataRequestBody2): Action2
