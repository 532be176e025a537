package dranetia.wifiDisplayhandler.core;

import android.util.Log;
import android.util.Pair;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import dranetia.wifiDisplayhandler.core.interfaces.IClientInfoManager;
import dranetia.wifiDisplayhandler.core.interfaces.IConnectedDisplaysRepository;
import dranetia.wifiDisplayhandler.core.interfaces.ISocketsManager;
import dranetia.wifiDisplayhandler.core.interfaces.ITcpMessageSender;
import dranetia.wifiDisplayhandler.core.interfaces.ITroubleshootDisplay;
import dranetia.wifiDisplayhandler.core.interfaces.IWifiDisplayUpdatesSender;
import dranetia.wifiDisplayhandler.model.SocketMessageBase;
import dranetia.wifiDisplayhandler.model.WifiDisplay;
import dranetia.wifiDisplayhandler.shared.OnSendUpdatesToDisplaysListener;
import dranetia.wifiDisplayhandler.utils.IJsonUtil;

/**
 * Pushes updates to paired displays over TCP. Each send waits for an acknowledgement and is
 * retried, and displays that still fail are troubleshot and sent to once more.
 */
public class WifiDisplayUpdatesSenderImpl implements IWifiDisplayUpdatesSender {

    private static final String TAG = "CustomerDisplayUpdatesSender";
    private final ITroubleshootDisplay troubleshootDisplay;
    private final ISocketsManager socketsManager;
    private final IConnectedDisplaysRepository connectedDisplaysRepository;
    private final ITcpMessageSender tcpMessageSender;
    private final IClientInfoManager clientInfoManager;
    private final IJsonUtil jsonUtil;

    public WifiDisplayUpdatesSenderImpl(
            ITroubleshootDisplay troubleshootDisplay,
            ISocketsManager socketsManager,
            IConnectedDisplaysRepository connectedDisplaysRepository,
            ITcpMessageSender tcpMessageSender,
            IClientInfoManager clientInfoManager,
            IJsonUtil jsonUtil) {
        this.troubleshootDisplay = troubleshootDisplay;
        this.socketsManager = socketsManager;
        this.connectedDisplaysRepository = connectedDisplaysRepository;
        this.tcpMessageSender = tcpMessageSender;
        this.clientInfoManager = clientInfoManager;
        this.jsonUtil = jsonUtil;
    }


    /**
     * Sends a socket message to a target wifi display with a retry policy.
     * If the display is UNKNOWN, the method terminates with an error.
     * All messages will be sent along with ack id.
     *
     * @param display           The WifiDisplay to which the message should be sent
     * @param payload           The payload to send
     * @param updateType        The type of the update
     * @param acknowledgementId The acknowledgement ID for the message
     * @return a Completable indicating when the message sending is done, or an error
     */
    @Override
    public Completable sendUpdateToTargetDisplay(WifiDisplay display, Object payload, String updateType, String acknowledgementId) {

        Log.i(TAG, "Sending updates to display: " + display.getDisplayName() + " with ID: " + display.getDisplayID() + " and IP: " + display.getDisplayIpAddress());

        // A null or UNKNOWN type fails at once, before client info is fetched or any socket is
        // touched.
        if (display.getTypeOfDisplay() == null || display.getTypeOfDisplay() == DisplayTypes.UNKNOWN.getValue()) {
            return Completable.error(new IllegalArgumentException("Display type is unknown"));
        }

        // Customer displays are sent to port 49200, and every other known type to 49202.
        Integer safePort = display.getTypeOfDisplay() == DisplayTypes.CUSTOMER_DISPLAY.getValue() ? DisplayTypes.CUSTOMER_DISPLAY.getPort() : DisplayTypes.KOT_DISPLAY.getPort();

        // retry(2) resubscribes this whole chain, so one call makes up to three attempts. Each
        // attempt fetches client info, checks the connection and resends with the same
        // acknowledgement ID.
        return Single.just(display)
                .flatMap(wifiDisplay -> clientInfoManager.getClientInfo())
                .flatMap(clientInfo
                        -> socketsManager.reconnectIfDisconnected(display.getDisplayID(), display.getDisplayIpAddress(), safePort)
                        .map(socket -> new Pair<>(socket, clientInfo))
                )
                .flatMapCompletable(socketClientPair -> {

                    // The client ID is read on each attempt and is used both inside the message
                    // and in the call to the sender.
                    SocketMessageBase socketMessage = new SocketMessageBase(payload, updateType, display.getDisplayID(), socketClientPair.second.getClientID(), acknowledgementId);

                    String socketMessageJson = jsonUtil.toJson(socketMessage);

                    return tcpMessageSender.sendMessageAndCatchAcknowledgement(
                            display.getDisplayID(),
                            socketClientPair.first,
                            socketMessageJson,
                            acknowledgementId,
                            socketClientPair.second.getClientID());

                })
                .retry(2); // Retry 2 times when an exception occurs
    }


