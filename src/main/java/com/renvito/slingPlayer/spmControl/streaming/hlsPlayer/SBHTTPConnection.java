/*
 * Fetches files from one base URL into a growable byte buffer, using a single reusable HttpCore
 * client connection. The constructor sets up the executor, request interceptors and parameters but
 * opens no socket. NewRequest reconnects to the base URL's host when the connection is closed,
 * sends a GET to the base URL's path with the request string appended, reads a 200 body into
 * _BufferData and returns the bytes read. Every failure surfaces as SocketTimeoutException after
 * up to three retries of the whole request. CloseConnection releases the connection, after which
 * NewRequest always throws.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.DefaultHttpClientConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestExecutor;
import org.apache.http.protocol.RequestConnControl;
import org.apache.http.protocol.RequestContent;
import org.apache.http.protocol.RequestExpectContinue;
import org.apache.http.protocol.RequestTargetHost;
import org.apache.http.protocol.RequestUserAgent;

/**
 * NewRequest and initHTTP lock the instance; CloseConnection and getFilledBuffer do not.
 */
class SBHTTPConnection
{
	public static final String _TAG = "SBHTTPConnection";
	public static final int DEFAULT_HTTP_PORT = 80;
	/**
	 * Connect and read timeouts are given in seconds and multiplied by SECONDS_TO_MILLISEC: 4000
	 * ms and 10000 ms, applied only when setTimeout is true.
	 */
	public static final int CONNECTION_TIMEOUT = 4;
	public static final int SOCKET_TIMEOUT = 10;
	public static final String HTTP_CHARSET = "UTF-8";
	/**
	 * The bufferSize argument is in kilobytes: 64 gives 65536 bytes.
	 */
	public static final int BYTES_TO_KILOBYTES = 1024;
	public static final int SECONDS_TO_MILLISEC = 1000;
	public static final int RETRY_COUNT = 3;
	
	/**
	 * Allocated on the first 200 response, only ever grown, and reused by later requests.
	 */
	byte[] _BufferData = null;
	int _BufferSize = 0;
	int _DataRead = 0;
	/**
	 * Counts the recursive retries of the current NewRequest and is reset to 0 when it succeeds or
	 * gives up.
	 */
	int _RetryCount = 0;
	boolean _SetTimeout = false;
	
	DefaultHttpClientConnection  _HttpConn = null;
	HttpRequestExecutor          _Httpexecutor = null;
	BasicHttpProcessor           _Httpproc = null;
	BasicHttpParams              _HttpParams = null;
	URL				             _TargetURL = null;
	HttpHost	      	         _TargetHost = null;
	HttpContext					 _Context = null;
    DefaultConnectionReuseStrategy _ConnStrategy = null;
    HttpResponse                 _Response = null;
	
	String _BaseUrl = null;

	public SBHTTPConnection(String url, int bufferSize, boolean setTimeout) 
	{
		_BaseUrl = url;
		initHTTP(bufferSize, setTimeout);
	}

	private void doExecute(final String reqType) throws Exception
	{
		final HttpGet request = new HttpGet(_TargetURL.getFile()+reqType);
		
		if(_HttpConn == null || !_HttpConn.isOpen())
			throw new SocketTimeoutException();
		
	    _Httpexecutor.preProcess(request, _Httpproc, _Context);
	    
	    if(_HttpConn == null || !_HttpConn.isOpen())
	    	throw new SocketTimeoutException();
	    
	    _Response = _Httpexecutor.execute(request, _HttpConn, _Context);
	    
	    if(_HttpConn == null || !_HttpConn.isOpen())
	    	throw new SocketTimeoutException();
	    
	    _Httpexecutor.postProcess(_Response, _Httpproc, _Context);
	}
	
