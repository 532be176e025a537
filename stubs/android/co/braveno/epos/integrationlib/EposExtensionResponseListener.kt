// Stand-in for the co.braveno ePOS integration library: receives the payment app's answers to extension requests.
package co.braveno.epos.integrationlib

/**
 * Only passed to [EposRequestDispatcherApi.init]; its presence allows extension requests. No
 * payment app is there to answer them, so it has no callbacks.
 */
interface EposExtensionResponseListener