    @Override
    public Completable beginUpdateDisplayTheme(WifiDisplay wifiDisplay) {
        // One acknowledgement ID per call, shared by the first send, its retries and the resend
        // after troubleshooting.
        String acknowledgementId = UUID.randomUUID().toString();
        return Single.just(wifiDisplay)
                .flatMapCompletable(display -> {
                    return sendUpdateToTargetDisplay(display, display.getIsDarkModeActivated(), "UPDATE_THEME", acknowledgementId)
                            .onErrorResumeNext(throwable -> {

                                // The map starts empty, so the call fails unless troubleshooting
                                // returns the display (moved or not) and the resend succeeds.
                                List<WifiDisplay> list = new ArrayList<>();
                                list.add(display);
                                Map<WifiDisplay, Boolean> newMap = new HashMap<>();

                                // Errors from troubleshooting itself are not caught here and fail
                                // the call.
                                return retryFailedDisplays(list, display.getIsDarkModeActivated(), "UPDATE_THEME", acknowledgementId, newMap)
                                        .andThen(Completable.defer(() -> {
                                            if (newMap.isEmpty() || newMap.containsValue(false)) {
                                                return Completable.error(new Exception("Failed to send theme update to display: " + display.getDisplayName()));
                                            }

                                            return Completable.complete();
                                        }));
                            })
                            .doOnComplete(() -> Log.i(TAG, "Successfully sent theme update to display: " + display.getDisplayName()));
                });
    }

    @Override
    public Completable beginUpdateDisplayById(String id, Object payload, String updateType, String acknowledgementId) {

        // The map is not prefilled, so entries appear only for displays a send was tried on.
        Map<WifiDisplay, Boolean> newMap = new HashMap<>();

        return getActivatedCustomerDisplays()
                .flatMapCompletable(wifiDisplays -> {
                    // With no activated displays at all the call completes without error, while an
                    // ID missing from a non-empty list errors below.
                    if (wifiDisplays.isEmpty()) {
                        Log.d(TAG, "No any activated customer displays to send updates.");
                        return Completable.complete();
                    }

                    Log.d(TAG, "Sending updates to " + wifiDisplays.size() + " customer displays.");

                    ArrayList<WifiDisplay> displayCandidates = new ArrayList<>();

                    for (WifiDisplay display : wifiDisplays) {
                        // Matching is by ID across all activated displays, whatever their type. A
                        // null id never matches, so it ends in the error below.
                        if (display.getDisplayID().equals(id)) {
                            displayCandidates.add(display);
                        }
                    }

                    if (displayCandidates.isEmpty()) {
                        Log.d(TAG, "No display found with ID: " + id);
                        return Completable.error(new IllegalArgumentException("No display found with ID: " + id));
                    }

                    // No listener is passed, so onRetryUpdate is not raised on this path.
                    return sendUpdateToDisplays(displayCandidates, payload, newMap, updateType, acknowledgementId, null)
                            .andThen(Completable.defer(() -> {
                                // sendUpdateToDisplays does not fail on its own. This map check is
                                // what turns a display that still fails after the resend into an
                                // error.
                                if (newMap.containsValue(false)) {
                                    return Completable.error(new Exception("Failed to send updates to display with ID: " + id));
                                }

                                return Completable.complete();
                            }));
                });
    }

