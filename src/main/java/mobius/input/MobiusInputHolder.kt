/*
 * Names a ConfigMapper over SuppliesStateStore as MobiusInputHolder, adding no members.
 */
package mobius.input

import draritia.SuppliesStateStore

interface MobiusInputHolder : ConfigMapper<SuppliesStateStore>
