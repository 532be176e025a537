// Stand-in for the co.braveno ePOS integration library: receives the payment app's responses.
package co.braveno.epos.integrationlib

import co.braveno.epos.models.response.ResponseModel

interface EposResponseListener {
    fun onResponse(response: ResponseModel)
}
