/*
 * Implements file moves and metadata lookups on java.nio.file, converting each path with n() and
 * translating NIO results into the exceptions and nullable values that the overridden methods
 * return.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

open class NioFileSystem : tq2() {

    override fun atomicMove(source: e14, target: e14) {
        // Requests an atomic move that may replace the target. A missing file surfaces as
        // FileNotFoundException, and an UnsupportedOperationException surfaces as an IOException.
        try {
            Files.move(source.n(), target.n(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
        } catch (e: NoSuchFileException) {
            throw FileNotFoundException(e.message)
        } catch (e: UnsupportedOperationException) {
            throw IOException("atomic move not supported")
        }
    }

    override fun metadataOrNull(path: e14) = toMetadata(path.n())

    override fun toString() = "NioSystemFileSystem"

    fun toMetadata(nioPath: Path): qt1? {
        val attributes = try {
            // NOFOLLOW_LINKS makes a symlink describe itself, so its target can be read below. Any
            // FileSystemException, such as a missing path, yields null.
            Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (e: FileSystemException) {
            return null
        }
        val symlinkTarget = if (attributes.isSymbolicLink) Files.readSymbolicLink(nioPath) else null
        return qt1(
            isRegularFile = attributes.isRegularFile,
            isDirectory = attributes.isDirectory,
            symlinkTarget = with(e14) { symlinkTarget?.toOkioPath() },
            size = attributes.size(),
            createdAtMillis = attributes.creationTime()?.toMillisOrNull(),
            lastModifiedAtMillis = attributes.lastModifiedTime()?.toMillisOrNull(),
            lastAccessedAtMillis = attributes.lastAccessTime()?.toMillisOrNull(),
        )
    }

    private fun FileTime.toMillisOrNull(): Long? {
        val millis = toMillis()
        // A zero timestamp is treated as absent, so the matching metadata field becomes null.
        return if (millis == 0L) {
            null
        } else {
            millis
        }
    }

}
