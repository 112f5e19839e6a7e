/*
 * Buffers incoming HLS media segments and serves them back out, either to a local HTTP consumer as
 * a generated playlist plus segment bytes, or to a native player through JNI. In queue modes,
 * newTs copies each segment's bytes into a shared circular buffer and queues a descriptor in
 * _TsArray. getm3u8 and getsegment then merge queued descriptors into playlist entries, and the
 * writeTsStream methods move the matching bytes out of the ring. Every path that drops a
 * descriptor also skips its bytes in the ring, so queue order and ring read position stay in step.
 * flushPlayer, getm3u8MainPlaylist and the _flushContent flag coordinate resets across the
 * producer and consumer threads.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngineConstants;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Receives newM3u8 and newTs callbacks from the data source and answers the consumer's getm3u8,
 * getsegment, getm3u8MainPlaylist and write requests against the same buffered state.
 */
class SBHLSDataSourceHandler implements SBHLSDataSource.SBHLSDataSourceListener {


    public static final String _TAG = "HLSDataSourceHandler";
    
    private static final String STREAMING_HLS_CONTENT = "content";
    private static final String STREAMING_ANDROID_HTTP = "android-streaming";
    private static final String STREAMING_ANDROID_HLS_DURATION = "min-segment-duration";
    private static final String STREAMING_ANDROID_ENABLE_LOGGER = "logging-enable";
    private static final String STREAMING_APPLE_HTTP = "applehttp";
    private static final String STREAMING_APPLE_HLS_DURATION = "segment-duration";
    private static final String STREAMING_APPLE_HLS_BITRATE = "max-video-bitrate";

    /**
     * Used in the constructor to scale the per-second size (bitrate / 8 +
     * CONSTANT_AUDIO_EXTRA_BYTES) into the byte size of the ring buffer.
     */
    public static final int CONSTANT_ONE_KILOBYTE = 1024;
    public static final int CONSTANT_AUDIO_EXTRA_BYTES = 350;
    /**
     * Default for both the generated target duration and the queue level at which optimizing ends,
     * unless the min-segment-duration setting replaces them.
     */
    public static final int ANDROID_M3U8_WORKING_MIN_SEGMENT_SIZE = 4;
    
    /**
     * Descriptors of buffered segments in arrival order; each one with a positive _DataLength
     * stands for that many bytes next in _streamBuffer, and empty entries mark discontinuities.
     */
    private ArrayBlockingQueue<SBMediaFile> _TsArray = null;
    private SBMediaFile _MainPlaylist = null;
    private eFileType _FileType = eFileType.eTypeNone;
    /**
     * Source segment duration from the applehttp segment-duration setting; getCustomTs compares it
     * with the merge factor to choose between merging entries and taking one directly.
     */
    private int _segmentDuration = 1;
    /**
     * Capacity of _TsArray; newTs blocks in put once this many descriptors are waiting.
     */
    private int _TsQueueSize = ANDROID_M3U8_WORKING_MIN_SEGMENT_SIZE;
    private SBHLSPlayerListener _Listener;
    /**
     * Queue length at which addToTsArray reports optimizing end; also the divisor for
     * getOptimizationLevel's percentage.
     */
    private int _OptimizingSize = ANDROID_M3U8_WORKING_MIN_SEGMENT_SIZE;
    /**
     * Set by the long-running writeTsStream once it has sent a segment; while set, newTs in TS
     * mode writes straight to it instead of queuing.
     */
    private OutputStream _TsOutputStream = null;
    /**
     * Media sequence number of the next generated playlist; it rises by _CustomM3u8SegmentCount
     * per playlist and is reset to 0 by getm3u8MainPlaylist.
     */
    private int _CustomM3u8SegmentNo = 0;
    private int _CustomM3u8SegmentDuration = ANDROID_M3U8_WORKING_MIN_SEGMENT_SIZE;
    private int _CustomM3u8SegmentCount = 1;
    /**
     * How many queued source entries are merged into one playlist entry; for example a min
     * duration of 10 and a segment duration of 2 give 10 / 2 = 5.
     */
    private int _CustomM3u8SegmentConverter = 1;
    /**
     * True from a buffering start until writeTsStream(OutputStream, SBMediaFile) has sent a
     * segment; while true, getCustomM3U8 adds discontinuity tags and drops flagged segments whose
     * bytes are in the ring.
     */
    private boolean _flushInProgress = false;
    public static final int CUSTOM_TS_QUEUE_BUFFER_SIZE = 1;
    private int _CustomTsQueueSize = CUSTOM_TS_QUEUE_BUFFER_SIZE;
    private SBMediaFile _customM3u8 = null;
    private static final String M3U8_CUSTOM_EXT = "#EXTM3U";
    private static final String M3U8_CUSTOM_EXT_DURATION = "#EXT-X-TARGETDURATION:";
    private static final String M3U8_CUSTOM_EXT_SEQUENCE = "#EXT-X-MEDIA-SEQUENCE:";
    private static final String M3U8_CUSTOM_EXT_ALLOWCACHE = "#EXT-X-ALLOW-CACHE:NO";
    private static final String M3U8_CUSTOM_EXT_INF_1 = "#EXTINF:";
    private static final String M3U8_CUSTOM_EXT_INF_2 = ", no desc";
    private static final String M3U8_CUSTOM_EXT_SEGMENT_1 = "Segment";
    private static final String M3U8_CUSTOM_EXT_SEGMENT_2 = ".ts";
    private static final String M3U8_CUSTOM_EXT_DISCONTINUITY = "#EXT-X-DISCONTINUITY";
    /**
     * Static, so one ring is shared by all instances; the constructor reuses it when it is large
     * enough and clear() only empties it.
     */
    private static volatile SBCircularBuffer _streamBuffer;
    private byte[] _secretKey = null;
    private String _encryptKey = null;
    private String _password = null;
    /**
     * Passed with _password to JNIGetSecretKey when a segment names an encryption key URI.
     */
    private short _sessionId = 0;
    /**
     * Entries listed in the playlist most recently built; capacity is _CustomM3u8SegmentCount, so
     * getm3u8 drains it before building the next playlist.
     */
    private ArrayBlockingQueue<SBMediaFile> _CustomTsArray = null;
    /**
     * True after newTs accepts an empty or discontinuity segment, so a second such segment in a
     * row is dropped.
     */
    private boolean _LastSegmentWasDiscontinuity = false;
    /**
     * Asks the next generated playlist to open with a discontinuity tag, for example after a
     * flagged last entry or after a flush has discarded marker entries.
     */
    private boolean _WriteDiscontinuityNext = false;
    /**
     * Deferred flush request set by flushPlayer while a segment is being served; getm3u8 and
     * writeTsStream(OutputStream, SBMediaFile) apply it.
     */
    private boolean _flushContent = false;
    /**
     * Volatile because the producer thread reads it in flushPlayer while the consumer's requests
     * change it.
     */
    private volatile eM3u8State _M3u8State = eM3u8State.eStateNone;