    /**
     * Sends a socket message to all activated WiFi displays of the given type, retrying failed displays after troubleshooting.
     * @param displayTypeToUpdate The type of display to send the message to
     * @param payload             The payload to send
     * @param acknowledgementId   The acknowledgement ID for the message
     * @param onSend              The listener for the send process
     * @return a Single with the map of the displays and their sending status
     */
    @Override
    public Single<Map<WifiDisplay, Boolean>> beginUpdateDisplays(DisplayTypes displayTypeToUpdate, Object payload, String acknowledgementId, OnSendUpdatesToDisplaysListener onSend) {
        // Created once per call and emitted by reference after all sends and resends have
        // finished.
        Map<WifiDisplay, Boolean> newMap = new HashMap<>();

        return getActivatedCustomerDisplays()
                .flatMapCompletable(wifiDisplays -> {
                    // An empty activated list yields an empty map rather than an error.
                    if (wifiDisplays.isEmpty()) {
                        Log.d(TAG, "No any activated customer displays to send updates.");
                        return Completable.complete();
                    }

                    Log.d(TAG, "Sending updates to " + wifiDisplays.size() + " customer displays.");

                    ArrayList<WifiDisplay> displayCandidates = new ArrayList<>();

                    for (WifiDisplay display : wifiDisplays) {
                        if (display.getTypeOfDisplay() == displayTypeToUpdate.getValue()) {
                            displayCandidates.add(display);
                        }
                    }

                    // Prefilling with false means the returned map lists every targeted display,
                    // including any that no send callback updated.
                    for (WifiDisplay display : displayCandidates) {
                        newMap.put(display, false);
                    }

                    // The update type is fixed here, whatever displayTypeToUpdate is.
                    return sendUpdateToDisplays(displayCandidates, payload, newMap, "UPDATE_CUSTOMER_DISPLAY", acknowledgementId, onSend);
                })
                .andThen(Single.just(newMap));
    }

    /**
     * Sends a socket message to a list of WiFi displays with a given acknowledgement ID, retrying failed displays after troubleshooting.
     * @param displays          The list of displays to send the message to
     * @param payload           The payload to send
     * @param newMap            The map to update with the sending status of each display
     * @param updateType        The type of the update
     * @param acknowledgementId The acknowledgement ID for the message
     * @param onSend            The listener for the send process
     * @return a Completable that completes when the message sending is done
     */
    private Completable sendUpdateToDisplays(List<WifiDisplay> displays, Object payload, Map<WifiDisplay, Boolean> newMap, String updateType, String acknowledgementId, OnSendUpdatesToDisplaysListener onSend) {
        // flatMapCompletable subscribes to every send without waiting for the previous one, so
        // callbacks may update the map in any order.
        return Observable.fromIterable(displays)
                // For each display, call sendUpdateToTargetDisplay
                .flatMapCompletable(wifiDisplay ->
                        sendUpdateToTargetDisplay(wifiDisplay, payload, updateType, acknowledgementId)
                                .doOnComplete(() -> {
                                    Log.i(TAG, "Successfully sent updates to display: " + wifiDisplay.getDisplayName());
                                    newMap.put(wifiDisplay, true);
                                })
                                .doOnError(throwable -> {
                                    Log.e(TAG, "Failed to send updates to display: " + wifiDisplay.getDisplayName(), throwable);
                                    newMap.put(wifiDisplay, false);
                                })
                                .onErrorComplete() // Continue to next item even if there's an error
                )
                // After all displays have been processed
                .andThen(Completable.defer(() -> {
                    // Runs only after every first-pass send has ended. The resend happens once,
                    // for every display marked false, including prefilled entries still false.
                    if (newMap.containsValue(false)) {
                        List<WifiDisplay> failedDisplays = newMap.entrySet().stream()
                                .filter(entry -> !entry.getValue())
                                .map(Map.Entry::getKey)
                                .collect(Collectors.toList());

                        return retryFailedDisplays(failedDisplays, payload, updateType, acknowledgementId, newMap)
                                .doOnSubscribe(disposable -> {
                                    Log.i(TAG, "Retrying to send updates to failed displays.");
                                    if (onSend != null) {
                                        onSend.onRetryUpdate();
                                    }
                                })
                                .doOnComplete(() -> {
                                    Log.i(TAG, "Successfully resent updates to failed displays.");
                                })
                                .onErrorComplete();
                    }

                    return Completable.complete();
                }));
    }

