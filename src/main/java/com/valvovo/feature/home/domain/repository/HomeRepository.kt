/*
 * Declares a repository interface with no members, so an implementation has nothing to provide.
 */
package com.valvovo.feature.home.domain.repository

interface HomeRepository {

}
