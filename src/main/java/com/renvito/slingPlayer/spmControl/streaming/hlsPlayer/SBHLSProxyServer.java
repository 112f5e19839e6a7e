package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.http.ConnectionClosedException;
import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.HttpException;
import org.apache.http.HttpVersion;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandlerRegistry;
import org.apache.http.protocol.HttpService;
import org.apache.http.protocol.ResponseConnControl;
import org.apache.http.protocol.ResponseContent;
import org.apache.http.protocol.ResponseDate;
import org.apache.http.protocol.ResponseServer;

/**
 * Accept thread: it owns the server socket, and its cleanUp is called both at the end of run and
 * from stopStreaming, so the worker and the socket may be released from either thread.
 */
class SBHLSProxyServer extends Thread
{
	private static final String _TAG = "SBHLSProxyServer";
	private static final String SERVER_NAME = "SBHLSProxyServer";
    
    private ServerSocket _ServerSocket = null;
	private SBHLSPlayerListener _Listener;
	
	private SBClientConnectionThread _connectionThread = null;

	/**
	 * The worker is created here but started only on the first accepted client; as a daemon it
	 * does not keep the JVM alive by itself.
	 */
	public SBHLSProxyServer(SBHLSPlayerListener infolistener, SBHLSDataSourceHandler dataSourceHandler) 
	{
		super(SERVER_NAME);
		this._Listener = infolistener;
		_connectionThread = new SBClientConnectionThread(dataSourceHandler);
		_connectionThread.setDaemon(true);
	}
	
	/**
	 * The worker is torn down before the server socket is closed, and both fields are nulled, so a
	 * second call finds nothing to release.
	 */
	private void cleanUp()
	{
		if(_connectionThread != null)
		{
			_connectionThread.cleanUp();
		}
		_connectionThread = null;
		
		if(_ServerSocket != null)
		{
			try
			{
				_ServerSocket.close();
			}
			catch(Throwable th)
			{
			}
		}
		_ServerSocket = null;
	}
	
