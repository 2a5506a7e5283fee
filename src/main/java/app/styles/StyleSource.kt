package app.styles

/**
 * A source of styles, as AdSource hands out a primary and a secondary one. AdSource is its only
 * user and reads no member of it.
 */
interface StyleSource