    /**
     * Records the consumer's last request: none after a main playlist request, M3u8 after a
     * playlist, Ts while a segment is being served, Waiting after the last listed segment has gone
     * out.
     */
    public enum eM3u8State
    {
        eStateNone,
        eStateWaiting,
        eStateM3u8,
        eStateTs
    }

    /**
     * Chooses the buffering path: eNativeType feeds the JNI player; every other value uses the
     * queues and ring buffer, with eM3u8Type also caching the main playlist and enabling
     * flushPlayer.
     */
    public enum eFileType
    {
        eTypeNone,
        eTsType,
        eM3u8Type,
        eNativeType
    }

    /**
     * Reads three content settings and sizes the queues and buffer from them; in native mode the
     * JNI side is initialized instead of creating queues.
     */
    public SBHLSDataSourceHandler(SBHLSPlayerListener aListener, eFileType aType)
    {
        _Listener = aListener;
        _FileType = aType;
        SpmEngine aPlayerEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();
        int customM3u8SegmentOptimizationSize = 0;
        // A missing or empty setting keeps the default of 4 for both the target duration and
        // _OptimizingSize.
        String customM3u8SegmentDuration = aPlayerEngineInstance.GetConfigParam(STREAMING_ANDROID_HTTP,STREAMING_ANDROID_HLS_DURATION, STREAMING_HLS_CONTENT );
        if ( (customM3u8SegmentDuration != null) && (customM3u8SegmentDuration.length() > 0) )
        {
            // The leading digits are parsed, so "10" yields 10; with no leading digits the
            // default stays.
            _CustomM3u8SegmentDuration = SBHLSDataSource.parseLeadingInt(customM3u8SegmentDuration, _CustomM3u8SegmentDuration);
            _OptimizingSize = _CustomM3u8SegmentDuration;
        }
        // Only the leading digits are used, as with the duration above.
        customM3u8SegmentDuration = aPlayerEngineInstance.GetConfigParam(STREAMING_APPLE_HTTP,STREAMING_APPLE_HLS_DURATION, STREAMING_HLS_CONTENT );
        if ( (customM3u8SegmentDuration != null) && (customM3u8SegmentDuration.length() > 0) )
        {
            _segmentDuration = SBHLSDataSource.parseLeadingInt(customM3u8SegmentDuration, _segmentDuration);
        }
        int videoBitrate = 0;
        String hlsVideoBitrate = aPlayerEngineInstance.GetConfigParam(STREAMING_APPLE_HTTP,STREAMING_APPLE_HLS_BITRATE, STREAMING_HLS_CONTENT);

        if ((hlsVideoBitrate != null) && (hlsVideoBitrate.length() > 0)) {
            // Unlike the durations, the whole string is parsed, so a value with extra characters
            // throws NumberFormatException out of the constructor.
            videoBitrate = Integer.parseInt(hlsVideoBitrate);
        }
        // Integer division; with the defaults of 4 and 1 the converter is 4, and a segment
        // duration larger than the min duration gives 0.
        if ( _segmentDuration != 0 )
        {
            _CustomM3u8SegmentConverter = _CustomM3u8SegmentDuration / _segmentDuration;
        }
        int customTsBufferSize = 0;
        if ( eFileType.eM3u8Type == aType )
        {
            // With one entry per playlist and duration 4 the queue holds 1 * 4 * 2 = 8
            // descriptors; the ring gets room for the queue plus one playlist: at bitrate 2000,
            // 2000 / 8 + 350 = 600, so 8 * 600 * 1024 + 1 * 4 * 600 * 1024 = 7,372,800 bytes.
            _TsQueueSize = _CustomM3u8SegmentCount * _CustomM3u8SegmentDuration * 2;
            int usefullBufferSize = (videoBitrate / 8) + CONSTANT_AUDIO_EXTRA_BYTES;
            int optimizationBufferSize = _TsQueueSize * usefullBufferSize * CONSTANT_ONE_KILOBYTE;
            customTsBufferSize = _CustomM3u8SegmentCount * _CustomM3u8SegmentDuration * usefullBufferSize * CONSTANT_ONE_KILOBYTE;
            customM3u8SegmentOptimizationSize = optimizationBufferSize;
        }
        else if ( eFileType.eNativeType == aType )
        {
            // The native player reports level through JNIgetBufferLevel, and here the optimizing
            // threshold is a fixed 2.
            _OptimizingSize = 2;
            _TsQueueSize = _CustomM3u8SegmentDuration;
            int usefullBufferSize = (videoBitrate / 8) + CONSTANT_AUDIO_EXTRA_BYTES;
            customTsBufferSize = usefullBufferSize * _TsQueueSize * CONSTANT_ONE_KILOBYTE;
            // The -1 is added to the buffer size below; only M3u8 mode adds a second block for
            // optimization.
            customM3u8SegmentOptimizationSize = -1;
        }
        else
        {
            _TsQueueSize = _CustomM3u8SegmentDuration;
            int usefullBufferSize = (videoBitrate / 8) + CONSTANT_AUDIO_EXTRA_BYTES;
            customTsBufferSize = usefullBufferSize * _TsQueueSize * CONSTANT_ONE_KILOBYTE; // incoming TS
            customM3u8SegmentOptimizationSize = -1;
        }
        if ( eFileType.eNativeType != aType )
        {
            // Exactly one generated playlist's entries can wait in _CustomTsArray at a time.
            _CustomTsQueueSize = _CustomM3u8SegmentCount;
            // ArrayBlockingQueue rejects a capacity below 1, so in queue modes the configured
            // duration must not be 0.
            _TsArray = new ArrayBlockingQueue<SBMediaFile>(_TsQueueSize);
            _CustomTsArray = new ArrayBlockingQueue<SBMediaFile>(_CustomTsQueueSize);
            int bufferSize = customTsBufferSize + customM3u8SegmentOptimizationSize;
            // Reusing the static ring keeps its larger allocation; clear discards any bytes left
            // by an earlier instance, since the new queues are empty and would fall out of step
            // with them.
            if (( _streamBuffer != null ) && ( bufferSize <= _streamBuffer.getSize() ) )
            {
                _streamBuffer.clear();
            }
            else
            {
                if ( _streamBuffer != null )
                {
                    _streamBuffer.cleanDestroy();
                }
                _streamBuffer = null;
                _streamBuffer = new SBCircularBuffer( bufferSize );
            }
        }
        else
        {
            // Only a first character of 1 enables native logging, so "1" and "10" enable it while
            // "2" or "true" leave it off.
            String nativeCfgValue = aPlayerEngineInstance.GetConfigParam(STREAMING_ANDROID_HTTP, STREAMING_ANDROID_ENABLE_LOGGER, STREAMING_HLS_CONTENT);
            boolean isEnabled = false;

            if ((nativeCfgValue != null) && (nativeCfgValue.length() > 0) && Character.isDigit(nativeCfgValue.charAt(0))) {
                int valInt = Integer.parseInt(nativeCfgValue.substring(0, 1));
                isEnabled = !(valInt!=1);
            }

            JNIenableLogger(isEnabled);
            int bufferSize = customTsBufferSize + customM3u8SegmentOptimizationSize;
            SpmLogger.LOGString_Error(_TAG, "JNIinitialize: " + bufferSize);
            JNIinitialize(bufferSize);
        }
    }

