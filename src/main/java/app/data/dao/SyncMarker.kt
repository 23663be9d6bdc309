/*
 * An empty interface with no members; implementing types gain no behavior from it.
 */
package app.data.dao

interface SyncMarker
