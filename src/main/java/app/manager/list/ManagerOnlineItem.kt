/*
 * Pairs a manager with its optional Online record and supplies the ordering and diffing for a
 * manager list. compareTo pins the current account first and otherwise chains three keys, each one
 * breaking ties left by the one before. DiffCallback matches rows by manager id and treats them as
 * unchanged while the shown fields and online presence stay the same.
 */
package app.manager.list

import androidx.recyclerview.widget.DiffUtil
import app.compare.ComparisonUtils
import app.manager2.isCurrentAccount
import app.util2.ChainedComparator
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online

data class ManagerOnlineItem(
    val manager: Manager,
    val online: Online?
) {
    /**
     * Current account always stays at the top.
     * Remaining managers are ordered by online -> dnd -> name.
     */
    fun compareTo(other: ManagerOnlineItem?): Int {
        // Example: if both items are the current account they tie at 0; if only this one is, the
        // result is -1 and it sorts first; if only other is, the result is 1.
        if (manager.isCurrentAccount() && other?.manager?.isCurrentAccount() == true) {
            return 0
        }

        if (manager.isCurrentAccount()) {
            return -1
        }

        if (other?.manager?.isCurrentAccount() == true) {
            return 1
        }

        return ChainedComparator.of(this, other)
            .addComparator { d1, d2 ->
                compareOnline(d1, d2)
            }
            .addComparator { d1, d2 ->
                compareDoNotDisturb(d1, d2)
            }
            .addComparator { d1, d2 ->
                compareName(d1, d2)
            }
            .compare()
    }

    private fun compareOnline(
        d1: ManagerOnlineItem,
        d2: ManagerOnlineItem
    ): Int {
        return ComparisonUtils.compareBooleans(d1.online != null, d2.online != null)
    }

    private fun compareDoNotDisturb(
        d1: ManagerOnlineItem,
        d2: ManagerOnlineItem
    ): Int {
        // Only online managers can score true on this key, so offline managers tie here whatever
        // their do-not-disturb flag is, and the name decides.
        return ComparisonUtils.compareBooleans(!d1.manager.doNotDisturb && d1.online != null, !d2.manager.doNotDisturb && d2.online != null)
    }

    private fun compareName(
        d1: ManagerOnlineItem,
        d2: ManagerOnlineItem
    ): Int {
        return ComparisonUtils.compareStrings(d1.manager.getName(), d2.manager.getName())
    }

    class DiffCallback : DiffUtil.ItemCallback<ManagerOnlineItem>() {
        override fun areItemsTheSame(
            oldItem: ManagerOnlineItem,
            newItem: ManagerOnlineItem
        ): Boolean {
            // Identity is the manager id, so an edited manager keeps its row and is then checked
            // for content changes.
            return oldItem.manager.id == newItem.manager.id
        }

        override fun areContentsTheSame(
            oldItem: ManagerOnlineItem,
            newItem: ManagerOnlineItem
        ): Boolean {
            return oldItem.manager.avatarUrl == newItem.manager.avatarUrl &&
                oldItem.manager.getName() == newItem.manager.getName() &&
                oldItem.manager.email == newItem.manager.email &&
                oldItem.manager.statusEmoji == newItem.manager.statusEmoji &&
                oldItem.manager.doNotDisturb == newItem.manager.doNotDisturb &&
                (oldItem.online != null) == (newItem.online != null)
        }

        override fun getChangePayload(
            oldItem: ManagerOnlineItem,
            newItem: ManagerOnlineItem
        ): Any {
            // A non-null payload marks the change as partial, which with the default item animator
            // lets the existing holder be rebound in place.
            return Unit
        }
    }
}
