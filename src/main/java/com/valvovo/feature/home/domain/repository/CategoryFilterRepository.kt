/*
 * Declares suspend lookups for the list of product categories and a Boolean features flag for a
 * given id.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.models.Category

interface CategoryFilterRepository {
    suspend fun getProductsCategories():List<Category>
    suspend fun getProductsFeatures(id:String):Boolean
}
