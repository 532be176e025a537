package dranetia.wifiDisplayhandler.core

import dranetia.wifiDisplayhandler.core.interfaces.IConnectedDisplaysRepository
import dranetia.wifiDisplayhandler.helpers.ISharedPrefManager
import dranetia.wifiDisplayhandler.model.WifiDisplay
import dranetia.wifiDisplayhandler.utils.IJsonUtil
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The paired displays, kept as one JSON list in the display handler's preferences. A display is
 * known by its id; adding or updating one with a known id replaces it.
 */
class ConnectedDisplaysRepositoryImpl(
    private val sharedPrefManager: ISharedPrefManager,
    private val jsonUtil: IJsonUtil
) : IConnectedDisplaysRepository {

    private val lock = Any()

    override fun addWifiDisplay(display: WifiDisplay): Completable = Completable.fromAction {
        synchronized(lock) { save(read().filterNot { it.displayID == display.displayID } + display) }
    }

    override fun removeWifiDisplay(uniqueId: String): Completable = Completable.fromAction {
        synchronized(lock) { save(read().filterNot { it.displayID == uniqueId }) }
    }

    override fun getWifiDisplayById(uniqueId: String): Maybe<WifiDisplay> = Maybe.fromCallable {
        synchronized(lock) { read().firstOrNull { it.displayID == uniqueId } }
    }

    override fun updateWifiDisplay(display: WifiDisplay): Single<WifiDisplay> = Single.fromCallable {
        synchronized(lock) {
            val displays = read()
            val index = displays.indexOfFirst { it.displayID == display.displayID }
            save(if (index < 0) displays + display else displays.toMutableList().also { it[index] = display })
        }
        display
    }

    override fun getListOfConnectedDisplays(): Single<List<WifiDisplay>> = Single.fromCallable {
        synchronized(lock) { read() }
    }

    private fun read(): List<WifiDisplay> {
        val json = sharedPrefManager.getString(KEY_CONNECTED_DISPLAYS, null)
        return jsonUtil.fromJson(json, Array<WifiDisplay>::class.java)?.filterNotNull().orEmpty()
    }

    private fun save(displays: List<WifiDisplay>) {
        sharedPrefManager.putString(KEY_CONNECTED_DISPLAYS, jsonUtil.toJson(displays))
    }

    private companion object {
        const val KEY_CONNECTED_DISPLAYS = "connected_displays"
    }
}
