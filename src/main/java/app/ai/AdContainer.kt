package app.ai

/**
 * A null ad, the default, leaves the slot open to the next post.
 */
class AdContainer(val ad: e0.c_2? = null)
