package com.norvenex.api.model.response

import java.io.Serializable

/**
 * One shop's credit outstanding for a customer. The history reply carries these rows, and the app
 * passes the list on without reading into it.
 */
class CustomerShopWiseCreditOutstandingRecord : Serializable
