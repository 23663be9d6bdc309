/*
 * Hands out the boot info held by the account repository, passing through null when it returns
 * none.
 */
package app.device3

import com.dordavel.channel.desk.android.model.etc.BootInfo

import repository.AccountRepository

class BootInfoProvider(private val accountRepository: AccountRepository) {
    fun getBootInfo(): BootInfo? = accountRepository.getBootInfo()
}
