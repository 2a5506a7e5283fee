/*
 * Copies the bundle id, project name and API key into three fields of ServerClock.
 */
package app.config

import app.sync.ServerClock

class AppConfigurator {
    fun configure(bundleId: String, projectName: String, apiKey: String) {
        val manager = ServerClock
        manager.cachedValue = bundleId
        manager.cachedName = projectName
        manager.cachedCode = apiKey
    }
}
