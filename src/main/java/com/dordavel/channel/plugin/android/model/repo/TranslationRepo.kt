/*
 * A message translated into the asked language: its blocks, as the message's own blocks are.
 */
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Block

class TranslationRepo(
    val blocks: List<Block>? = null,
)
