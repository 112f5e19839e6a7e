/*
 * Loads left menu items and maps a ContentType to a screen object typed Any.
 */
package com.lorbetor.domain.repository

import unnamed.ContentType
import unnamed.LeftMenuItem

interface LeftMenuRepository {

	suspend fun getLeftMenu(): Result<List<LeftMenuItem>>

	fun getScreenByMenuOptions(menu: ContentType): Result<Any>
}
