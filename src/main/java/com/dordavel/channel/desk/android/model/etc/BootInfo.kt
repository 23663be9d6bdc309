/*
 * Holds an account id and account member hash, either of which may be null.
 */
package com.dordavel.channel.desk.android.model.etc

data class BootInfo(val accountId: String?, val accountMemberHash: String?)
