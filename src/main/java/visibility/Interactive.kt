/*
 * Lets an element report whether it accepts clicks and focus.
 */
package visibility

interface Interactive {
    fun isClickable(): Boolean

    fun isFocusable(): Boolean
}
