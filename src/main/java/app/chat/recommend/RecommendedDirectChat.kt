/*
 * Pairs a recommended manager with the ids of online managers, as a ChatEntry.
 */
package app.chat.recommend

import io.channel.desk.android.domain.model.Manager

internal data class RecommendedDirectChat
constructor(val manager: Manager, val onlineManagerIds: Set<String>) : ChatEntry
