package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.os.Handler;
import android.os.Message;

import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayerListener.eHLSErrorType;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayerListener.eHLSEventType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;

//class to handle the datasource access module to the HLS data
class SBHLSDataSource
{
	//ts queue size for download threads. Max segments to download
	private static final int TS_QUEUE_SIZE = 6;

	//streaming session params
	private static final String STREAMING_APPLE_HTTP = "applehttp";
	private static final String STREAMING_HLS_SEGMENT_DURATION = "segment-duration";
	private static final String STREAMING_HLS_SEGMENT_COUNT = "segments-count";
	private static final String STREAMING_HLS_CONTENT = "content";

	private static final String _TAG = "SBHLSDataSource";

	//m3u8 repeated tags
	private static final String M3U8_CONTENT_SEGMENT_INFO = "#EXTINF:";
	private static final String M3U8_CONTENT_DISCONTINUITY = "#EXT-X-DISCONTINUITY";
	private static final String M3U8_CONTENT_MEDIA_SEQUENCE = "#EXT-X-MEDIA-SEQUENCE:";
	private static final String M3U8_CONTENT_ENCRYPTION_KEY = "#EXT-X-KEY:";
	private static final String M3U8_CONTENT_PROTO_VERSION = "#EXT-X-VERSION:";
	private static final String M3U8_CONTENT_HEADER = "#EXT-X-STREAM-INF:";
	private static final String M3U8_CONTENT_ENCRY_URI = "URI=\"sling://";

	private static final String M3U8_CONTENT_ENCRY_IV = "IV=0x";
	private static final String M3U8_CONTENT_ENCRY_METHOD = "METHOD=";

	//streaming URL variables
	private String _MainURL = null;
	private String _BaseUrl = null;
	private String _M3u8FileName = null;
	private String _TsPath = null;

	//http connection objects for download
	private SBHTTPConnection _M3u8Connection = null;
	private SBHTTPConnection _TsConnection = null;

	//background threads for download. 1.Timer triggered m3u8 file downloader 2. TS file download thread
	private Timer _M3u8Downloader = null;
	private Thread _TSDownloader = null;

	//queue of ts files to download and handler to start the ts download thread
	private ArrayBlockingQueue<SBMediaFile> _TsArray = null;
	private Handler _TsDownloadHandler = null;

	// m3u8 file segment duration
	private int _SegDuration = 1;
	//configured number of segments to download
	private int _SegCount = TS_QUEUE_SIZE / 2;

	//last segment file downloaded
	private String _LastDownloadSeg = null;
	//last seg was discontinuity or not
	private boolean _LastDownloadSegDiscontinuity = false;

	//boolean vairables to holds the state of header, last m3u8 and ts file
	private boolean _M3u8NewHeader = false;
	private boolean _newTsAvailable = false;

	//flush call. specifies the counter for ts files to be flushed
	private volatile int _flushContent = 0;

	SBHLSDataSourceListener _DataSourceListener = null;
	SBHLSPlayerListener _PlayerListener = null;

