package com.valvovo.feature.home.data.repository

import com.norvenex.util.DataBase
import com.valvovo.feature.home.domain.repository.HomeRepository

import javax.inject.Inject

/**
 * Data layer implementation of HomeRepository.
 */
class HomeRepositoryImpl @Inject constructor(
    private val dataBase: DataBase
) : HomeRepository
