/*
 * Builds the pieces of socket messages: a base message from a type and id, a connection approval
 * from device and POS details, and an acknowledgement message id.
 */
package dranetia.wifiDisplayhandler.helpers;

import dranetia.wifiDisplayhandler.model.ConnectionApproval;
import dranetia.wifiDisplayhandler.model.SocketMessageBase;

public interface ISocketMessageProcessHelper {
     SocketMessageBase getBaseMessage(String type, String id);

     ConnectionApproval getConnectionApproval(String deviceId, String posName, String posIP);

     String getAcknowledgeMessageId(String id, String targetId, String connectedIp);
}