    /**
     * Stores the credentials used by the native path when it asks JNIGetSecretKey for a segment
     * key; call before segments with a key URI arrive.
     */
    public void setPassword(String aPassword, short aSessionId )
    {
        SpmLogger.LOGString(_TAG,  "setPassword: " + aSessionId);
        _password = aPassword;
        _sessionId = aSessionId;
    }

    // every call of getCustomM3U8 will end fine or will end by exception
    // 1) fine and with valid MediaFile
    // 2) by InterruptedException
    private SBMediaFile getCustomM3U8(int aSequence)
            throws InterruptedException
    {
        SpmLogger.LOGString(_TAG, "getCustomM3U8++");
        int iCount;
        boolean disAdded = false;
        String valueBuf;
        // The playlist is written to memory and returned as an SBMediaFile whose _Discontinuity
        // says whether any discontinuity tag was written.
        ByteArrayOutputStream output = new ByteArrayOutputStream( );
        try
        {
            OutputStreamWriter writer = new OutputStreamWriter(output);
            BufferedWriter bwriter = new BufferedWriter(writer);
            bwriter.write(M3U8_CUSTOM_EXT);
            bwriter.newLine();
            valueBuf = M3U8_CUSTOM_EXT_DURATION + _CustomM3u8SegmentDuration;
            bwriter.write(valueBuf);
            bwriter.newLine();
            valueBuf = M3U8_CUSTOM_EXT_SEQUENCE + aSequence;
            bwriter.write(valueBuf);
            bwriter.newLine();
            bwriter.write(M3U8_CUSTOM_EXT_ALLOWCACHE);
            bwriter.newLine();
            // firstEntry is true when no segment line has been written since the start of the
            // playlist or the last discontinuity tag, which stops two discontinuity tags being
            // written in a row.
            boolean firstEntry = false;
            if ( 0 == aSequence)
            {
                firstEntry = true;
            }
            if (( !firstEntry ) && ( _WriteDiscontinuityNext ))
            {
                disAdded = true;
                SpmLogger.LOGString_Error( "","aMediaFile._DataLength customTs = _WriteDiscontinuityNext");
                bwriter.write(M3U8_CUSTOM_EXT_DISCONTINUITY);
                bwriter.newLine();
                firstEntry = true;
            }
            // Each pass fills one playlist slot; the branches that end in iCount-- consume a
            // queued entry without filling the slot, so the loop takes further entries until
            // enough real segments are listed.
            for ( iCount = 0; iCount < _CustomM3u8SegmentCount; iCount++ )
            {
                // Blocks on _TsArray until at least one entry is available; a null result only
                // comes when nothing was taken, and it ends the playlist with
                // InterruptedException.
                SBMediaFile aMediaFile = getCustomTs( _CustomM3u8SegmentConverter, false );
                // return m3u8 to http thread
                if ( null == aMediaFile )
                {
                    SpmLogger.LOGString_Error(_TAG, "getCustomM3U8 InterruptedException++");
                    throw new InterruptedException();
                }
                // Entered for a segment that carries data, or for any entry not flagged as a
                // discontinuity; a flagged entry with no data goes to the final else and only adds
                // a tag.
                if ( ((null != aMediaFile._DataBuffer) && (aMediaFile._SegmentDuration > 0) && (aMediaFile._DataLength > 0)) || (!aMediaFile._Discontinuity) )
                {
                    // The skip branch is taken only when all of these fail: not the first
                    // playlist, a flush in progress, a flagged segment, and a positive length that
                    // the ring actually holds.
                    if (( 0 == _CustomM3u8SegmentNo ) || (!_flushInProgress ) || (!aMediaFile._Discontinuity) || (aMediaFile._DataLength <= 0) || (aMediaFile._DataLength > _streamBuffer.getAvailable()) )
                    {
                        // While a flush is in progress, the first segment listed after the start
                        // of a later playlist is preceded by a discontinuity tag.
                        if (( 0 != _CustomM3u8SegmentNo ) && ( _flushInProgress ) && ( !firstEntry ))
                        {
                            SpmLogger.LOGString( "","aMediaFile._DataLength _flushInProgress...");
                            bwriter.write(M3U8_CUSTOM_EXT_DISCONTINUITY);
                            bwriter.newLine();
                            disAdded = true;
                        }
                        SpmLogger.LOGString_Error( "","aMediaFile._DataLength customTs = " + aMediaFile._DataLength);
                        // Blocks while the previous playlist's entry is still queued; getm3u8
                        // drains _CustomTsArray before calling this, so with one slot it does not
                        // block there.
                        _CustomTsArray.put(aMediaFile);
                        valueBuf = M3U8_CUSTOM_EXT_INF_1 + aMediaFile._SegmentDuration + M3U8_CUSTOM_EXT_INF_2;
                        bwriter.write(valueBuf);
                        bwriter.newLine();
                        // Segment names follow the media sequence, for example sequence 12 with
                        // one slot gives Segment12.ts; getsegment matches requests against the
                        // queued entries' own names.
                        bwriter.write(M3U8_CUSTOM_EXT_SEGMENT_1 + (aSequence+iCount) + M3U8_CUSTOM_EXT_SEGMENT_2);
                        bwriter.newLine();
                        if ( aMediaFile._Discontinuity )
                        {
                            // A flagged segment in the final slot cannot be followed by a tag in
                            // this playlist, so the next playlist is asked to begin with one.
                            if ((_CustomM3u8SegmentCount-1) == iCount )
                            {
                                _WriteDiscontinuityNext = true;
                            }
                            bwriter.write(M3U8_CUSTOM_EXT_DISCONTINUITY);
                            bwriter.newLine();
                            disAdded = true;
                            firstEntry = true;
                        }
                        else
                        {
                            _WriteDiscontinuityNext = false;
                            firstEntry = false;
                        }
                    }
                    else
                    {
                        // segment with discontinuity while flushing
                        SpmLogger.LOGString( "","aMediaFile._DataLength _flushInProgress skip...");
                        // Dropping a descriptor without skipping its bytes would shift every later
                        // segment read from the ring.
                        _streamBuffer.getInputStream().skip(aMediaFile._DataLength);
                        if ( !firstEntry )
                        {
                            bwriter.write(M3U8_CUSTOM_EXT_DISCONTINUITY);
                            bwriter.newLine();
                            disAdded = true;
                            firstEntry = true;
                        }
                        // next segment
                        iCount--;
                    }
                }
                else
                {
                    // empty segment marking a discontinuity
                    if ( !firstEntry )
                    {
                        disAdded = true;
                        bwriter.write(M3U8_CUSTOM_EXT_DISCONTINUITY);
                        bwriter.newLine();
                        firstEntry = true;
                    }
                    // next segment
                    iCount--;
                }
            }
            bwriter.flush();
            bwriter.close();
        }
        catch (IOException e)
        {
            // no hope
            e.printStackTrace();
        }
        SBMediaFile aFile = null;
        // Empty output means nothing reached the byte stream, so the caller gets null.
        if ( output.size() > 0 )
        {
            aFile = new SBMediaFile( output.toByteArray(), output.size() );
            aFile._Discontinuity = disAdded;
        }
        SpmLogger.LOGString(_TAG, "getCustomM3U8--");
        return aFile;

    }

