/*
 * Decides, per URL or host string, which propagation header styles apply.
 */
package fendenix

import app.trace.PropagationStyleOption
import i11.v_2

interface HeaderRules {
    fun matches(url: v_2): Boolean
    fun getHeaderTypes(url: v_2): Set<PropagationStyleOption>
    
    /**
     * String counterpart of matches.
     */
    fun matchesUrl(url: String): Boolean
    fun allHeaderTypes(): Set<PropagationStyleOption>
    fun isEmpty(): Boolean
}
