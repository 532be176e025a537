/*
 * Bundles one order with its items, add-ons and KOT sets.
 */
package com.norvenex.models

data class KotWifiData(
    val order: Order,
    val items: List<Item>,
    val addons: List<Addon>,
    val kotSets: List<KotSet>
)
