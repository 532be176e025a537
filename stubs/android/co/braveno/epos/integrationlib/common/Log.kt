// Stand-in for the co.braveno ePOS integration library: the library's logging.
package co.braveno.epos.integrationlib.common

import android.util.Log
import co.braveno.epos.integrationlib.EposRequestDispatcherApi

internal fun EposRequestDispatcherApi.log(tag: String, message: String) {
    Log.d(tag, message)
}
