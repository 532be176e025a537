// Stand-in for the co.braveno ePOS models: the payment apps that can handle requests, by package.
package co.braveno.epos.models.mappers

enum class HandlerApp(val packageName: String) {
    PAY_APP("co.braveno.terminal"),
}
