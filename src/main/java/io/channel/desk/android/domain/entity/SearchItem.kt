/*
 * Marks search items as Comparable to E, so callers can order them.
 */
package io.channel.desk.android.domain.entity

interface SearchItem<E> : Comparable<E>
