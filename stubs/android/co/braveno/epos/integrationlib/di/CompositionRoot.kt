// Stand-in for the co.braveno ePOS integration library: builds the dispatcher and keeps what answers need.
package co.braveno.epos.integrationlib.di

import android.app.Application
import co.braveno.epos.integrationlib.EposExtensionResponseListener
import co.braveno.epos.integrationlib.EposRequestDispatcher
import co.braveno.epos.integrationlib.EposRequestDispatcherApi
import co.braveno.epos.integrationlib.EposResponseListener

internal class CompositionRootImpl(
    owner: String,
    app: Application,
    val listener: EposResponseListener,
    val extensionListener: EposExtensionResponseListener?,
) {
    val eposRequestDispatcherApi: EposRequestDispatcherApi =
        EposRequestDispatcher(app, extensionListener != null, owner)
}

/**
 * The root of the latest init, from which the payment app's answers would reach the listeners.
 */
internal var rootAccessor: CompositionRootImpl? = null
    private set

internal fun prepareRootAccessor(root: CompositionRootImpl) {
    rootAccessor = root
}
