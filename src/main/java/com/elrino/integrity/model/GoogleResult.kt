package com.elrino.integrity.model

/**
 * The verdict that the integrity server decoded from the Play Integrity token, in the shape of
 * Google's decodeIntegrityToken answer. Any part may be missing.
 */
class GoogleResult {
    var tokenPayloadExternal: TokenPayloadExternal? = null
}

class TokenPayloadExternal {
    var accountDetails: AccountDetails? = null
    var appIntegrity: AppIntegrity? = null
}

class AccountDetails {
    var appLicensingVerdict: String? = null
}

class AppIntegrity {
    var appRecognitionVerdict: String? = null
}
