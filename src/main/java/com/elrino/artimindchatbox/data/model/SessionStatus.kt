package com.elrino.artimindchatbox.data.model

/**
 * code holds the lowercase status string. INIT, ACTIVE and PROCESS count as processing, COMPLETE
 * and SUCCESS as success, and ERROR as neither.
 */
enum class SessionStatus(val code: String) {
    INIT("init"),            // Session mới khởi tạo
    ACTIVE("active"),        // Session đang hoạt động
    PROCESS("process"),      // Đang xử lý
    COMPLETE("complete"),
    SUCCESS("success"),
    ERROR("error");          // Có lỗi xảy ra

    /**
     * Check if status indicates processing is in progress
     */
    val isProcessing: Boolean
        get() = this == INIT || this == ACTIVE || this == PROCESS

    /**
     * Check if status indicates successful completion
     */
    val isSuccess: Boolean
        get() = this == SUCCESS || this == COMPLETE
}
