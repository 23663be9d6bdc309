/*
 * Names the colours paired with order and tracking statuses in the item states.
 */
package app.order.summary

enum class StatusColor {
    Red,
    Orange,
    Cobalt,
    Green,
    Neutral,
    NeutralLight,
    NeutralLighter
}
