/*
 * Declares an empty internal class with no constructor parameters or members.
 */
package app.base2

internal class Placeholder(
) {

}
