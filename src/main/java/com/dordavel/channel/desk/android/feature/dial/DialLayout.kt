/*
 * Arranges dial buttons in a vertically scrollable grid between an optional header and footer, and
 * draws each button. DialLayout wraps the header and the footer in a Box each, so the measure
 * policy can treat the first and last children as them and every child in between as a grid cell.
 * The policy derives a square cell size, a column gap and a row gap from weights, centers the
 * cells horizontally and stacks the rows downward. DialButton draws one Dial variant inside a cell
 * and passes clicks and long clicks to the dial's own actions.
 */
package com.dordavel.channel.desk.android.feature.dial

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import app.ui.theme.BezierTheme

/**
 * Lays out a header, a grid of dial items and a footer, one below the other.
 */
private fun gridMeasurePolicy(
    width: Int,
    columns: Int
) = object : MeasurePolicy {

    // Relative shares of the grid width. Each cell counts 3, each outer side 2, each column gap 1
    // and each row gap 0.5, so 3 columns split the width into 2+3+1+3+1+3+2 = 15 parts.
    private val itemWeight = 3f
    private val paddingWeight = 2f
    private val gapWeight = 1f
    private val rowGapWeight = 0.5f

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Expects exactly one header child and one footer child around the dials, which DialLayout
        // ensures by wrapping each in a Box.
        val items = measurables.size - 2 // header + footer.
        // Ceiling division, so a partly filled last row still counts: 10 items in 3 columns give
        // (10+2)/3 = 4 rows.
        val rows = (items + (columns - 1)) / columns

        // calculate sizes.
        val gapCount = columns - 1 // gap count in horizontal.
        val horizontalTotalWeight = paddingWeight.times(2).plus(gapWeight.times(gapCount)) + columns * itemWeight

        val verticalCount = rows - 1 // gap count in vertical.
        val verticalTotalWeight = itemWeight.times(rows) + rowGapWeight.times(verticalCount)

        // Width-to-height ratio of the grid in weight units. For 3 columns and 4 rows it is 15 /
        // (12 + 1.5) ≈ 1.11, which turns a vertical budget into a grid width.
        val weightRatio = horizontalTotalWeight / verticalTotalWeight

        // Header and footer take the incoming constraints unchanged. Under verticalScroll the
        // height is unbounded, so they keep their natural height.
        val headerPlaceable = measurables.first().measure(constraints)
        val footerPlaceable = measurables.last().measure(constraints)

        val maxWidth = constraints.maxWidth.toFloat()

        // On widths up to 375.dp the spacing above and below the grid is 0, otherwise 12.dp.
        val spaceBetweenColors = (if (maxWidth <= 375.dp.toPx()) 0 else 12).dp.toPx()

        // Vertical space used by everything except the rows of cells.
        val padding = headerPlaceable.height + footerPlaceable.height + spaceBetweenColors * 2

        // grid width: the smallest of 500.dp, the width fitting the remaining space and the max width, at least 270.dp.
        val height = listOf(
            500.dp.toPx(),
            (width - padding) * weightRatio,
            maxWidth
        ).min().coerceAtLeast(270.dp.toPx())

        // Row gap: 0.5/15 of the grid with 3 columns, which is 10px for a 300px grid.
        val verticalPadding = height * (rowGapWeight / horizontalTotalWeight)

        // Cell side: 3/15 of the grid, which is 60px for a 300px grid. The cells are forced square
        // by the fixed constraints below.
        val itemSizeStandard = height * (itemWeight / horizontalTotalWeight)

        val listItems = measurables.subList(1, measurables.lastIndex).map { m ->
            m.measure(
                Constraints.fixed(
                    width = itemSizeStandard.roundToInt(),
                    height = itemSizeStandard.roundToInt()
                )
            )
        }

        // Column gap: 1/15 of the grid, which is 20px for a 300px grid.
        val verticalPadding2 = height * (gapWeight / horizontalTotalWeight)

        // Centers the block of cells instead of using the weighted outer padding. With maxWidth
        // 400px this gives (400 - (3*60 + 2*20)) / 2 = 90px on each side.
        val paddingHorizontalAll =
            (constraints.maxWidth - ((columns * itemSizeStandard) + ((columns - 1) * verticalPadding2))) / 2
        // Width always fills maxWidth. Height adds the rows, the row gaps, the header, the footer
        // and both spacings.
        return layout(
            width = constraints.maxWidth,
            height = (rows * itemSizeStandard + verticalCount * verticalPadding + padding).toInt()
        ) {
            // Horizontal step from one column to the next: one cell plus one column gap, truncated
            // to whole pixels.
            val headerPaddingSet = itemSizeStandard.toInt() + verticalPadding2.toInt()
            val verticalPaddingInt = spaceBetweenColors.toInt()

            headerPlaceable.place(0, 0)

            // placeY is the top of the current row. It moves down by one cell height plus one row
            // gap only when an index divisible by columns starts a new row.
            var placeY = headerPlaceable.height + verticalPaddingInt
            listItems.forEachIndexed { index, placeable ->
                if (index != 0 && index % columns == 0) placeY += (placeable.height + verticalPadding).toInt()
                placeable.place(
                    x = paddingHorizontalAll.roundToInt() + index % columns * headerPaddingSet,
                    y = placeY
                )
            }
            // The footer sits one cell height and one spacing below the top of the last row. With
            // no dials it sits right after both spacings under the header.
            footerPlaceable.place(0, placeY + (listItems.lastOrNull()?.height ?: 0) + verticalPaddingInt)
        }
    }
}