    // function can end by InterruptedException
    private SBMediaFile getCustomTs( int aMaxSize, boolean aCheckDis )
            throws InterruptedException
    {
        SpmLogger.LOGString(_TAG, "getCustomTs++");
        int durationTime = 0;
        SBMediaFile customTs = null;
        // When the merge factor differs from the source duration, up to aMaxSize entries are
        // merged into one descriptor over the ring; when they match, a single queued entry is
        // returned as it is.
        if ( _segmentDuration != aMaxSize )
        {
            int bytesRead = 0;
            boolean discontinuityFound = false;
            try {
                if ( null != _TsArray )
                {
                    // number of segments joined so far
                    int i = 0;
                    // take blocks until the producer queues an entry, so this loop waits for data
                    // and ends early only at a discontinuity or through an interrupt.
                    while ( i < aMaxSize )
                    {
                        SpmLogger.LOGString(_TAG, "getCustomTs 1");
                        // ArrayBlockingQueue never returns null from take, so the null check never
                        // continues the loop.
                        customTs = _TsArray.take();
                        if ( customTs == null )
                        {
                            continue;
                        }
                        SpmLogger.LOGString(_TAG, "getCustomTs 2");
                        // Bytes of consecutive normal entries are contiguous in the ring, so their
                        // lengths simply add up; for example three entries of 100, 200 and 300
                        // give 600.
                        if ( !customTs._Discontinuity )
                        {
                            bytesRead += customTs._DataLength;
                            i++;
                            continue;
                        }
                        discontinuityFound = true;
                        if ( aCheckDis )
                        {
                            if (bytesRead > 0 )
                            {
                                SpmLogger.LOGString(_TAG, "getCustomTs 3");
                                // With aCheckDis, the data gathered before the discontinuity is
                                // dropped from the ring and the count restarts; with false, as
                                // every shown caller passes, the gathered data is returned
                                // flagged.
                                _streamBuffer.getInputStream().skip(bytesRead);
                                SpmLogger.LOGString(_TAG, "getCustomTs 4");
                                bytesRead = 0;
                            }
                            i = 0;
                        }
                        break;
                    }
                    // The merged entry's duration is the number of entries joined, not the sum of
                    // their own durations.
                    durationTime = i;
                    // If the ring holds fewer bytes than were counted, only the last taken entry's
                    // length and duration are reported.
                    if ((_streamBuffer.getAvailable() < bytesRead)&&( customTs != null ))
                    {
                        bytesRead = customTs._DataLength;
                        durationTime = customTs._SegmentDuration;
                    }
                }
            }
            catch (InterruptedException ie)
            {
                throw ie;
            }
            catch (IOException ioe)
            {
                // no hope
                throw new InterruptedException();
            }
            catch (IllegalArgumentException iae)
            {
                throw new InterruptedException();
            }
            // When no bytes were counted, the last taken entry is returned unchanged, for example
            // a discontinuity marker met first.
            if (bytesRead > 0 )
            {
                customTs = new SBMediaFile( _streamBuffer._buffer, bytesRead );
                customTs._SegmentDuration = durationTime;
                customTs._Discontinuity = discontinuityFound;
            }
        }
        else
        {
            if ( null != _TsArray )
            {
                customTs = _TsArray.take();
            }
        }
        SpmLogger.LOGString(_TAG, "getCustomTs--");
        return customTs;
    }

