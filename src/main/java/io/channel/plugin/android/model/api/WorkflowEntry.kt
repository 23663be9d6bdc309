/*
 * The workflow a new chat starts with.
 */
package io.channel.plugin.android.model.api

class WorkflowEntry
