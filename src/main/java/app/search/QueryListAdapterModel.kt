/*
 * Adapter contract that runs a query on its own and reports its size.
 */
package app.search

interface QueryListAdapterModel {
    fun search(query: String)

    fun getSize(): Int

    fun clear()
}
