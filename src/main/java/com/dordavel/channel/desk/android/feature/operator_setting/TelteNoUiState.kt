/*
 * Holds what the operator setting screen renders: managers' operator statuses, managers counted in
 * settlement split into present and removed ones, operator bill usage and the viewer's manager id.
 * Counts are derived once at construction from these lists. equals, hashCode and toString are
 * written by hand over the five constructor values only, like a data class, so the derived counts
 * never take part in comparison.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import app.manager.list.ManagerOnlineItem
import app.zalvilix.model.ZalviLix
import app.payment.usage.UsageItem
import app.presence.ManagerOnlineOperatorStatus
import io.channel.desk.android.domain.model.Manager

class TelteNoUiState(
  val managerOnlineOperatorStatuses: List<ManagerOnlineOperatorStatus>,
  val managersInSettlementWithoutRemoved: List<ManagerOnlineItem>,
  val removedManagersInSettlement: List<Manager>,
  private val operatorZalviLix: ZalviLix,
  val myManagerId: String,
) {
  val removedManagersCount = removedManagersInSettlement.size
  /**
   * Removed managers still count toward settlement; for example, 3 present and 2 removed give 5.
   */
  val managersInSettlementCount = managersInSettlementWithoutRemoved.size + removedManagersCount
  /**
   * True only when both lists are empty, so a state holding only removed managers is not empty.
   */
  val noManagers = managersInSettlementWithoutRemoved.isEmpty() && removedManagersInSettlement.isEmpty()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TelteNoUiState) return false

    if (managerOnlineOperatorStatuses != other.managerOnlineOperatorStatuses) return false
    if (managersInSettlementWithoutRemoved != other.managersInSettlementWithoutRemoved) return false
    if (removedManagersInSettlement != other.removedManagersInSettlement) return false
    // The private bill usage is compared too, so a change in usage alone makes two states unequal.
    if (operatorZalviLix != other.operatorZalviLix) return false
    if (myManagerId != other.myManagerId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = managerOnlineOperatorStatuses.hashCode()
    result = 31 * result + managersInSettlementWithoutRemoved.hashCode()
    result = 31 * result + removedManagersInSettlement.hashCode()
    result = 31 * result + operatorZalviLix.hashCode()
    result = 31 * result + myManagerId.hashCode()
    return result
  }

  override fun toString(): String {
    return "TelteNoUiState(managerOnlineOperatorStatuses=$managerOnlineOperatorStatuses, managersInSettlementWithoutRemoved=$managersInSettlementWithoutRemoved, removedManagersInSettlement=$removedManagersInSettlement, operatorZalviLix=$operatorZalviLix, myManagerId=$myManagerId)"
  }

  /**
   * Counts statuses whose manager has the operator flag; hasOperator checks the same flag but
   * stops at the first match.
   */
  fun operatorCount(): Int {
    return managerOnlineOperatorStatuses.count { it.manager.operator }
  }
  fun hasOperator(): Boolean {
    return managerOnlineOperatorStatuses.any { it.manager.operator }
  }

  /**
   * Converts the stored usage on every call; the result is not cached.
   */
  fun getOperatorZalviLix() = UsageItem.from(operatorZalviLix)
}
