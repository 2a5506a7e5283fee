/*
 * Enumerates task states: idle, processing, completion variants and several error kinds.
 */
package com.main.coreai.model

enum class TaskStatus {
    IDLE,
    PROCESSING,
    ERROR,
    NETWORK_ERROR,
    ERROR_SERVER_GEN,
    ERROR_STYLE_GEN,
    COMPLETED,
    FAKE_COMPLETE
}
