/*
 * Declares a sealed read-only list type holding one enum's constants.
 */
package app.enums

sealed interface EnumEntries<E : Enum<E>> : List<E>
