/*
 * Exposes CustomerTeamLabels as segmentedControl, default-constructed unless one is supplied.
 */
package app.ui.text

class SegmentedControlHolder(val segmentedControl: CustomerTeamLabels = CustomerTeamLabels())
