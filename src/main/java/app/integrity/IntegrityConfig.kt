package app.integrity

/**
 * Options of the integrity check that IntegrityChecker.initialize takes; the app passes none.
 */
class IntegrityConfig