	public SBHLSDataSource (SBHLSDataSourceListener listener, SBHLSPlayerListener plListener)
	{
		_DataSourceListener = listener;
		_PlayerListener = plListener;

		//Read the streaming configuration parameters and set this to local variables
		SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();

		String sValue = engine.GetConfigParam( STREAMING_APPLE_HTTP, STREAMING_HLS_SEGMENT_DURATION, STREAMING_HLS_CONTENT );
		if ( sValue != null && sValue.length() > 0 )
		{
			// The leading digits are parsed, so "12" gives 12; with no leading digits the default
			// stays.
			_SegDuration = parseLeadingInt( sValue, _SegDuration );
		}

		sValue = engine.GetConfigParam( STREAMING_APPLE_HTTP, STREAMING_HLS_SEGMENT_COUNT, STREAMING_HLS_CONTENT );
		if ( sValue != null && sValue.length() > 0 )
		{
			_SegCount = parseLeadingInt( sValue, _SegCount );
		}

		//create the queue with fixed size TS_QUEUE_SIZE
		_TsArray = new ArrayBlockingQueue<SBMediaFile>( TS_QUEUE_SIZE );

		//store the handler that starts the ts download thread
		_TsDownloadHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				createTsDwonloader();
			}
		};
	}

	//parses the leading digits of the value, returning the default when there are none
	static int parseLeadingInt ( String sValue, int iDefault )
	{
		String sTrim = sValue.trim();
		int end = 0;
		while ( end < sTrim.length() && Character.isDigit( sTrim.charAt(end) ) )
		{
			end++;
		}
		try
		{
			return ( end > 0 ) ? Integer.parseInt( sTrim.substring(0, end) ) : iDefault;
		}
		catch ( NumberFormatException e )
		{
			return iDefault;
		}
	}

	//puts the ts file into the download queue, waiting while the queue is full
	private void tryAddToTsDownloadQueue ( SBMediaFile tsFile )
	{
		try
		{
			_TsArray.put( tsFile );
		}
		catch ( InterruptedException e )
		{
			Thread.currentThread().interrupt();
		}
	}

	//method to add the ts file details into the download queue
	private boolean addToTsDownloadQueue ( SBMediaFile tsFile )
	{
		boolean bRetVal = false;

		if ( tsFile != null && tsFile._SegmentName != null)
		{
			// Numbers are all digits of the name joined, so names must carry increasing numbers. A
			// name with no digits, or one beyond int range, throws NumberFormatException, which
			// parseM3U8Data catches.
			int iLastTsFileNo = getSegmentFileNo( _LastDownloadSeg );
			int iNewTsFileNo = getSegmentFileNo( tsFile._SegmentName );

			//check the current TS file is already downloaded or not.
			if ( (iNewTsFileNo) > iLastTsFileNo )
			{
				// The pending discontinuity marker is queued ahead of the segment it precedes.
				if ( _LastDownloadSegDiscontinuity )
				{
					//add the discontinuity ts in to the download queue.
					//just create and send the discontinuity ts and it will send it to data listener.
					//it needs to be treated as ts
					SBMediaFile tsPreDisFile = new SBMediaFile(null, 0);
					tsPreDisFile._Discontinuity = true;
					tryAddToTsDownloadQueue ( tsPreDisFile );
				}

				//add current item into the downlod queue. put() blocks while the queue is full
				tryAddToTsDownloadQueue ( tsFile );

				//mark the last download seg name
				_LastDownloadSeg = tsFile._SegmentName;
				bRetVal = true;
			}
		}

		return bRetVal;
	}

	//method to take the items one by one from the queue and download.
	//this method will run in a loop and do dequue + ts download
	//here blocking wait is used with ts array
	private void StartTsDownloadQueue ()
	{
		//run in loop until streaming getting stopped. when exit, before returning interrupt will be cleared
		while ( SBHLSPlayer.isPlaying() && !Thread.interrupted() )
		{
			SBMediaFile tsFileRef = null;
			try
			{
				//dequeue the item for ts file. take() will block & wait
				tsFileRef = _TsArray.take();
			}
			catch(InterruptedException e)
			{
				// An interrupt from stopStreaming ends the loop without sending the stopped event.
				break;
			}

			if ( tsFileRef != null && SBHLSPlayer.isPlaying() )
			{
				if ( true == tsFileRef._Discontinuity )
				{
					//discontinuity ts found in the queue. ignore this, but send to data listener.
					SBHLSDataSourceListener listener = _DataSourceListener;
					if ( listener != null )
					{
						listener.newTs( tsFileRef );
					}

					//decrease the flush content once after sending the discontinuity to player
					synchronized ( this )
					{
						if ( _flushContent > 0 )
						{
							// Discontinuity markers also use up pending flush counts.
							_flushContent--;
						}
					}
				}
				else
				{
					//download the ts file and push this into data listener
					if (!downloadTsFile( tsFileRef ))
					{
						//downloading this ts failed. notify the discontinuity to player
						SpmLogger.LOGString( _TAG, "downloadTsFile failed, So sending discontinuity.");
						if ( SBHLSPlayer.isPlaying() )
						{
							// The failed item is reused as a discontinuity marker, so the player
							// sees a gap instead of a missing segment.
							tsFileRef._SegmentPath = null;
							tsFileRef._SegmentName = null;
							tsFileRef._DataBuffer = null;
							tsFileRef._DataLength = 0;
							tsFileRef._SegmentDuration = 0;
							tsFileRef._Discontinuity = true;
							if ( _DataSourceListener != null )
							{
								_DataSourceListener.newTs( tsFileRef );
							}
						}
					}
				}
			}
			else
			{
				//the download thread has gone down. notify the player
				//to handle the same
				_PlayerListener.onHLSEvent ( eHLSEventType.eDataSourceTsDownloadStopped );
				break;
			}
		}
	}

	//method to create the thread for download and keep it in ready mode to process. Start the dwonload thread once and then keep it there.
	private void createTsDwonloader ()
	{
		if ( null == _TSDownloader )
		{
			//create thread and start it.
			_TSDownloader = new Thread( new Runnable() {
				public void run() {
					_PlayerListener.onHLSEvent ( eHLSEventType.eDataSourceTsDownloadStarted );
					StartTsDownloadQueue();
			    }
		     } );

			_TSDownloader.start();
		}
	}

	//method to perform the actual m3u8 file download
	private boolean downloadM3U8File ()
	{
		boolean bRetVal = false;

		try
		{
			//invoke the connection to get new m3u8 file
			int dataLen = _M3u8Connection.NewRequest( _M3u8FileName, false );
			byte[] pData = _M3u8Connection.getFilledBuffer();

			//validate the input
			if ( 0 != dataLen && pData != null && SBHLSPlayer.isPlaying() )
			{
				String sData = new String(pData);

				//parse the file data for header. if header, send to the data listener, extract the TS filepath
				if (-1 != sData.indexOf(M3U8_CONTENT_HEADER))
				{
					parseM3U8Header(sData);

					//send the m3u8 data to the data listener.
					SBMediaFile m3u8FileRef = new SBMediaFile(pData, dataLen);
					m3u8FileRef._MainPlaylist = true;
					_DataSourceListener.newM3u8( m3u8FileRef );

					// set the new header flag to adjust the timer
					_M3u8NewHeader = true;

					// send msg to start the ts download thread
					_TsDownloadHandler.sendEmptyMessage(0);
					_PlayerListener.onHLSEvent ( eHLSEventType.eDataSourceStreamStarted );
				}
				else
				{
					String sSegName = parseM3U8Data(sData);
					if ( sSegName != null )
					{
						//send the m3u8 data to the data listener. we are NOT expecting m3u8 in the listener for this.
						//but this entries need to be dumped. so create the ref here itself and send
						SBMediaFile m3u8SegFileRef = new SBMediaFile(pData, dataLen);
						m3u8SegFileRef._SegmentName = sSegName;
						_DataSourceListener.newM3u8( m3u8SegFileRef );

						_newTsAvailable = true;
					}
				}

				bRetVal = true;
			}
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
			// Returning false makes FileDownloadTask report the stream as stopped.
			if ( _M3u8Connection != null )
			{
				_PlayerListener.onHLSError( eHLSErrorType.eDataSourceConnectionTimeout );
			}
		}

		return bRetVal;
	}

	//class to handle the timer task for download
	public class FileDownloadTask extends TimerTask
	{
		 public void run() {
			try
			{
				if ( SBHLSPlayer.isPlaying() )
				{
					boolean bIsDownloaded = true;

					// clear the new ts flag and newheader flag here before download
					_newTsAvailable = false;
					_M3u8NewHeader = false;

					//time saving for custom timer
	                long startTime = System.currentTimeMillis();
	                bIsDownloaded = downloadM3U8File();
	                long endTime = System.currentTimeMillis();

					if ( bIsDownloaded && SBHLSPlayer.isPlaying() )
					{
						//reset the timer for next m3u8 file check. use the segment duration
						int segDur = 3;

						//consider the new timer interval only for the case where the same is 2nd or consecutive m3u8
						if ( !_M3u8NewHeader && _newTsAvailable )
						{
							// Poll again one segment duration after the previous download started,
							// e.g. _SegDuration 2 and a 300 ms fetch gives 1700 ms. After a master
							// playlist, or when nothing new was queued, the next poll comes after
							// 3 ms.
							segDur = (_SegDuration * 1000) - (int) (endTime - startTime);
							if ( segDur <= 0 )
							{
								segDur = 3;
							}
						}

						// Each poll schedules the next one-shot task on the same Timer. The chain
						// ends when playback stops or a download fails; scheduling after
						// stopStreaming has cancelled or cleared the timer throws, and the catch
						// below ends it quietly.
						_M3u8Downloader.schedule( new FileDownloadTask(), segDur );
					}
					else
					{
						//download error. play stop has to be invoked.
						_PlayerListener.onHLSEvent ( eHLSEventType.eDataSourceStreamStopped );
					}
				}
				else
				{
					//download error. play stop has to be invoked.
					_PlayerListener.onHLSEvent ( eHLSEventType.eDataSourceStreamStopped );
				}
			}
			catch ( Exception ex )
			{
			}
		 }
	}

	//method to get the segment file number from the segment name.
	//e.g 000.ts will return 000. null segment name will return -1
	private int getSegmentFileNo ( String strSegName )
	{
		// -1 for null, so the first segment, numbered 0 or more, is always newer.
		int iSegmentNo = -1;

		//process the input. parse the string and get the digits
		if ( strSegName != null )
		{
			//temp buffer to hold the string numbers inside the passed segment name
			StringBuffer sbSegNum = new StringBuffer();

			//loop and add the string digits to the buffer
			char ch = 0;
			for ( int i = 0; i < strSegName.length(); i++ )
			{
				ch = strSegName.charAt(i);
				if (Character.isDigit(ch))
				{
					sbSegNum.append(ch);
				}
			}

			//parse this buffer to int number
			iSegmentNo = Integer.parseInt( sbSegNum.toString() );
		}

		return iSegmentNo;
	}

	//method to perform the actual ts file download. this uses different connection obj to allow flush to
	//work properly. This routine will be invoked from the ts download thread
	private boolean downloadTsFile( SBMediaFile tsFileRef )
	{
		boolean bRetVal = false;
		byte[] pData = null;

		try
		{
			//verify the validity of flush. This will be set only when flush or custom position is set
			boolean bIsFlushReq = (_flushContent<= 0)?false:true;

			long startTime = System.currentTimeMillis();

			//invoke the connection to get new TS file
			int dataLen = _TsConnection.NewRequest(tsFileRef._SegmentPath+tsFileRef._SegmentName, bIsFlushReq);

			long endTime = System.currentTimeMillis();

			pData = _TsConnection.getFilledBuffer();

			// While a flush is pending, the fetched segment is discarded and success returned, so
			// no discontinuity is sent for it.
			if ( bIsFlushReq || _flushContent > 0 && (940 != dataLen && 944 != dataLen) )
			{
				if (bIsFlushReq)
				{
					synchronized ( this )
					{
						_flushContent--;
					}
				}

				return true;
			}

			//validate the input
			if ( 0 != dataLen && pData != null && SBHLSPlayer.isPlaying() )
			{
				//update the BW stats from download
				SBHLSBandwidthCalculator instance = SBHLSBandwidthCalculator.getSBHLSBandwidthCalculator();
				// Bytes times 8, e.g. 100000 bytes gives 800000 bits.
				instance.setHLSBandwidthStats (dataLen * 8, startTime, endTime); //multuply with 8 to convert into bits

				//send the ts data to the data listener. append the segment duration details into this object.
				tsFileRef._DataBuffer = pData;
				tsFileRef._DataLength = dataLen;
				// Every segment gets the configured duration, not the value from its segment info
				// line.
				tsFileRef._SegmentDuration = _SegDuration;
				_DataSourceListener.newTs( tsFileRef );

				bRetVal = true;
			}
		}
		catch ( Exception ex )
		{
			//connection exception is thrown. Log it as Connection error
			//failure of connection doesnt mean sopping of streaming. the user has to decide the same
			if ( _TsConnection != null )
			{
				_PlayerListener.onHLSError ( eHLSErrorType.eDataSourceConnectionTimeout );
			}
		}

		return bRetVal;
	}

	//method to parse the m3u8 header fro the new ts file path for this streaming session
	private void parseM3U8Header( String strHeader ) throws IOException
	{
		BufferedReader br = new BufferedReader(new StringReader(strHeader));
		String strLine = null;

		//discard first two lines of data
		strLine = br.readLine();
		strLine = br.readLine();

		//get the next line. must be having the TS file URL & get the ts file path alone
		strLine = br.readLine();
		if ( strLine != null )
		{
			//Save the ts file path path for download
			_M3u8FileName = strLine;
			// Keeps the directory with its trailing slash, e.g. "hi/index.m3u8" gives "hi/"; with
			// no slash it gives "".
			_TsPath = _M3u8FileName.substring ( 0, _M3u8FileName.lastIndexOf('/') + 1 );
		}
	}

	//method to extract the ts file & other params from m3u8 data.
	//this returns the media sequence no if we have added a ts. null if not added
	private String parseM3U8Data ( String strData )
	{
		String strRetVal = null;

		try
		{
			BufferedReader br = new BufferedReader(new StringReader(strData));
			String strLine = null;
			boolean bIsQueued = false;
			String strMediaSeq = null;

			//discard first line of data
			strLine = br.readLine();

			//get the next line. segment duration
			strLine = br.readLine();
			//if segment duration is not configured, fill it with the latest
			if ( _SegDuration == -1 && strLine != null )
			{
				int iPos = strLine.indexOf(':');
				_SegDuration = Integer.parseInt (strLine.substring(iPos+1));
			}

			//get the next line. must be having the media sequence no
			strLine = br.readLine();
			if ( strLine != null && strLine.contains(M3U8_CONTENT_MEDIA_SEQUENCE) )
			{
				strMediaSeq = strLine.substring(M3U8_CONTENT_MEDIA_SEQUENCE.length());
			}

			//discard the next line
			br.readLine();

			strLine = br.readLine();
			if ( strLine != null && strLine.contains(M3U8_CONTENT_PROTO_VERSION) )
			{
				strLine = br.readLine();
			}

			//loop and get TS file stats. by default iterate for max of track count limit.
			int i = 0;
			// At most _SegCount segment entries are read per playlist, counting entries skipped as
			// already queued.
			while ( strLine != null && i < _SegCount )
			{
				if ( strLine.contains(M3U8_CONTENT_SEGMENT_INFO) )
				{
					//next line must be having the TS file. Parse this & extract ts filename and get add to the download list.
					String segName = br.readLine();
					if ( segName != null )
					{
						SBMediaFile tsFileRef = new SBMediaFile(null, 0);

						int iPos = segName.indexOf(M3U8_CONTENT_ENCRYPTION_KEY);
						if ( -1 < iPos )
						{
							iPos += M3U8_CONTENT_ENCRYPTION_KEY.length();
							String[] encInfo = segName.substring(iPos).split(",");
							if (3 == encInfo.length)
							{
								// encrypt-method parse
								iPos = encInfo[0].indexOf(M3U8_CONTENT_ENCRY_METHOD);
								if ( -1 < iPos )
								{
									tsFileRef._encryptMethod = encInfo[0].substring(iPos+ M3U8_CONTENT_ENCRY_METHOD.length());
								}

								// encrypt-URI parse
								iPos = encInfo[1].indexOf(M3U8_CONTENT_ENCRY_URI);
								if ( -1 < iPos )
								{
									tsFileRef._encryptURI = encInfo[1].substring(iPos+ M3U8_CONTENT_ENCRY_URI.length(), encInfo[1].length()-1);
								}

								// encrypt-IV parse
								iPos = encInfo[2].indexOf(M3U8_CONTENT_ENCRY_IV);
								if ( -1 < iPos )
								{
									tsFileRef._encryptIV = encInfo[2].substring(iPos+M3U8_CONTENT_ENCRY_IV.length());
								}
							}

							//get the next line as segname
							segName = br.readLine();
						}

						if ( segName != null )
						{
							tsFileRef._Discontinuity = false;
							tsFileRef._SegmentPath = _TsPath;
							tsFileRef._SegmentName = segName;

							// Any newly queued segment makes this method return the media
							// sequence.
							bIsQueued |= addToTsDownloadQueue (tsFileRef);
							// The discontinuity flag is cleared after the first following segment,
							// whether or not it was queued.
							_LastDownloadSegDiscontinuity = false;
						}
					}
					i++;
				}
				else
				{
					if ( strLine.contains(M3U8_CONTENT_DISCONTINUITY) )
					{
						//set the flag to buffer the discontinuity. but queue this only when we have new ts or else ignore the same
						//send the same to player only when the last TS is send to player
						_LastDownloadSegDiscontinuity = true;
					}
				}

				strLine = br.readLine();
			}

			//return the media sequence no if any ts file is queued
        	strRetVal = ( bIsQueued ? strMediaSeq : null);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return strRetVal;
	}

	//method to handle the flush call. increases the flush counter
	public void flushPlayer ()
	{
		//increase the flush content counter. this will be used by the ts download thread
		synchronized ( this )
		{
			if ( _flushContent >= 0 )
			{
				_flushContent++;
			}
		}
	}

	public void startStreaming( String path )
	{
		_BaseUrl = path;

		try
		{
			//extract the main URL info alone from the base url
			int fileNameLoc = _BaseUrl.lastIndexOf ( '/' );
			_MainURL = _BaseUrl.substring( 0, fileNameLoc + 1);
			_M3u8FileName = _BaseUrl.substring(fileNameLoc + 1, _BaseUrl.length());
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
		}

		//instantiate the connection objects
		if ( null == _M3u8Connection )
		{
			_M3u8Connection = new SBHTTPConnection( _MainURL, 1, false );
		}

		if ( null == _TsConnection )
		{
			_TsConnection = new SBHTTPConnection( _MainURL, 200, true );
		}

		//start the m3u8 download
		_M3u8NewHeader = false;
		_M3u8Downloader = new Timer();
		// The first playlist poll runs after 1 ms.
		_M3u8Downloader.schedule( new FileDownloadTask(), 1 );
	}

	public void stopStreaming()
	{
		if (_M3u8Connection != null)
		{
			SBHTTPConnection m3u8Conn = _M3u8Connection;
			_M3u8Connection = null;
			m3u8Conn.CloseConnection();
		}

		if (_TsConnection != null)
		{
			SBHTTPConnection tsConn = _TsConnection;
			_TsConnection = null;
			tsConn.CloseConnection();
		}

		if (_M3u8Downloader != null)
		{
			_M3u8Downloader.cancel();
			_M3u8Downloader.purge();
			_M3u8Downloader = null;
		}

		if (_TSDownloader != null && _TSDownloader.isAlive() )
		{
			// The interrupt wakes a blocked take(); clearing the field lets the next header create
			// a new thread.
			_TSDownloader.interrupt();
			_TSDownloader = null;
		}

		_DataSourceListener = null;
	}

	public interface SBHLSDataSourceListener
	{
		//call back to inform a new m3u8
		void newM3u8 (SBMediaFile newM3u8File);

		//call back to inform a new TS file
		void newTs (SBMediaFile newTsFile);
	}
}