	private void doFetchData(boolean bToFlush) throws Exception
	{
		if(_HttpConn == null)
			throw new SocketTimeoutException();
		
		if(_Response == null)
			return;
		HttpEntity entity = _Response.getEntity();
		if(_Response.getStatusLine().getStatusCode() == 200)
		{
			// Flush mode reads and discards the body and reports zero bytes.
			if(bToFlush)
			{
				entity.consumeContent();
				_DataRead = 0;
				return;
			}
			long   len = 0;
			len = entity.getContentLength();
			// Keeps len + 128 within int range for the casts below.
			if(len > Integer.MAX_VALUE - 128)
				throw new SocketTimeoutException();
			InputStream input = new BufferedInputStream(entity.getContent());
			if(_BufferData == null)
			{
				// Example: len 300000 with bufferSize 64 gives min(300000, 65536) + 128 = 65664
				// bytes; an unknown length (-1) gives 128 bytes.
				long initialSize = Math.min(Math.max(len, 0), (long) _BufferSize * BYTES_TO_KILOBYTES);
				_BufferData = new byte[(int) initialSize + 128];
			}
			_DataRead = 0;
			int tempSize = 0;
			boolean endOfStream = false;
			// Reads until len bytes arrive, or until end of stream when the length is unknown
			// (negative).
			while (len < 0 || len > _DataRead)
			{
				try
				{
					if(_HttpConn != null)
					{
						if(_DataRead >= _BufferData.length)
						{
							// Doubles the buffer, capped at len + 128 when the length is known:
							// 65664 grows to min(300128, 131328) = 131328.
							_BufferData = Arrays.copyOf(_BufferData, (int) (len < 0 ? (long) _BufferData.length * 2 : Math.min(len + 128, (long) _BufferData.length * 2)));
						}
						tempSize= (int) (len < 0 ? _BufferData.length - _DataRead : Math.min(len - _DataRead, (long) (_BufferData.length - _DataRead)));
						int count = input.read(_BufferData, _DataRead, tempSize);
						if(count < 0)
						{
							// End of stream before len bytes counts as a failure; with an unknown
							// length it is the normal end.
							endOfStream = len >= 0;
							break;
						}
						_DataRead += count;
					}
					else
					{
						entity.consumeContent();
						_DataRead = 0;
						break;
					}
				
				}
				catch(Exception e)
				{
					// A read failure shuts the connection down so the next NewRequest reconnects.
					if(_HttpConn.isOpen())
						_HttpConn.shutdown();
					throw new SocketTimeoutException();
				}
			}
			input.close();
			if(endOfStream)
				throw new SocketTimeoutException();
		}
		else
		{
			// The body of a non-200 response is consumed before failing.
			entity.consumeContent();
			throw new SocketTimeoutException();
		}
	}
	
	
	private void doNewRequest(final String request, final boolean bToFlush) throws Exception
	{
		if(_HttpConn == null)
			throw new SocketTimeoutException();
		doExecute(request);
	    doFetchData(bToFlush);
	    // Closing when the response is not keep-alive makes the next NewRequest's isOpen check
	    // reconnect.
	    if (!_ConnStrategy.keepAlive(_Response, _Context)) 
	    {
	    	_HttpConn.close();
	    } 
	    else 
	    {
	        _HttpConn.flush();
	    }
	}
	
	/**
	 * Disabling expect-continue keeps RequestExpectContinue from adding an Expect header, and the
	 * socket buffer size comes from the kilobyte bufferSize.
	 */
	private void initHTTP(int bufferSize, boolean setTimeout)
	{
		synchronized(this)
	    {
			_BufferSize = bufferSize;
			_SetTimeout = setTimeout;
			
			_Httpexecutor = new HttpRequestExecutor();
			_Httpproc = new BasicHttpProcessor();
			_Httpproc.addInterceptor(new RequestContent());
			_Httpproc.addInterceptor(new RequestTargetHost());
			_Httpproc.addInterceptor(new RequestConnControl());
			_Httpproc.addInterceptor(new RequestUserAgent());
			_Httpproc.addInterceptor(new RequestExpectContinue());
			
			_HttpParams = new BasicHttpParams();
			_HttpParams.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
			_HttpParams.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, HTTP_CHARSET);
			_HttpParams.setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
			_HttpParams.setBooleanParameter(CoreConnectionPNames.STALE_CONNECTION_CHECK, false);
			
			//Set the default buffer size.
			_HttpParams.setIntParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, _BufferSize * BYTES_TO_KILOBYTES);
			
