/*
 * Lists four result outcomes, including a locked-style case.
 */
package result.state

enum class ResultStatus {
    LOCKED_STYLE,
    ERROR,
    SUCCESS,
    NONE
}
