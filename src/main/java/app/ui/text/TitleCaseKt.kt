/*
 * Title-cases each delimited word: "hELLO wORLD" becomes "Hello World".
 */
package app.ui.text

fun String.capitalizeWords(delimiter: String = " "): String =
    split(delimiter).joinToString(delimiter) { it.lowercase().replaceFirstChar { first -> first.titlecaseChar() } }
