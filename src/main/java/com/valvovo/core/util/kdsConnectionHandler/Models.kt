/*
 * requestType tags for connection messages; handshake and heartbeat each pair a request with an
 * ACK tag.
 */
package com.valvovo.core.util.kdsConnectionHandler

const val REQUEST_TYPE_HANDSHAKE = "HANDSHAKE"
const val REQUEST_TYPE_HANDSHAKE_ACK = "HANDSHAKE_ACK"
const val REQUEST_TYPE_ORDER = "ORDER"
const val REQUEST_TYPE_PAIRING= "PAIRING_REQUEST"
const val REQUEST_TYPE_HEARTBEAT = "HEARTBEAT"
const val REQUEST_TYPE_HEARTBEAT_ACK = "HEARTBEAT_ACK"