			if(_SetTimeout)
			{
				_HttpParams.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, CONNECTION_TIMEOUT * SECONDS_TO_MILLISEC);
				_HttpParams.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, SOCKET_TIMEOUT * SECONDS_TO_MILLISEC);
			}
			
			
			// Left unbound; newURL binds it to a socket on the first request.
			_HttpConn = new DefaultHttpClientConnection();
			_ConnStrategy = new DefaultConnectionReuseStrategy();
	    }
	}
	
	private void newURL(String newURL) throws SocketTimeoutException
	{
		if(_HttpConn == null || newURL == null)
			throw new SocketTimeoutException();
		try
		{
			_BaseUrl = newURL;
			_TargetURL = new URL(_BaseUrl);
			// getPort() returns -1 when the URL has no port, so port 80 is used.
			_TargetHost = new HttpHost(_TargetURL.getHost(), (_TargetURL.getPort() > 0) ? _TargetURL.getPort() : DEFAULT_HTTP_PORT);
			_Context = new BasicHttpContext();
			if(_TargetHost != null)
			{
				_Context.setAttribute(ExecutionContext.HTTP_CONNECTION, _HttpConn);
				_Context.setAttribute(ExecutionContext.HTTP_TARGET_HOST, _TargetHost);
				// A new plain socket is opened for each reconnect, and binding applies the
				// parameters above to it.
				Socket socket = new Socket(_TargetHost.getHostName(), (_TargetHost.getPort() > 0) ? _TargetHost.getPort() : DEFAULT_HTTP_PORT);
				_HttpConn.bind(socket, _HttpParams);
			}
		}
		catch (Exception e) 
		{
			SpmLogger.LOGString(_TAG, "newURL Exception!");
			throw new SocketTimeoutException();
		}
	}
	
	public void CloseConnection()
	{
		try 
		{
			_HttpConn.shutdown();
			_HttpConn = null;
		}
		catch (IOException e) 
		{
		}
		
		_Httpproc.clearInterceptors();
		_Httpproc = null;
		
		_HttpParams.clear();
		_HttpParams = null;
		
		_TargetHost = null;
		_Context = null;
		_ConnStrategy = null;
		_Response = null;
		_Httpexecutor= null;
	}
	
	/**
	 * Returns the body length of the response, 0 in flush mode; the bytes are read with
	 * getFilledBuffer.
	 */
	public int NewRequest(final String requestPath, final boolean bToFlush) throws SocketTimeoutException 
	{
		synchronized(this)
		{
			if(_HttpConn == null)
				throw new SocketTimeoutException();
			try 
			{
				// Reconnects lazily to the stored base URL when the previous exchange closed the
				// connection.
				if(!_HttpConn.isOpen())
					newURL(_BaseUrl);
				_HttpConn.flush();
				_Response = null;
				_DataRead = 0;
				doNewRequest(requestPath, bToFlush);
			} 
			catch (Exception e2) 
			{
				SpmLogger.LOGString(_TAG, "NewRequest Exception!");
				if(_HttpConn == null)
					throw new SocketTimeoutException();
				// With RETRY_COUNT 3 the request is tried four times; the fourth failure resets
				// the count and throws through every enclosing call.
				if(RETRY_COUNT <= _RetryCount)
				{
					_RetryCount = 0;
					throw new SocketTimeoutException();
				}
				_RetryCount++;
				// The recursive retry re-enters the same lock, which Java allows.
				NewRequest(requestPath, bToFlush);
				_RetryCount = 0;
			}
			return _DataRead;
		}
	}
	
	/**
	 * Returns the whole internal array, whose first _DataRead bytes are valid, or null when the
	 * last request read nothing.
	 */
	public byte[] getFilledBuffer()
	{
		if(_DataRead == 0)
			return null;
		return _BufferData;
	}

}
