/*
 * Base class for block processors that keeps two values shared by getOffset and getResult: the
 * next offset at which the block needs attention and, once a subclass calls cacheResult, a
 * finished result for one offset. getOffset recomputes the offset through calculateOffset when the
 * parser reaches it. getResult uses the same offset to choose between passing, cancelling,
 * returning the cached result or building a new one with createResult. perform turns DEFAULT into
 * the subclass's default action and applies it to the block's marker.
 */
package markdown.listitem

import org.intellij.markdown.parser.constraints.MarkdownConstraints
import markdown.listitem.ListItemProcessor.ProcessorAction
import markdown.listitem.ListItemProcessor.ProcessorResult
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.ProductionHolder
import markdowntypes.AbstractITProcessor

/**
 * An abstract base class for processors of markdown blocks.
 * Implements the [ListItemProcessor] interface and caches the next offset of interest
 * and a precomputed result.
 *
 * @param constraints The constraints the block was opened with.
 * @param marker The marker associated with the block being processed.
 */
public abstract class AbstractListItemProcessor(
    final override val constraints: MarkdownConstraints,
    private val marker: ProductionHolder.Marker,
) : ListItemProcessor {
    private var cachedResult: ProcessorResult? = null
    /**
     * Starting at -2 sends the first getOffset call for any offset of -2 or more to
     * calculateOffset; a computed -1 stays fixed, after which getOffset keeps returning -1 and
     * getResult passes.
     */
    private var cachedOffset: Int = -2

    /**
     * The constraints the block was opened with.
     */
    protected val blockConstraints: MarkdownConstraints
        get() = constraints

    /**
     * Calculates and retrieves the next offset of interest for the provided position.
     * If there is a cached result, every following position is of interest. Otherwise, the
     * offset is recalculated using [calculateOffset] once the cached offset has been reached,
     * unless it is -1.
     *
     * @param position The position for which the offset is needed.
     * @return The calculated or cached offset.
     */
    final override fun getOffset(position: LookaheadText.Position): Int {
        // With a cached result every next position is requested, so getResult can cancel at any
        // offset other than the cached one.
        if (cachedResult != null) {
            return position.offset + 1
        }
        return when {
            cachedOffset == -1 -> cachedOffset
            // Example: with 15 cached, offset 12 returns 15 unchanged, while offset 15 or 17
            // triggers a recalculation.
            cachedOffset > position.offset -> cachedOffset
            else -> {
                cachedOffset = calculateOffset(position)
                cachedOffset
            }
        }
    }

    /**
     * Execute the logic based on the processor action. If the specified action is [ProcessorAction.DEFAULT],
     * the default action is retrieved and used instead. The action is then applied to the marker.
     *
     * @param action The action to perform.
     * @return `false` if the applied action is [ProcessorAction.NOTHING], `true` otherwise.
     */
    public override fun perform(action: ProcessorAction): Boolean {
        val preparedAction = if (action == ProcessorAction.DEFAULT) getDefaultAction() else action
        // A new processor is created on every call, even when the action is NOTHING.
        preparedAction.execute(marker, createProcessor())
        return preparedAction != ProcessorAction.NOTHING
    }

    /**
     * Calculates the next offset of interest for a given position.
     *
     * @param pos The position for which the offset is calculated.
     * @return The integer offset value for the given position.
     */
    protected abstract fun calculateOffset(pos: LookaheadText.Position): Int

    /**
     * Creates the result of processing a specific position within the constraints provided.
     *
     * @param pos The current position in the markdown being processed.
     * @param currentConstraints The constraints associated with the current element.
     * @return The result of processing the position, represented by [ProcessorResult].
     */
    protected abstract fun createResult(
        pos: LookaheadText.Position,
        currentConstraints: MarkdownConstraints,
    ): ProcessorResult

    /**
     * Provides the default processor action to be used when no explicit action is specified.
     *
     * @return The default [ProcessorAction] to be applied during processing.
     */
    protected abstract fun getDefaultAction(): ProcessorAction

    /**
     * Provides the processor passed along with the marker when an action is applied.
     *
     * @return The [AbstractITProcessor] for this block.
     */
    public abstract fun createProcessor(): AbstractITProcessor

    /**
     * Retrieves the result of processing a specific position within the constraints provided.
     * If a cached result exists and the cached offset does not match the given position's offset, the method
     * returns the cancel result.
     * If the cached offset is -1 or has not been reached yet, or the position lies past it and is not
     * valid, the pass result is returned.
     * Otherwise, the cached result is returned if one exists, or a new result is created by invoking [createResult].
     *
     * @param position The current position in the markdown being processed.
     * @param currentConstraints The constraints associated with the current element.
     * @return The result of processing the position, represented by [ProcessorResult].
     */
    final override fun getResult(position: LookaheadText.Position, currentConstraints: MarkdownConstraints): ProcessorResult {
        // Example: after cacheResult(10, r), offset 10 yields r and any other offset yields
        // CANCEL.
        if (cachedOffset != position.offset && cachedResult != null) {
            return ProcessorResult.ProcessorResults.CANCEL
        }
        return when {
            cachedOffset == -1 || cachedOffset > position.offset -> ProcessorResult.ProcessorResults.PASS
            // Only a position past the cached offset is tested with isValidAt; exactly at the
            // offset, the result is built without that check.
            cachedOffset < position.offset && !isValidAt(position) -> ProcessorResult.ProcessorResults.PASS
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            cachedResult != null -> cachedResult!!
            else -> createResult(position, currentConstraints)
        }
    }

    /**
     * Caches the result of a processing operation for a specific offset.
     *
     * @param offset The offset at which the cached result applies.
     * @param result The result to be cached, represented as a [ProcessorResult].
     */
    protected fun cacheResult(offset: Int, result: ProcessorResult) {
        // Both fields are set together, and the non-null result switches getOffset to stepping one
        // position at a time.
        this.cachedOffset = offset
        this.cachedResult = result
    }
}
