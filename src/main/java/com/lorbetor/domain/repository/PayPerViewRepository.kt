/*
 * Loads one page of pay-per-view content, which may be null, with a Boolean flag.
 */
package com.lorbetor.domain.repository

import unnamed.DomainContent

interface PayPerViewRepository {

	suspend fun getPpvContent(page: Int): Result<Pair<DomainContent?, Boolean>>
}
