// Stand-in for the co.braveno ePOS models: how the cardholder was verified.
package co.braveno.epos.models.response

enum class CardVerificationMethod {
    NoCvm,
    OnlinePin,
    OfflinePin,
    Signature,
    ConsumerDevice,
}
