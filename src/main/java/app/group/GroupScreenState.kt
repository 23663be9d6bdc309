/*
 * Wraps an AuthDataSource and forwards every member to it by delegation.
 */
package app.group

import app.chat.state.AuthDataSource

data class GroupScreenState(private val state: AuthDataSource) : AuthDataSource by state
