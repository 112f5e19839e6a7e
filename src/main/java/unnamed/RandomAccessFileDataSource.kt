/*
 * Serves reads from a RandomAccessFile for the FileDataSource base type. Each method is
 * synchronized, so the seek and the reads of one call cannot be interleaved with another call on
 * the same file.
 */
package unnamed

import java.io.IOException
import java.io.RandomAccessFile

class RandomAccessFileDataSource(
    readWrite: Boolean,
    private val randomAccessFile: RandomAccessFile
) : FileDataSource(readWrite) {
    @Throws(IOException::class)
    @Synchronized
    override fun close() {
        this.randomAccessFile.close()
    }

    @Throws(IOException::class)
    @Synchronized
    override fun getSize(): Long {
        return this.randomAccessFile.length()
    }

    @Throws(IOException::class)
    @Synchronized
    override fun readAt(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int {
        this.randomAccessFile.seek(fileOffset)
        var bytesRead = 0
        // Reads until byteCount bytes are read or the end of the file is reached.
        while (bytesRead < byteCount) {
            val read = this.randomAccessFile.read(array, arrayOffset + bytesRead, byteCount - bytesRead)
            // For example, asking for 100 bytes with only 40 left returns 40. The method returns
            // -1 only when the end is hit before any byte was read.
            if (read != -1) {
                bytesRead += read
            } else if (bytesRead == 0) {
                return -1
            } else {
                return bytesRead
            }
        }
        return bytesRead
    }
}