    // Generating Data Source related messages
    private void onBuffering( boolean aStart )
    {
        // The if on the next lines is its only body, so with no listener neither event is sent.
        if (_Listener != null)
        if ( aStart )
        {
            _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eDataSourceOptimizingStart);
        }
        else
        {
            _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eDataSourceOptimizingEnd);
        }
    }

    //JNI functions
    private native boolean JNIenqueueBuffer(byte[] data,
                                            int size,
                                            byte[] encrypt, int encryptSize,
                                            byte[] iv, int ivSize );

    /**
     * Called once from the constructor in native mode with the computed buffer size.
     */
    private native boolean JNIinitialize( int aBufferSize );

    /**
     * Reported by getOptimizationLevel in native mode, when there are no queues.
     */
    private native int JNIgetBufferLevel( );

    /**
     * Used only when the engine's HLS encryption scheme is not NvAES; the result is cached with
     * its key URI in newTs.
     */
    private native byte[] JNIGetSecretKey( String aKeyFile, String aToken, short aUid );

    /**
     * Called from clear() in native mode only.
     */
    private native void JNIshutDown();

    /**
     * Called from the constructor in native mode, with true only when the logging setting begins
     * with 1.
     */
    private native void JNIenableLogger( boolean aEnabled );
    // JNI end

    public SBMediaFile CreateCopy(SBMediaFile aFile)
    {
        // Media entries that are flagged or empty, or have no duration, become a bare
        // discontinuity marker; main playlists are copied even when empty.
        if (( false == aFile._MainPlaylist )
                &&
                (aFile._Discontinuity
                ||
                (null == aFile._DataBuffer)
                ||
                (0 == aFile._DataLength)
                ||
                (0 == aFile._SegmentDuration))
                )
        {
            SBMediaFile newFile = new SBMediaFile(null, 0);
            newFile._Discontinuity = true;
            return newFile;
        }

        // The whole source array is copied so that the cached copy does not share the data
        // source's array.
        ByteArrayOutputStream output = new ByteArrayOutputStream( aFile._DataLength );
        try {

            output.write(aFile._DataBuffer);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The stored length is the source's _DataLength.
        SBMediaFile newFile = new SBMediaFile( output.toByteArray(), aFile._DataLength );
        newFile._MainPlaylist = aFile._MainPlaylist;
        newFile._SegmentName = aFile._SegmentName;
        newFile._SegmentDuration = aFile._SegmentDuration;
        return newFile;

    }

    /**
     * Writes a segment's bytes into the shared ring and returns a descriptor of the same length;
     * null means the segment was not buffered at all.
     */
    public SBMediaFile CopyToBuffer(SBMediaFile aFile)
    {
        // Returning null here makes addToTsArray queue nothing for this segment.
        if ( null == _streamBuffer )
        {
            return null;
        }
        else if ( null == aFile )
        {
            return null;
        }
        else if (( false == aFile._MainPlaylist )
            && ( (aFile._Discontinuity)
                ||
                (null == aFile._DataBuffer)
                ||
                (0 == aFile._DataLength)
                ||
                (0 == aFile._SegmentDuration))
                )
        {
            SBMediaFile newFile = new SBMediaFile(null, 0);
            newFile._Discontinuity = true;
            return newFile;
        }
        try {
            // Only the first _DataLength bytes are written; the returned descriptor records no
            // position, so readers rely on queue order matching write order.
            _streamBuffer.getOutputStream().write(aFile._DataBuffer, 0, aFile._DataLength);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // _DataBuffer points at the whole ring array, so only _DataLength is meaningful to
        // readers.
        SBMediaFile newFile = new SBMediaFile( _streamBuffer._buffer, aFile._DataLength );
        newFile._MainPlaylist = aFile._MainPlaylist;
        newFile._SegmentName = aFile._SegmentName;
        newFile._SegmentDuration = aFile._SegmentDuration;

        return newFile;
    }

    /**
     * Turns each pair of hex digits into one byte, for example "1F" into 0x1F; null or a string
     * shorter than two characters gives null.
     */
    public static byte[] hexToBytes(String hex) {
        if ( null == hex )
        {
            return null;
        }
        if ( hex.length() < 2 )
        {
            return null;
        }
        // With an odd length the last digit is ignored, so "0a1" yields one byte.
        byte[] bytes = new byte[hex.length() / 2];

        for (int i=0; i<bytes.length; i++)
        {
            // A non-hex pair throws NumberFormatException from Integer.parseInt.
            bytes[i] = (byte)Integer.parseInt(hex.substring(2*i, 2*i+2), 16);
        }
        return bytes;
    }

    /**
     * Empties both queues, skipping their bytes, then clears the ring and drops the cached
     * playlist so the next getm3u8 builds a fresh one.
     */
    private void flushContent( )
    {
        SpmLogger.LOGString(_TAG, "aMediaFile flushContent++");
        flushCustomTsArray( );
        flushTsArray( );
        // The ring is cleared even when both queue drains above were skipped.
        if( _streamBuffer != null)
        _streamBuffer.clear();
        _customM3u8 = null;
        SpmLogger.LOGString(_TAG, "aMediaFile flushContent--");
    }

    /**
     * Drains playlist entries; entries with bytes are skipped in the ring, and a marker entry asks
     * the next playlist to start with a discontinuity tag.
     */
    private void flushCustomTsArray( )
    {
        if (( null != _CustomTsArray ) && ( _CustomTsArray.size() > 0 ) && ( null != _streamBuffer ))
        {
            while( null != _CustomTsArray )
            {
                SBMediaFile aMediaFile = _CustomTsArray.poll();
                if ( null == aMediaFile )
                {
                    break;
                }
                // now clearing everything
                try {
                    // Skip failures are only printed, so one failure does not stop the drain.
                    if (( null != _streamBuffer ) && ( aMediaFile._DataLength > 0 ))
                    {
                        _streamBuffer.getInputStream().skip(aMediaFile._DataLength);
                    }
                    else
                    {
                        _WriteDiscontinuityNext = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // poll has already emptied the queue; clear also covers entries added by the producer
            // during the drain.
            if ( _CustomTsArray != null )
            {
                _CustomTsArray.clear();
            }

        }
    }

    /**
     * Same drain as flushCustomTsArray, applied to the incoming segment queue.
     */
    private void flushTsArray( )
    {
        if (( null != _TsArray ) && ( _TsArray.size() > 0 ) && ( null != _streamBuffer ))
        {
            while( null != _TsArray )
            {
                SBMediaFile aMediaFile = _TsArray.poll();
                if ( null == aMediaFile )
                {
                    break;
                }
                // now clearing everything
                try {
                    if (( null != _streamBuffer ) && ( aMediaFile._DataLength > 0 ))
                    {
                        _streamBuffer.getInputStream().skip(aMediaFile._DataLength);
                    }
                    else
                    {
                        _WriteDiscontinuityNext = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if ( _TsArray != null )
            {
                _TsArray.clear();
            }
        }
    }

    /**
     * Sends the optimizing start event when a main playlist arrives, and in M3u8 mode keeps a
     * private copy of it for getm3u8MainPlaylist.
     */
    @Override
    public void newM3u8(SBMediaFile aMediaPlaylist)
    {
        if ((_Listener!=null)&&(aMediaPlaylist._MainPlaylist))
        {
            onBuffering( true );
        }

        // While the player is not playing, the playlist is not cached, though the event above has
        // already been sent.
        if ( SBHLSPlayer.isPlaying() )
        {
            switch ( _FileType )
            {
                case eM3u8Type:
                if ( aMediaPlaylist._MainPlaylist )
                {
                    _MainPlaylist = CreateCopy(aMediaPlaylist);
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * Called by the data source for each downloaded segment; in queue modes it buffers or writes
     * the segment, and in native mode it decrypts setup and enqueues it with JNI.
     */
    @Override
    public void newTs(SBMediaFile aMediaSegnment)
    {
        // Null segments and segments of exactly 940 or 944 bytes are dropped before any state
        // changes.
        if ( (aMediaSegnment == null) || ( 944 == aMediaSegnment._DataLength )
                ||( 940 == aMediaSegnment._DataLength ))
        {
            if ( aMediaSegnment != null )
            {
                SpmLogger.LOGString(_TAG, "aMediaFile._DataLength 940 = " + aMediaSegnment._DataLength);
            }
            else
            {
                SpmLogger.LOGString(_TAG, "aMediaFile is null");
            }
            return;
        }
        // Captured before the flag is updated, so it also marks the first real segment after a
        // discontinuity, which the native path below does not enqueue.
        boolean ignoreDueToPreviousAsZero = _LastSegmentWasDiscontinuity;
        // Null was already rejected above, so this tests only for no buffer, a discontinuity flag
        // or no length.
        if (( null == aMediaSegnment )
            ||
            (
            (null != aMediaSegnment)
            &&
            (
                (null == aMediaSegnment._DataBuffer)
                ||
                (aMediaSegnment._Discontinuity)
                ||
                (0 >= aMediaSegnment._DataLength)
            )
            ))
        {
            // Consecutive markers collapse into one.
            if (ignoreDueToPreviousAsZero)
            {
                SpmLogger.LOGString(_TAG, "aMediaFile._DataLength Dis = " + aMediaSegnment._DataLength);
                return;
            }
            _LastSegmentWasDiscontinuity = true;
        }
        else
        {
            _LastSegmentWasDiscontinuity = false;
        }
        SpmLogger.LOGString(_TAG, "aMediaFile._DataLength " + aMediaSegnment._SegmentName + " = " +  aMediaSegnment._DataLength);
        // Segments that arrive while the player is not playing are dropped, apart from the flag
        // updates above.
        if ( SBHLSPlayer.isPlaying() )
        {
            if ( _TsArray != null )
            {
                // TS mode with a live consumer stream: the segment bypasses the ring and is
                // written directly once the queue has drained.
                if  (
                        (_TsOutputStream != null)
                        &&
                        ( eFileType.eTsType == _FileType )
                    )
                {
                    try {
                        // Polls every 50 ms so queued bytes go out first; the wait ends early if
                        // writeTsStream drops the stream.
                        while (true)
                        {
                            if ((_TsOutputStream == null)
                                    ||
                                    (_TsArray.size() <= 0))
                            {
                                break;
                            }
                            Thread.sleep(50);
                        }
                        if ( _TsOutputStream != null )
                        {
                            // Flagged segments are not written to the stream.
                            if ( false == aMediaSegnment._Discontinuity )
                            {
                                SpmLogger.LOGString(_TAG, "mOutputStream.write = " + aMediaSegnment._SegmentName);
                                _TsOutputStream.write(aMediaSegnment._DataBuffer, 0, aMediaSegnment._DataLength);
                                _TsOutputStream.flush();
                            }
                        }
                        else
                        {
                            addToTsArray(aMediaSegnment);
                        }
                    }
                    catch (Exception e)
                    {
                        // Any failure of the direct write falls back to queuing, so the segment is
                        // sent later through the ring.
                        addToTsArray(aMediaSegnment);
                    }
                }
                else
                {
                    addToTsArray(aMediaSegnment);
                }
            }
            // native player
            else if ( eFileType.eNativeType == _FileType )
            {
                // Native mode has no queues; the segment goes to the native player, with key and
                // IV when the playlist named them.
                byte[] secretKey = null;
                boolean enqueueWorked;
                if ( null != aMediaSegnment._encryptURI )
                {
                    // The key is fetched only when none is cached or the key URI changed, so
                    // segments sharing a URI reuse it.
                    if (
                            ( null == _secretKey )
                                    ||
                                    ( null == _encryptKey )
                                    ||
                                    (!_encryptKey.equals(aMediaSegnment._encryptURI))
                            )
                    {
                        SpmStreamingEngine aPlayerEngineInstance = SpmStreamingEngine.getPlayerEngineInstance();

                        // NvAES keys come from the engine's clear key lookup; any other scheme
                        // asks the native side using the stored password and session id.
                        if (SpmStreamingEngineConstants.SpmHlsEncryptionScheme.SpmHlsEncryptionScheme_NvAES == aPlayerEngineInstance.getHLSEncryptionScheme())
                        {
                            SpmLogger.LOGString_Error(_TAG, "JNIGetSecretKey NV: " + aMediaSegnment._encryptURI + ", " + _sessionId);
                            _secretKey = aPlayerEngineInstance.getClearKey(aMediaSegnment._encryptURI);
                        }
                        else
                        {
                            SpmLogger.LOGString_Error(_TAG, "JNIGetSecretKey: " + aMediaSegnment._encryptURI + ", " + _sessionId);
                            _secretKey = JNIGetSecretKey(aMediaSegnment._encryptURI, _password, _sessionId);
                        }
                        // The URI is recorded even when the fetch returned null, so a null key is
                        // not requested again until the URI changes.
                        _encryptKey = aMediaSegnment._encryptURI;
                    }
                    if ( null != _secretKey )
                    {
                        secretKey = _secretKey;
                    }
                }
                byte[] ivSpec = null;
                if ( null != aMediaSegnment._encryptIV )
                {
                    // The IV arrives as a hex string and is converted to bytes; a string shorter
                    // than two characters gives no IV.
                    ivSpec = hexToBytes(aMediaSegnment._encryptIV);
                }
                SpmLogger.LOGString(_TAG,"JNIenqueueBuffer 1" );
                SpmLogger.LOGString(_TAG,"JNIenqueueBuffer 1 = " + aMediaSegnment._encryptIV + ", " + aMediaSegnment._DataLength );
                // The first real segment after a marker is not enqueued and counts as success, so
                // no retry follows.
                if (!ignoreDueToPreviousAsZero)
                {
                    enqueueWorked = JNIenqueueBuffer(aMediaSegnment._DataBuffer, aMediaSegnment._DataLength, _secretKey, (secretKey != null) ? secretKey.length : 0, ivSpec, (ivSpec != null) ? ivSpec.length : 0);
                }
                else
                {
                    SpmLogger.LOGString(_TAG, "JNIenqueueBuffer ignoring segment after discontinuity!!");
                    enqueueWorked = true;
                }

                // After a failed enqueue of a normal segment, an empty enqueue is sent and the
                // same segment is tried once more; the second result is not checked.
                if ((enqueueWorked==false)
                        &&
                        (_LastSegmentWasDiscontinuity == false))
                {
                    JNIenqueueBuffer( null, 0, null, 0, null, 0 );
                    JNIenqueueBuffer(aMediaSegnment._DataBuffer, aMediaSegnment._DataLength, _secretKey, (secretKey != null) ? secretKey.length : 0, ivSpec, (ivSpec != null) ? ivSpec.length : 0);
                }
                SpmLogger.LOGString(_TAG,"JNIenqueueBuffer 2" );
            }
        }
    }

    /**
     * Drops both queues and the direct output stream, so the long-running writeTsStream leaves its
     * loop on its next check; the static ring is emptied but kept for reuse.
     */
    public void clear()
    {
        if (_TsArray!= null)
        {
            _TsArray.clear();
        }
        _TsArray = null;
        if (_CustomTsArray!= null)
        {
            _CustomTsArray.clear();
        }
        _CustomTsArray = null;
        _TsOutputStream = null;
        // Clearing instead of destroying lets the next instance reuse the allocation.
        if( _streamBuffer != null)
        _streamBuffer.clear();
        if ( eFileType.eNativeType == _FileType )
        {
            JNIshutDown();
        }
    }

    /**
     * Serves the generated media playlist: entries from the previous playlist are discarded, and a
     * new playlist is built only when there is none cached or the queue holds enough entries for a
     * full one.
     */
    public SBMediaFile getm3u8()
    {
        SpmLogger.LOGString(_TAG, "getm3u8++");
        _M3u8State = eM3u8State.eStateM3u8;
        // Playlist requests have resumed, so request monitoring started by addToTsArray is
        // stopped.
        SBHLSPlayerRequestMonitor.getInstance().stopMonitoring();
        SBMediaFile aMediaFile = null;
        // Entries still waiting in _CustomTsArray were listed but not fetched; their bytes are
        // skipped so the ring stays aligned with _TsArray.
        if (( null != _CustomTsArray ) && ( _CustomTsArray.size() > 0 ))
        {
            try {
                int size = _CustomTsArray.size();
                int iCount;
                for( iCount = 0; iCount < size; iCount++ )
                {
                    // The last polled entry stays in aMediaFile, so a flagged leftover makes the
                    // next playlist start with a discontinuity tag.
                    aMediaFile = _CustomTsArray.poll();
                    if ( null != aMediaFile )
                    {
                        // now clearing everything
                        if (( aMediaFile._DataLength > 0 ) && ( aMediaFile._DataLength <= _streamBuffer.getAvailable() ))
                        {
                            _streamBuffer.getInputStream().skip(aMediaFile._DataLength);
                        }
                    }
                }
            } catch (Exception ie)
            {
            }
        }
        // With converter 4 and one slot, at least 4 queued entries are needed for a new playlist;
        // otherwise the cached one is returned again.
        if ( (_customM3u8 == null)
            || (( _CustomM3u8SegmentConverter * _CustomM3u8SegmentCount ) <= _TsArray.size()))
        {
            try {
                boolean recieveFlushContentFlag;
                // flushPlayer may set _flushContent while getCustomM3U8 is blocked waiting for
                // data; the playlist is then discarded and rebuilt after the flush.
                do {
                    SpmLogger.LOGString(_TAG, "getm3u8 1");
                    if ((aMediaFile != null) && (aMediaFile._Discontinuity))
                    {
                        _WriteDiscontinuityNext = true;
                    }
                    // A pending flush is applied before building, which also resets the cached
                    // playlist.
                    if ( _flushContent )
                    {
                        flushContent( );
                        _flushContent = false;
                    }
                    aMediaFile = getCustomM3U8(_CustomM3u8SegmentNo);
                    SpmLogger.LOGString(_TAG, "getm3u8 2");
                    recieveFlushContentFlag = _flushContent;
                }
                while( recieveFlushContentFlag );
                // Advanced only after a successful build; an interrupt leaves the sequence number
                // unchanged.
                _CustomM3u8SegmentNo += _CustomM3u8SegmentCount;
            } catch (InterruptedException ie)
            {
                aMediaFile = null;
                // The interrupt status is restored so the serving thread can see it; the cached
                // playlist becomes null.
                Thread.currentThread().interrupt();
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
            _customM3u8 = aMediaFile;

        }
        SpmLogger.LOGString(_TAG, "getm3u8--");
        return _customM3u8;
    }

    /**
     * Returns the cached main playlist copy (null if none has arrived) and restarts playlist
     * generation from sequence 0 with a flush in progress.
     */
    public SBMediaFile getm3u8MainPlaylist()
    {
        // Buffered content is flushed only if playlists or segments have already been requested
        // since the last main playlist request.
        if ( eM3u8State.eStateNone != _M3u8State )
        {
            flushContent( );
        }
        _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerBufferingStart);
        // Stays true until the next segment is written out, so the playlists built meanwhile carry
        // discontinuity handling.
        _flushInProgress = true;
        _LastSegmentWasDiscontinuity = false;
        _WriteDiscontinuityNext = false;
        _flushContent = false;
        _M3u8State = eM3u8State.eStateNone;
        _customM3u8 = null;
        // The next generated playlist restarts its media sequence at 0 and gets no leading
        // discontinuity tag.
        _CustomM3u8SegmentNo = 0;
        return _MainPlaylist;
    }

    /**
     * Returns the buffered segment whose name contains aTsName, or, when no playlist entry is
     * waiting, the next real segment from the queue renamed to aTsName.
     */
    public SBMediaFile getsegment(String aTsName)
    {
        SpmLogger.LOGString(_TAG, "getsegment++");
        _M3u8State = eM3u8State.eStateTs;
        SBMediaFile aMediaFile = null;
        // Clearing the cache makes the next getm3u8 build a new playlist.
        _customM3u8 = null;
        // take is used with the current size, so it does not block unless another thread empties
        // the queue in between.
        if (( null != _CustomTsArray ) && ( _CustomTsArray.size() > 0 ))
        {
            try {
                int size = _CustomTsArray.size();
                int iCount;
                for( iCount = 0; iCount < size; iCount++ )
                {
                    aMediaFile = _CustomTsArray.take();
                    if ( null != aMediaFile )
                    {
                        // Entries listed before the requested one are skipped in the ring so its
                        // bytes come next.
                        if ( aMediaFile._SegmentName.contains(aTsName) )
                        {
                            break;
                        }
                        // now clearing everything
                        if (( aMediaFile._DataLength > 0 )&&(aMediaFile._DataLength <= _streamBuffer.getAvailable()))
                        {
                             _streamBuffer.getInputStream().skip(aMediaFile._DataLength);
                        }
                    }
                }
                // No match: every waiting entry was discarded and null is returned.
                if ( iCount == size )
                {
                    aMediaFile = null;
                }
            } catch (Exception ie)
            {
            }
        }
        else
        {
            SpmLogger.LOGString_Error(_TAG, "_CustomTsArray has no content!!");
            try {
                // Blocks until the producer queues data; markers and empty or zero-duration
                // entries are skipped until a real segment appears.
                aMediaFile = getCustomTs(_CustomM3u8SegmentConverter, false);
                while( aMediaFile != null )
                {
                    // Stops at the first entry with data, a positive duration and no discontinuity
                    // flag.
                    if (!(( aMediaFile._Discontinuity )||(aMediaFile._DataBuffer == null)||(aMediaFile._SegmentDuration <= 0)||(aMediaFile._DataLength <=0)))
                        break;
                    if (( aMediaFile._DataLength > 0 )&&(aMediaFile._DataLength <= _streamBuffer.getAvailable()))
                    {
                        _streamBuffer.getInputStream().skip(aMediaFile._DataLength);
                    }
                    aMediaFile = getCustomTs(_CustomM3u8SegmentConverter, false);
                }
                if ( aMediaFile != null )
                {
                    // The segment takes the requested name, whatever it was called when queued.
                    aMediaFile._SegmentName = aTsName;
                }
            } catch (Exception ie)
            {
            }
        }
        SpmLogger.LOGString(_TAG, "getsegment--");
        return aMediaFile;
    }

    /**
     * Sends a playlist's bytes to the consumer; null input raises a write error, as does a write
     * failure unless the player is paused.
     */
    public void writeM3u8Stream(OutputStream aOutputStream, SBMediaFile aMediaSegnment)
    {
        if ( ( null == aMediaSegnment )
                ||
                ( null == aOutputStream ) )
        {
            _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eDataSourceWriteError);
        }
        else
        {
            try {
                aOutputStream.write(aMediaSegnment._DataBuffer, 0, aMediaSegnment._DataLength);
                aOutputStream.flush();
            }
            catch (IOException ioe)
            {
                // no hope
                if ( SBHLSPlayer.getHLSPlayerState() != SBHLSPlayer.eHLSPlayerState.eHLSPaused )
                {
                    _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eDataSourceWriteError);
                }
            }
        }
    }

    // thread until someone call using interrupt
    public void writeTsStream(OutputStream aOutputStream)
    {
        // Long-running writer: it streams every queued segment's bytes from the ring to
        // aOutputStream until interrupted or until clear() drops the queue.
        if ( ( null == _streamBuffer )
                ||
                ( null == _TsArray )
                ||
                ( null == aOutputStream ) )
        {
            _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eDataSourceWriteError);
        }
        else {
            try {
                while( true )
                {
                    // clear() sets these to null, which ends the loop on the next pass.
                    if (( null == _streamBuffer ) || ( null == _TsArray ))
                    {
                        break;
                    }
                    SBMediaFile aMediaSegnment = _TsArray.take();
                    if ( null == aMediaSegnment )
                    {
                        break;
                    }


                    // Markers carry no ring bytes, so skipping them keeps the read position
                    // aligned.
                    if (false == aMediaSegnment._Discontinuity) {
                        SpmLogger.LOGString(_TAG, "mOutputStream.write = " + aMediaSegnment._SegmentName);
                        _streamBuffer.getInputStream().read(aOutputStream, aMediaSegnment._DataLength);
                        aOutputStream.flush();
                        // Publishing the stream lets newTs write later segments directly once this
                        // queue is empty.
                        _TsOutputStream = aOutputStream;
                    }
                }
                // The stream is closed only when the loop ended because clear() removed the queue.
                if ( ( null == _TsArray ) && (aOutputStream != null) )
                {
                    aOutputStream.close();
                }
            } catch (IOException ioe)
            {
                // no hope
                if ( SBHLSPlayer.getHLSPlayerState() != SBHLSPlayer.eHLSPlayerState.eHLSPaused )
                {
                    _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eDataSourceWriteError);
                }
            }
            catch (InterruptedException ie)
            {
            }
        }
        // Reset on every exit, so newTs goes back to queuing when this writer stops.
        _TsOutputStream = null;
    }

    /**
     * Sends the bytes of one segment from getsegment; afterwards it applies a deferred flush, ends
     * flush-in-progress and may mark the playlist as fully served.
     */
    public void writeTsStream( OutputStream aOutputStream, SBMediaFile aMediaSegnment )
    {
        if ( ( null == _streamBuffer )
                ||
                ( null == aMediaSegnment )
                ||
                ( null == aOutputStream ) )
        {
            _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eDataSourceWriteError);
        }
        else
        {
            try {
                // Reading fewer bytes than were counted would shift the ring, so a short ring
                // raises a write error instead.
                if (_streamBuffer.getAvailable() >= aMediaSegnment._DataLength )
                {
                    _streamBuffer.getInputStream().read(aOutputStream, aMediaSegnment._DataLength);
                    aOutputStream.flush();
                }
                else
                {
                    _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eDataSourceWriteError);
                }
            }
            catch (IOException ioe)
            {
                // no hope
                if ( SBHLSPlayer.getHLSPlayerState() != SBHLSPlayer.eHLSPlayerState.eHLSPaused )
                {
                    _Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eDataSourceWriteError);
                }
            }
            // A flush deferred by flushPlayer runs after the segment has gone out.
            if ( _flushContent )
            {
                flushContent( );
                _flushContent = false;
            }
            // The first segment sent after a flush ends buffering for the media player.
            if ( _flushInProgress )
            {
                _flushInProgress = false;
                _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerBufferingEnd);
                SpmLogger.LOGString(_TAG, "aMediaFile flushPlayer end...");
            }
        }
        if (( null != _CustomTsArray ) && ( _CustomTsArray.size() == 0 ))
        {
            // only will switch to waiting in case of the last segment.
            _M3u8State = eM3u8State.eStateWaiting;
        }
    }

    /**
     * Copies a segment into the ring and queues its descriptor; reaching the optimizing size sends
     * optimizing end and, in M3u8 mode, starts request monitoring.
     */
    public void addToTsArray( SBMediaFile aMediaSegnment )
    {
        SBMediaFile aMediaFile = CopyToBuffer(aMediaSegnment);
        if ( null != aMediaFile )
        {
            try {
                // put blocks while the queue is full; an interrupt drops the descriptor although
                // its bytes stay in the ring.
                _TsArray.put(aMediaFile);
            } catch (InterruptedException e) {
            }
        }
        // Equality means the event fires each time the queue length reaches this exact size, for
        // example when the 4th entry is added with the default of 4.
        if ( (_TsArray != null) && (_OptimizingSize == _TsArray.size()))
        {
            _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eDataSourceOptimizingEnd);
            if (eFileType.eM3u8Type == _FileType )
            {
                SBHLSPlayerRequestMonitor.getInstance().startMonitoring(_Listener);
            }

        }

    }

    /**
     * Percentage of the optimizing size currently queued, for example 3 entries out of 4 gives 75;
     * in M3u8 mode the queue can hold twice that, so values up to 200 appear.
     */
    public int getOptimizationLevel()
    {
        if ( _TsArray != null )
        {
            // Integer arithmetic truncates, so 1 of 3 gives 33.
            return _TsArray.size()*100/_OptimizingSize;
        }
        else
        {
            if ( eFileType.eNativeType == _FileType )
            {
                return JNIgetBufferLevel();
            }
        }
        return 0;
    }

    /**
     * Only in M3u8 mode while playing: starts buffering and discards buffered content, at once if
     * no segment is being served, otherwise after that segment is written.
     */
    public void flushPlayer( )
    {
            if ( SBHLSPlayer.isPlaying() )
            {
                SpmLogger.LOGString(_TAG, "aMediaFile flushPlayer start...");
                switch (_FileType) {
                    case eM3u8Type:
                        _Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eMediaPlayerBufferingStart);
                        _flushInProgress = true;
                        // When a segment transfer may be reading the ring, clearing it now would
                        // corrupt that transfer, so the flush is deferred.
                        if (eM3u8State.eStateTs != _M3u8State) {
                            SpmLogger.LOGString(_TAG, "aMediaFile flushPlayer immediate...");
                            if (null != _CustomTsArray) {
                                _CustomTsArray.clear();
                            }
                            if (null != _TsArray) {
                                _TsArray.clear();
                            }
                            if( _streamBuffer != null)
                            _streamBuffer.clear();
                            _customM3u8 = null;
                        } else {
                            // Applied by getm3u8 or writeTsStream(OutputStream, SBMediaFile),
                            // whichever runs first.
                            _flushContent = true;
                        }
                        // Lets the next marker segment through to newTs even if the last accepted
                        // one was a marker.
                        _LastSegmentWasDiscontinuity = false;
                        break;

                    case eTsType:
                    case eNativeType:
                        break;

                    default:
                        break;
                }
            }
    }

    
}
