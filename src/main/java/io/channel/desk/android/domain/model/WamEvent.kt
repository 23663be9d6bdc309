/*
 * Two private event-name string constants, visible only within this file.
 */
package io.channel.desk.android.domain.model

private const val SELECT_PROFILE = "selectProfile"
private const val SUBMIT_CUSTOM_MESSAGE = "submitCustomMessage"
