/*
 * Stand-in for the Kotlin entry points of Firebase Remote Config (firebase-config, not served here):
 * Firebase.remoteConfig and the remoteConfigSettings { } builder, over the stand-in FirebaseRemoteConfig.
 */
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
