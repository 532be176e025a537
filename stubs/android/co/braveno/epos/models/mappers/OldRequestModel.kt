// Stand-in for the co.braveno ePOS models: a request kept in an earlier form, to be sent again.
package co.braveno.epos.models.mappers

import co.braveno.epos.models.request.BaseRequestModel

data class OldRequestModel(override val requestId: String) : BaseRequestModel