	@Override
	public void run() 
	{
		super.run();
		try
		{
			_ServerSocket = new ServerSocket(5000, 0, InetAddress.getByName("127.0.0.1")) ;
			_ServerSocket.setReuseAddress(true);
			_Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eProxyServerStartComplete);
			// Closing the socket from stopStreaming also ends this loop, because the null or
			// closed check fails on the next pass.
			while(_ServerSocket != null && !_ServerSocket.isClosed() && SBHLSPlayer.isPlaying())
			{
				// interrupted() clears the flag as it reads it, so the interrupt is acted on once
				// and then the loop exits.
				if(interrupted())
			    {
			        break;
			    }
				try 
				{
					// accept blocks until a client connects; when stopStreaming closes the server
					// socket, accept throws, the error is reported below and the loop condition
					// then ends the loop.
					final Socket newSocket = _ServerSocket.accept();
					_Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eProxyServerNewClient);
					try
					{
						if(_connectionThread != null)
						{
							// AddRequest blocks once the worker's queue holds five sockets, so
							// accepting pauses until the worker takes one.
							_connectionThread.AddRequest(newSocket);
							// A thread can be started only once, so start runs only while the
							// worker is not alive; starting a worker that has already ended throws
							// and is reported as a request-handling error.
							if(!_connectionThread.isAlive())
							{
								_connectionThread.start();
							}
						}
					}
					catch(Throwable th)
					{
						_Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eProxyServerHandleRequestError);
					}
				} 
				catch (Throwable e1) 
				{
					_Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eProxyServerHandleRequestError);
				}
				
			}
			// Reached when the loop ends without a bind failure; the stop event is sent after the
			// socket and worker are released.
			cleanUp();
			_Listener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eProxyServerStopComplete);
		}
		catch (Throwable e) 
		{
			_Listener.onHLSError(SBHLSPlayerListener.eHLSErrorType.eProxyServerStopError);
		}
	}
	
	/**
	 * Starts the accept thread at most once while it is alive; the isAlive check and start run
	 * under the instance lock.
	 */
	public synchronized void startStreaming()
	{
		if(!super.isAlive())
			super.start();
	}
	
	/**
	 * Interrupting alone does not wake a blocked accept; the cleanUp call closes the server
	 * socket, which does.
	 */
	public synchronized void stopStreaming()
	{
		if(super.isAlive())
			super.interrupt();
		try
		{
			cleanUp();
		}
		catch(Throwable e)
		{
		}
	}

	/**
	 * Worker thread that serves at most one client connection at a time, taking the next socket
	 * from its queue only after the current connection is closed or shut down.
	 */
	public static class SBClientConnectionThread extends Thread
	{
		
		/**
		 * Registry patterns with a leading wildcard match request paths by suffix, so both
		 * playlist and segment requests reach the same handler.
		 */
		private static final String M3U8_PATTERN = "*.m3u8";
		private static final String TS_PATTERN = "*.ts";

		private BasicHttpProcessor        _HttpProc = null;
		private HttpRequestHandlerRegistry _HttpRegistry = null;
		private SBHLSProxyConnectionHandler _StreamRequestHandler= null;
		
		private BasicHttpParams            _HttpParams = null;
		private static final int MAX_TOTAL_CONNECTIONS = 5;
		private static final int MAX_CONNECTIONS_PER_ROUTE = 5;
		/**
		 * Sets the queue capacity, five sockets, which bounds how far the accept thread can run
		 * ahead of this worker.
		 */
		private static final int MAX_CONNECTIONS = 5;
		
		private ArrayBlockingQueue<Socket> _ConnectionArray = null;
		/**
		 * Current client connection, written by run and released by cleanUp, which is called from
		 * the accept thread.
		 */
		private DefaultHttpServerConnection _serverConnection = null;
		
		public SBClientConnectionThread(SBHLSDataSourceHandler dataSourceHandler) 
		{
			_HttpProc = new BasicHttpProcessor();
			_HttpProc.addInterceptor(new ResponseDate());
			_HttpProc.addInterceptor(new ResponseServer());
			_HttpProc.addInterceptor(new ResponseContent());
			_HttpProc.addInterceptor(new ResponseConnControl());
			_HttpParams = new BasicHttpParams();
			_HttpParams.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
			_HttpParams.setParameter(CoreConnectionPNames.TCP_NODELAY, Boolean.TRUE);
			_HttpParams.setParameter(ConnManagerPNames.MAX_TOTAL_CONNECTIONS, MAX_CONNECTIONS);
			_HttpParams.setParameter(ConnManagerPNames.MAX_CONNECTIONS_PER_ROUTE, MAX_CONNECTIONS_PER_ROUTE);
			
			_StreamRequestHandler = new SBHLSProxyConnectionHandler(dataSourceHandler);
			
			_HttpRegistry = new HttpRequestHandlerRegistry();
			_HttpRegistry.register(M3U8_PATTERN, _StreamRequestHandler);
			_HttpRegistry.register(TS_PATTERN, _StreamRequestHandler);
			
			_ConnectionArray = new ArrayBlockingQueue<Socket>(MAX_CONNECTIONS);
		}
		
		/**
		 * Blocks while the queue is full; if interrupted while waiting, the socket is closed so it
		 * is not left open.
		 */
		private void AddRequest(Socket socket)
		{
			try {
				if(_ConnectionArray != null)
				{
					_ConnectionArray.put(socket);
				}
			} catch (InterruptedException e) {
				try
				{
					socket.close();
				}
				catch(Throwable t)
				{
				}
				// Restores the interrupt flag so the accept loop's interrupted() check sees it and
				// exits.
				Thread.currentThread().interrupt();
			}
		}
		
		private void cleanUp()
		{
			Socket entry = null;
			// Interrupting wakes a worker blocked in take() with InterruptedException, which ends
			// its loop.
			if(isAlive())
				interrupt();
			if(_ConnectionArray != null)
			{
				do
				{
					// Drains and closes every queued socket that was never served, until poll
					// returns null.
					entry = _ConnectionArray.poll();
					if(entry != null)
					{
						try
						{
							entry.close();
						}
						catch(Throwable t)
						{
							
						}
					}
					else
					{
						_ConnectionArray.clear();
						break;
					}
				}
				while(true);
			}
			// Once the queue is null, run takes no further sockets and only the connection it is
			// already serving remains.
			_ConnectionArray = null;
			
			try {
				if(_serverConnection != null)
					_serverConnection.shutdown();
				_serverConnection = null;
			} catch (IOException e) {
				SpmLogger.LOGString_Error(_TAG, "Failure on shutting down of serverconnection ");
			}
			
			if(_HttpProc != null)
			{
				_HttpProc.clearInterceptors();
				_HttpProc.clearRequestInterceptors();
				_HttpProc.clearResponseInterceptors();
			}
			_HttpProc = null;
			
			if(_HttpRegistry != null)
			{
				_HttpRegistry.unregister(M3U8_PATTERN);
				_HttpRegistry.unregister(TS_PATTERN);
			}
			_HttpRegistry = null;
			
			if(_HttpParams != null)
			{
				_HttpParams.clear();
			}
			_HttpParams = null;
			
			if(_StreamRequestHandler != null)
			{
				_StreamRequestHandler.clear();
			}
			_StreamRequestHandler = null;
		}
		
		@Override
		public void run() 
		{
			super.run();
			// One reuse strategy, service and context are built lazily and reused for every client
			// connection.
			ConnectionReuseStrategy connStrategy = new DefaultConnectionReuseStrategy();
			Socket entry = null;
			HttpService service = null;
			HttpContext context = null;
			
			Socket tempEntry = null;
			HttpService tempService = null;
			while(SBHLSPlayer.isPlaying())
			{
				if(interrupted())
			    {
			        break;
			    }
				try
				{
					// Snapshots restored in the catch blocks so an exception keeps the current
					// socket and service.
					tempEntry = entry;
					tempService = service;
					
					// A connection is closed after the client disconnects, after an I/O error, or
					// when the response was not keep-alive; the next socket is then taken from the
					// queue.
					if(_serverConnection == null || !_serverConnection.isOpen())
					{
						//No usable connection left; wait for the next queued client socket
						_serverConnection = null;
						tempEntry = null;
						if(_ConnectionArray != null)
							entry = _ConnectionArray.take();
						else
							entry = null;
					}
					
					tempEntry = entry;
					if(_serverConnection == null && entry != null)
					{
						_serverConnection = new DefaultHttpServerConnection();
						_serverConnection.bind(entry, _HttpParams);
					}
					
					tempService = service;
					if(service == null)
					{
						service = new HttpService(_HttpProc, connStrategy, new DefaultHttpResponseFactory());
						tempService = service;
						service.setHandlerResolver(_HttpRegistry);
					}
					
					if(context == null)
						context = new BasicHttpContext();
					
					if(_serverConnection != null && service != null && context != null)
					{
						// Each pass handles one request and response, so a keep-alive client stays
						// on this connection across iterations.
						service.handleRequest(_serverConnection, context);
					}
				}
				catch(ConnectionClosedException ex)
				{
					// A client closing its side is normal; the connection is closed and nulled so
					// the next pass takes a new socket.
					entry = tempEntry;
					service = tempService;
					SpmLogger.LOGString(_TAG, "Client closed connection");
					try
					{
						if(_serverConnection != null)
							_serverConnection.close();
					}
					catch(Throwable t)
					{
						
					}
					_serverConnection = null;
				}
				catch(IOException ex)
				{
					// On other I/O errors the connection is shut down without a graceful close.
					entry = tempEntry;
					service = tempService;
					SpmLogger.LOGString_Error(_TAG,"I/O error: " + ex.getMessage());
					try
					{
						if(_serverConnection != null)
							_serverConnection.shutdown();
					}
					catch(Throwable t)
					{
						
					}
					_serverConnection = null;
				}
				catch(HttpException ex)
				{
					// A protocol error leaves the connection open, so the next pass tries to read
					// another request from the same client.
					entry = tempEntry;
					service = tempService;
					SpmLogger.LOGString_Error(_TAG,"Unrecoverable HTTP protocol violation: " + ex.getMessage());
				}
				catch(InterruptedException ex)
				{
					// Interruption, from cleanUp or while waiting in take(), ends the worker.
					entry = tempEntry;
					service = tempService;
					SpmLogger.LOGString_Error(_TAG,"Client is Interrupted: " + ex.getMessage());
					break;
				}
				catch(Throwable th)
				{
					entry = tempEntry;
					service = tempService;
					SpmLogger.LOGString_Error(_TAG,"Client fails with exception: " + th.getMessage());
				}
			}
		}
	}
}
