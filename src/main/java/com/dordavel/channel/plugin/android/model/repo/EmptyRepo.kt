/*
 * The response of a call whose answer carries nothing the plug-in reads (push token calls).
 */
package com.dordavel.channel.plugin.android.model.repo

class EmptyRepo
