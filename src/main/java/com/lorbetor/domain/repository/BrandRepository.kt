/*
 * Loads the brand data as a Result that carries either the Brand or a failure.
 */
package com.lorbetor.domain.repository

import unnamed.Brand

interface BrandRepository {

	suspend fun getBrand(): Result<Brand>
}
