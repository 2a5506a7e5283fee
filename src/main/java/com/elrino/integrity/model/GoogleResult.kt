package com.elrino.integrity.model

/**
 * The decoded Play Integrity verdict that the server passes back, with the parts the app logs.
 * Fields missing from the parsed input stay null.
 */
class GoogleResult {
    var tokenPayloadExternal: TokenPayloadExternal? = null

    class TokenPayloadExternal {
        var appIntegrity: AppIntegrity? = null
        var accountDetails: AccountDetails? = null
    }

    class AppIntegrity {
        var appRecognitionVerdict: String? = null
    }

    class AccountDetails {
        var appLicensingVerdict: String? = null
    }
}
