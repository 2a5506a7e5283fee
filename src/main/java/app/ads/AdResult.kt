package app.ads

/**
 * What an AdSource builds from a Context. AdSource is its only user and reads no member of it.
 */
interface AdResult
