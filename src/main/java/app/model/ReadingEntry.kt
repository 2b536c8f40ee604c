/*
 * Titled reading holding an optional raw value and its display text.
 */
package app.model

data class ReadingEntry(val title: String, val raw: String?, val display: String)
