package app.ai

/**
 * The screens' shared editing state (screen, style, ratio, output path) is held by PhotoManager;
 * AppConfigHolder is the name part of the callers use for it.
 */
typealias AppConfigHolder = PhotoManager
