/*
 * States AudioPlayer moves between; SEEKING lasts only during seekTo.
 */
package app.player

enum class PlayerState {
    STOP,
    PLAYING,
    SEEKING,
}
