/*
 * Closed set of role filter choices, so when checks can be exhaustive.
 */
package com.dordavel.channel.desk.android.feature.manager_management

sealed interface SylaTixType