    /**
     * Retry sending the message to the failed displays after troubleshooting them
     *
     * @param failedDisplays    the list of failed displays
     * @param payload           the payload to send
     * @param updateType        the type of the update
     * @param acknowledgementId the acknowledgement ID
     * @param newMap            the map to update with the new status
     * @return a Completable that completes once the retries are done, or an error if the
     * troubleshooting fails.
     */
    private Completable retryFailedDisplays(List<WifiDisplay> failedDisplays, Object payload, String updateType, String acknowledgementId, Map<WifiDisplay, Boolean> newMap) {
        // Only the displays troubleshooting emits are resent, each with its own three attempts.
        // Other failed displays keep their false entry.
        return troubleshootDisplay.startSilentTroubleshooting(failedDisplays)
                .flatMapCompletable(displays -> {
                    if (displays.isEmpty()) {
                        Log.i(TAG, "No troubleshooted displays found.");
                        return Completable.complete();
                    }

                    Log.i(TAG, "Found " + displays.size() + " troubleshooted displays.");
                    displays.forEach(display -> Log.i(TAG, "Troubleshooted display: " + display.getDisplayName() + " with ID: " + display.getDisplayID() + " and IP: " + display.getDisplayIpAddress()));

                    return Observable.fromIterable(displays)
                            .flatMapCompletable(display ->
                                    // Start sending the message to the display
                                    sendUpdateToTargetDisplay(display, payload, updateType, acknowledgementId)
                                            .doOnComplete(() -> {
                                                Log.i(TAG, "Successfully resent updates to display: " + display.getDisplayName());
                                                // HashMap keys use equals and hashCode, so this
                                                // replaces an earlier false entry only if the
                                                // returned display equals the one that failed.
                                                newMap.put(display, true);
                                            })
                                            .doOnError(throwable -> {
                                                Log.e(TAG, "Failed to send updates to display: " + display.getDisplayName(), throwable);
                                                newMap.put(display, false);
                                            })
                                            .onErrorComplete() // Continue to next item even if there's an error
                            );
                });
    }

    /**
     * Keeps displays whose getIsActivated is true. Type is not checked here, so callers filter by
     * type or ID themselves.
     */
    private Single<List<WifiDisplay>> getActivatedCustomerDisplays() {
        return connectedDisplaysRepository.getListOfConnectedDisplays()
                .flatMap(wifiDisplays -> {
                    if (wifiDisplays.isEmpty()) {
                        Log.i(TAG, "No connected displays found.");
                        return Single.just(new ArrayList<>());
                    } else {
                        List<WifiDisplay> filteredDisplays = wifiDisplays.stream()
                                .filter(WifiDisplay::getIsActivated)
                                .collect(Collectors.toList());
                        Log.i(TAG, "Activated displays count: " + filteredDisplays.size());
                        return Single.just(filteredDisplays);
                    }
                });
    }
}
