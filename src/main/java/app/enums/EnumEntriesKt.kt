/*
 * Wraps an array of enum constants in an EnumEntryList view.
 */
package app.enums

public fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntries<T> {
    return EnumEntryList(entries)
}
