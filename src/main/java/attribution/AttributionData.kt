/*
 * Contract for a string-keyed extras store with generic typed put and get, plus bulk replacement
 * through setAttribution.
 */
package attribution

interface AttributionData {
  val extras: Map<String, Any>

  fun <E> put(key: String, value: E)
  fun setAttribution(attribution: Map<String, Any>)
  fun <E> get(key: String): E
}
