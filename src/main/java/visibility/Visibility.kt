package visibility

/**
 * Has only the two hidden states and no visible constant.
 */
enum class Visibility {

  /**
   * Hidden and not occupying space in layout.
   */
  GONE,
  /**
   * Hidden but still occupying space in layout.
   */
  INVISIBLE
}
