/*
 * Builds one comma-separated string of manager names, leaving out a single account, with the names
 * ordered by ComparisonUtils.compare. The three functions run the same pipeline and differ only in
 * how the left-out account is matched. A null list, or a list that is empty once the account is
 * removed, gives null.
 */
package app.manager5

import app.compare.ComparisonUtils
import app.manager2.hasAccountId
import app.manager2.isCurrentAccount
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager

object ManagerNameFormatter {

    fun joinManagerNames(managers: List<Manager>?): String? {
        // The emptiness check runs before names are mapped, so if every remaining manager has a
        // null name the result is an empty string, not null.
        return managers
            ?.filterNot { it.isCurrentAccount() }
            ?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { it.getName() }
            ?.sortedWith { name1, name2 ->
                ComparisonUtils.compareStringsNullable(name1, name2, false)
            }
            ?.joinToString(", ")
    }

    fun joinNamesExcludingAccount(managers: List<Manager>?, accountId: String): String? {
        return managers
            ?.filterNot { it.hasAccountId(accountId) }
            ?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { it.getName() }
            ?.sortedWith { name1, name2 ->
                ComparisonUtils.compareStringsNullable(name1, name2, false)
            }
            ?.joinToString(", ")

    }

    fun joinNamesOfOthers(accountId: String?, managers: List<Manager>?): String? {
        return managers
            ?.filterNot { it.isSameAccount(accountId) }
            ?.takeIf { it.isNotEmpty() }
            ?.mapNotNull { it.getName() }
            ?.sortedWith { name1, name2 ->
                ComparisonUtils.compareStringsNullable(name1, name2, false)
            }
            ?.joinToString(", ")
    }

}
