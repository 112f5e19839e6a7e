/*
 * Adapts a Sling SB data source to media3's DataSource, so the player pulls TS bytes from it
 * through read. The source can hold fewer bytes than a read asks for. When that happens, the short
 * data is kept in a fixed chunk buffer tracked by pendingLength and served on later reads, alone
 * or together with fresh source bytes. When a read fetches the next TS data, it passes the
 * player's buffered duration to the source. Every read also tells the load control whether bytes
 * remain.
 */
package com.lorbetor.uiLogic.videoPlayer.airtv

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import com.renvito.slingPlayer.slingClient.SlingClient
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.ISBV2DataSource
import kotlin.math.min

@SuppressLint("LogNotTimber")
class AirTvDataSource(
    private val bufferPositionProvider: BufferPositionProvider?,
    private val loadControl: ILoadControl?,
) : DataSource {

    interface BufferPositionProvider {
        fun getBufferedDiff(): Long
    }

    interface ILoadControl {
        fun setContinueLoading(continueLoading: Boolean)
    }

    companion object

    private var dataSpec: DataSpec? = null
    private val sbDataSource: ISBV2DataSource = SlingClient.getSBDataSource()
    private var pendingLength = 0
    /**
     * Holds bytes read ahead of the caller; pendingLength counts the valid bytes at its start.
     */
    private val chunk = ByteArray(9400)

    override fun addTransferListener(transferListener: TransferListener) {}

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        // This only records the spec; the SB source is obtained once at construction and is not
        // opened here.
        return dataSpec.length
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        var ret = 0

        // When the stashed bytes exactly match the request, the whole chunk is handed over without
        // touching the source.
        if (pendingLength == readLength) {
            System.arraycopy(chunk, 0, buffer, offset, pendingLength)
            ret = pendingLength
            pendingLength = 0
            Log.d("SampleDataSource", "readLen(prevLen): $ret")
        } else {
            var length = sbDataSource.bytesRemaining

            if (length <= 0) {
                // The next TS data is fetched only once the current data is used up, passing the
                // buffered duration, or 0 when there is no provider.
                sbDataSource.getNextTsData(bufferPositionProvider?.getBufferedDiff() ?: 0)
                if (sbDataSource.length > 0) {
                    Log.d("SampleDataSource", "readLen(getNextTsData): ${sbDataSource.length}")
                }
                length = sbDataSource.bytesRemaining
            }

            // For example, when 100 bytes are available for a 300-byte read, they are added to the
            // chunk and this call returns 0.
            if (length in 1..<readLength) {
                // Less than requested is available: stash it in the chunk buffer
                val tempLen = min(length.toInt(), chunk.size - pendingLength)
                val temp = sbDataSource.read(chunk, pendingLength, tempLen)
                pendingLength += temp
                Log.d("SampleDataSource", "readLen(temp): $temp")
            } else if (!sbDataSource.isBuffering) {
                if (sbDataSource.isDiscontinuity) {
                    pendingLength = 0
                    // A discontinuity drops the stashed bytes and returns -1, media3's
                    // end-of-input result.
                    ret = -1
                    Log.d("SampleDataSource", "readLen(isDiscontinuity): ${sbDataSource.length}")
                } else {
                    when {
                        pendingLength > readLength -> {
                            System.arraycopy(chunk, 0, buffer, offset, readLength)
                            // For example, with 300 bytes stashed for a 200-byte read, 200 go out
                            // and the other 100 move to the front.
                            System.arraycopy(
                                chunk, readLength, chunk, 0, pendingLength - readLength
                            )
                            pendingLength -= readLength
                            ret = readLength
                            Log.d("SampleDataSource", "readLen(temp): $ret")
                        }

                        pendingLength > 0 -> {
                            System.arraycopy(chunk, 0, buffer, offset, pendingLength)
                            ret = pendingLength
                            // Equal counts were handled at the top, so here the stash is smaller;
                            // for example, 100 stashed for 250 requested gives those 100 plus up
                            // to 150 from the source.
                            ret += sbDataSource.read(
                                buffer, offset + pendingLength, readLength - pendingLength
                            )
                            pendingLength = 0
                            Log.d("SampleDataSource", "readLen(temp+TsData): $ret")
                        }

                        else -> {
                            ret = sbDataSource.read(buffer, offset, readLength)
                            Log.d("SampleDataSource", "readLen(TsData): $ret")
                        }
                    }
                }
            }
        }

        val keepLoading = sbDataSource.bytesRemaining > 0L
        // This runs after every read, including reads that returned 0 while the source was
        // buffering.
        loadControl?.setContinueLoading(keepLoading)

        return ret
    }

    override fun getResponseHeaders() = emptyMap<String, List<String>>()

    override fun getUri() = dataSpec?.uri

    override fun close() {
        sbDataSource.close()
    }

}
