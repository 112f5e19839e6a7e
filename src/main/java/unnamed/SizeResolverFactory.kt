/*
 * Wraps a fixed Size in a SizeResolver; Java callers see create.
 */
package unnamed

import coil.size.Size
import coil.size.SizeResolver
import kotlin.jvm.JvmName

@JvmName("create")
fun SizeResolver(size: Size): SizeResolver = SizeResolverImpl(size)
