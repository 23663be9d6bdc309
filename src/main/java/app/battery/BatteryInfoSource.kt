/*
 * Each read of state builds a fresh BatteryInfo with both fields null, and clear does nothing.
 */
package app.battery

import app.state.StateHolder

class BatteryInfoSource : StateHolder<BatteryInfo> {
    override val state: BatteryInfo
        get() = BatteryInfo()

    override fun clear() {
        // no-op
    }
}
