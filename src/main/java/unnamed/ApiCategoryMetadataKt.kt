/*
 * Converts an API category record to CategoryMetadata, with a null category becoming an empty
 * string.
 */
package unnamed

import remote.models.ApiCategoryMetadata

fun ApiCategoryMetadata.toCategory(): CategoryMetadata = CategoryMetadata(this.category.orEmpty())
