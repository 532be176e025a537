/*
 * Common marker type for gateway configuration objects; it declares no members.
 */
package com.norvenex.paymentGateway

interface GatewayConfig
