/*
 * Ranks app commands for a keyword search in three passes: command name, then parameter-definition
 * name, then app title. Each pass removes its matches from the pool before the next pass runs, so
 * a command lands in the first tier it fits. The final list joins the tiers in that order. With an
 * empty keyword no filtering happens and only the ordering is applied.
 */
package app.command.action

import app.compare.ComparisonUtils
import chat.command.AppCommand
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.ParamDefinition
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Searches for app commands based on a keyword.
 *
 * - Priority 1: Commands whose name contains the keyword
 * - Priority 2: Commands whose paramDefinitions contain matching items
 * - Priority 3: Commands whose app title contains the keyword
 *
 * When keyword is empty, returns all commands sorted by:
 * 1. App type (built-in apps first)
 * 2. App title
 * 3. Command name
 *
 * When keyword is present, returns commands sorted by:
 *
 * ```kotlin
 * nameOrTitleMatchedCommands
 *   .sortedBy { app.title } // Only among commands with the same name
 * ```
 *
 * then paramDefMatchedCommands
 *
 * ```kotlin
 * paramDefMatchedCommands
 *   .sortedBy { paramDefinitions 매칭된 paramDefinition의 조회 순서 중 가장 빠른 것 }
 *   .thenBy { command.name }
 *   .sortedBy { app.title } // Only among commands with the same name
 * ```
 *
 * then titleMatchedCommands, in keyword match order.
 */
class AppCommandSearcher {
    fun searchCommands(
        keyword: String,
        appCommands: List<AppCommand>,
    ): ImmutableList<AppCommand> {
        // When keyword is empty, return all commands sorted by:
        // 1. App type (built-in apps first)
        // 2. App title
        // 3. Command name
        if (keyword.isEmpty()) {
            // In the comparator chain, the app title decides only between commands of the same
            // built-in status, and the command name decides only between commands with the same
            // title.
            return appCommands
                .sortedWith(
                    BuiltInFirstComparator()
                        .thenComparing { first, second ->
                            ComparisonUtils.compareStrings(first.app.title, second.app.title)
                        }
                        .thenComparing { first, second ->
                            ComparisonUtils.compareStrings(first.command.getName(), second.command.getName())
                        },
                ).toImmutableList()
        }

        // Priority 1: Commands whose name contains the keyword
        val nameOrTitleMatchedCommands = filterByKeyword(
            appCommands,
            keyword = keyword,
            ::getCommandName,
        ).sortedWith { first, second ->
            if (first.command.getName() == second.command.getName()) {
                // Only same-named commands are reordered by app title here. Any other pair
                // compares as equal, so the stable sort does not move it on that account.
                ComparisonUtils.compareStrings(first.app.title, second.app.title)
            } else {
                0
            }
        }

        // Exclude name matched commands to prevent duplicates
        val nameOrTitleMatchedSet = nameOrTitleMatchedCommands.toSet()
        // minus drops every command equal to a name match, so later tiers cannot repeat one.
        val remainingAfterNameOrTitle = appCommands.minus(nameOrTitleMatchedSet)

        // Priority 2: Commands whose paramDefinitions contain matching items
        // Collect all paramDefinitions from remaining commands
        val allParamDefinitions = remainingAfterNameOrTitle.flatMap { command ->
            command.command.paramDefinitions ?: emptyList()
        }

        // The order of this list, which is the prefix and exact ranking from filterByKeyword,
        // becomes the rank that ParamMatchComparator reads through indexOf.
        val matchingParamDefinitions = filterByKeyword(
            allParamDefinitions,
            keyword = keyword,
            ::getParamDefinitionName,
        )

        // Definitions shared by several commands can repeat ids here, and indexOf takes the first
        // occurrence.
        val matchingParamDefinitionIds = matchingParamDefinitions.map { it.id }

        // Commands containing any of the matching paramDefinitions
        val paramDefinitionMatchedCommands = remainingAfterNameOrTitle
            .filter { command ->
                command.command.paramDefinitions?.any { paramDef ->
                    paramDef.id in matchingParamDefinitionIds
                } ?: false
            }
            .sortedWith(
                ParamMatchComparator(matchingParamDefinitionIds)
                    .thenComparing { first, second ->
                        ComparisonUtils.compareStrings(first.command.getName(), second.command.getName())
                    },
            )
            .sortedWith { first, second ->
                if (first.command.getName() == second.command.getName()) {
                    // This second stable sort puts same-named commands in app-title order on top
                    // of the parameter-rank order from the previous sort.
                    ComparisonUtils.compareStrings(first.app.title, second.app.title)
                } else {
                    0
                }
            }

        // Priority 3: Commands whose app title contains the keyword (remaining commands only)
        val paramDefinitionMatchedSet = paramDefinitionMatchedCommands.toSet()
        // The title tier sees only commands that matched neither by name nor by a parameter.
        val remainingAfterParamDefinition = remainingAfterNameOrTitle.minus(paramDefinitionMatchedSet)

        val titleMatchedCommands = filterByKeyword(
            remainingAfterParamDefinition,
            keyword = keyword,
            ::getCommandTitle,
        )

        // Concatenating the tiers in this order makes every name match come before every parameter
        // match, and every parameter match before every title match.
        return (nameOrTitleMatchedCommands + paramDefinitionMatchedCommands + titleMatchedCommands)
            .toImmutableList()
    }

