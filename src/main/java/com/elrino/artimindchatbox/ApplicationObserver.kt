/*
 * On each process resume, launches a coroutine on App's shared scope that fetches a server
 * timestamp and passes it to both ServerClock and AppConfig, keeping server time current whenever
 * the app returns to the foreground.
 */
package com.elrino.artimindchatbox

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.config.AppConfig
import kotlinx.coroutines.launch
import app.ai.network.NetWorkUseCase
import app.sync.ServerClock

class ApplicationObserver : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        configAppResumeState()
    }

    private fun configAppResumeState() {
        App.getScope().launch {
            val networkUseCase = NetWorkUseCase()
            val timeResponse = networkUseCase.getTimestampService()
            ServerClock.setServerTime(timeResponse)
            AppConfig.getInstance().updateServerTime(timeResponse)

        }
    }
}