/**
 * Every child emitted by dials is measured as one cell, so each dial should emit a single layout
 * node. The width value is the budget from which the header, footer and spacing are subtracted
 * before it is scaled to the grid width.
 */
@Composable
fun DialLayout(
    dials: @Composable () -> Unit,
    width: Int,
    modifier: Modifier = Modifier,
    columns: Int = 3,
    header: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {}
) {
    Box(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) {
        // Keyed on width and columns, so the policy object is recreated only when one of them
        // changes.
        val measurePolicy = remember(width, columns) { gridMeasurePolicy(width = width, columns = columns) }
        // Child order is required by the policy: header first and footer last. Each is wrapped in
        // a Box so that any content counts as one child.
        Layout(
            content = {
                Box { header() }
                dials()
                Box { footer() }
            },
            measurePolicy = measurePolicy
        )
    }
}

/**
 * Draws one cell. BoxWithConstraints exposes the cell's maxWidth so the ripple can be sized to
 * match it.
 */
@Composable
fun DialButton(
    dial: Dial,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        // Unbounded ripple with a radius of half the cell width, so the press effect can spread as
        // wide as the cell.
        val rippleRadius = maxWidth / 2
        val ripple = ripple(
            bounded = false,
            radius = rippleRadius
        )
        // With neither action set, the click handling and its ripple are disabled. Otherwise each
        // handler passes the dial itself to its action, and a missing action does nothing.
        val isClickable = (dial.onClickAction != null || dial.onLongClickAction != null)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple,
                    enabled = isClickable,
                    onLongClick = { dial.onLongClickAction?.invoke(dial) },
                    onClick = { dial.onClickAction?.invoke(dial) },
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Dial.None draws nothing but still occupies its grid cell, which leaves a blank slot.
            when (dial) {
                is Dial.Text -> {
                    // Main text at 30.sp, with a smaller 11.sp caption in the secondary color
                    // below it.
                    Text(
                        text = dial.content,
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Text(
                        text = dial.subContent,
                        color = BezierTheme.colors.textSecondary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                is Dial.Label -> {
                    Text(
                        text = dial.content,
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                is Dial.Icon -> {
                    // Full-width background clipped to CircleShape behind a 32.dp icon, both
                    // colored by the dial's own color functions.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(CircleShape)
                            .background(dial.backgroundColor()),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = dial.imageVector,
                            modifier = Modifier.size(32.dp),
                            tint = dial.tintColor(),
                            contentDescription = null
                        )
                    }
                }
                is Dial.None -> {
                }
            }
        }
    }
}
