/*
 * Decides, per URL or host string, which propagation header styles apply.
 */
package fendenix

import app.trace.PropagationStyleOption
import okhttp3.HttpUrl

interface HeaderRules {
    fun matches(url: HttpUrl): Boolean
    fun getHeaderTypes(url: HttpUrl): Set<PropagationStyleOption>
    
    /**
     * String counterpart of matches.
     */
    fun matchesUrl(url: String): Boolean
    fun allHeaderTypes(): Set<PropagationStyleOption>
    fun isEmpty(): Boolean
}
