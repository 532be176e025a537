/*
 * Loads product categories and feature flags for the home screen, running each lookup on the IO
 * dispatcher so callers can suspend from the main thread. Category loading catches any exception
 * and returns an empty list, while feature lookups let errors reach the caller.
 */
package com.valvovo.feature.home.data.repository

import android.util.Log
import com.norvenex.database.ProductsDB
import com.norvenex.models.Category
import com.norvenex.util.DataBase
import com.valvovo.feature.home.domain.repository.CategoryFilterRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryFilterRepositoryImpl @Inject constructor(
    var dataBase: DataBase
) : CategoryFilterRepository {

    override suspend fun getProductsCategories(): List<Category> = withContext(Dispatchers.IO) {
        return@withContext try {

            Log.d("CategoryRepo", "Attempting to fetch categories from ProductsDB")
            // A null from ProductsDB becomes an empty list, the same result the catch branch
            // gives.
            val result = ProductsDB.getAllCategories(true) ?: emptyList()
            Log.d("CategoryRepo", "Fetched ${result.size} categories")
            result

        } catch (e: Exception) {
            Log.e("CategoryRepo", "Database Error: ${e.message}")
            emptyList()
        }
    }

    override suspend fun getProductsFeatures(id: String): Boolean = withContext(Dispatchers.IO) {
        dataBase.getFeature(id)
    }

}
