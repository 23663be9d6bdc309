/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings;

public final class AllaRexSettingsMarker {
}