    /**
     * Get command name.
     */
    private fun getCommandName(appCommand: AppCommand): String {
        val command = appCommand.command
        return command.getName()
    }

    /**
     * Get command title from App.
     */
    private fun getCommandTitle(appCommand: AppCommand): String = appCommand.app.title

    /**
     * Get paramDefinition name for search.
     */
    private fun getParamDefinitionName(paramDef: ParamDefinition): String = paramDef.getName()

    /**
     * Matching uses String.contains, which is case-sensitive. Because false sorts before true,
     * entries that start with the keyword come first. For keyword "ab", the values "ab",
     * "abc" and "xab" map to (false,false), (false,true) and (true,true), so they come out in that
     * order.
     */
    private fun <T> filterByKeyword(
        items: List<T>,
        keyword: String,
        fieldExtractor: (T) -> String,
    ): List<T> {
        return items
            .filter { item -> fieldExtractor(item).contains(keyword) }
            // Ordered by prefix match, then by exact match (matching before non-matching)
            .sortedWith(
                compareBy<T>(
                    { !fieldExtractor(it).startsWith(keyword) },
                    { fieldExtractor(it) != keyword },
                ),
            )
    }

    /**
     * Orders commands by their best-ranked matching parameter definition, where rank is the
     * position in the ranked match list.
     */
    class ParamMatchComparator(
        private val matchingParamDefinitionIds: List<String>,
    ) : Comparator<AppCommand> {
        /**
         * Each side takes the smallest index among its matching definitions, and the lower index
         * sorts first. searchCommands only passes commands with at least one match, so minOf
         * always has an element. Example: ids [p2, p7], where one command holds p7 (rank 1) and
         * another holds p2 (rank 0), so the p2 command comes first.
         */
        override fun compare(o1: AppCommand, o2: AppCommand): Int {
            val firstParam = o1.command.paramDefinitions
                ?.filter { paramDef ->
                    paramDef.id in matchingParamDefinitionIds
                }
                ?.minOf { matchingParamDefinitionIds.indexOf(it.id) }

            val secondParam = o2.command.paramDefinitions
                ?.filter { paramDef ->
                    paramDef.id in matchingParamDefinitionIds
                }
                ?.minOf { matchingParamDefinitionIds.indexOf(it.id) }

            return compareValues(firstParam, secondParam)
        }
    }

    class BuiltInFirstComparator : Comparator<AppCommand> {
        override fun compare(o1: AppCommand, o2: AppCommand): Int {
            // A built-in app maps to false, which sorts before true, so built-in commands lead and
            // the relative order among the rest is left unchanged.
            return compareValues(!o1.app.isBuiltIn, !o2.app.isBuiltIn)
        }
    }
}
