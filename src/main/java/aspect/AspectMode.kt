/*
 * Two constants, FREE and ASPECT, with no data or behavior attached.
 */
package aspect

enum class AspectMode {
  FREE,
  ASPECT
}
