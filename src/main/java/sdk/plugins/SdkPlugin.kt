/*
 * Marker interface that adds no members to SdkPluginBase.
 */
package sdk.plugins

import core.SdkPluginBase

interface SdkPlugin : SdkPluginBase
