/*
 * Serves one local HTTP request by mapping the URI suffix to content from SBHLSDataSourceHandler:
 * a continuous transport stream, the main playlist, a playlist, or a named segment. handle picks
 * the source and status and builds an entity whose ExtendedContentProducer writes the data through
 * the same handler when the response body is sent. clear detaches the handler, after which
 * requests get status 503 and bodies not yet written write nothing.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

class SBHLSProxyConnectionHandler implements HttpRequestHandler {

	private static final String _TAG = "SBHLSProxyConnectionHandler";

	private static final String TS_HTTP_CONTENT_TYPE = "video/MP2T";
	private static final String M3U8_HTTP_CONTENT_TYPE = "application/x-mpegURL";

	private SBHLSDataSourceHandler _DataSourceHandler;

	public enum eFileType {
		eNone, eTSMainFile, eM3u8MainFile, eTSFile, eM3u8File
	};

	public SBHLSProxyConnectionHandler(SBHLSDataSourceHandler aDataSourceHandler) {
		this._DataSourceHandler = aDataSourceHandler;
	}

	public void clear() {
		this._DataSourceHandler = null;
	}

	@Override
	public void handle(final HttpRequest request, final HttpResponse response, final HttpContext context) throws HttpException, IOException {
		String uriString = request.getRequestLine().getUri();
		SpmLogger.LOGString( _TAG , "uriString = " + uriString);

		eFileType contentSourceType = eFileType.eNone;
		String mimeString = TS_HTTP_CONTENT_TYPE;
		SBMediaFile md = null;

		// Order matters here: file.ts and file.m3u8 are tested before the general .ts and .m3u8
		// suffixes that they also match.
		if (_DataSourceHandler != null) {
			// TODO: uri should be in sync with the file names. 
			
			if (uriString.endsWith("file.ts")) {
				contentSourceType = eFileType.eTSMainFile;
			} else if (uriString.endsWith("file.m3u8")) {
				md = _DataSourceHandler.getm3u8MainPlaylist();
				contentSourceType = eFileType.eM3u8MainFile;
				mimeString = M3U8_HTTP_CONTENT_TYPE;
			} else if (uriString.endsWith(".m3u8")) {
				md = _DataSourceHandler.getm3u8();

				contentSourceType = eFileType.eM3u8File;
				mimeString = M3U8_HTTP_CONTENT_TYPE;
			} else if (uriString.endsWith(".ts")) {
				// Takes the text after the last slash, so /live/seg12.ts looks up seg12.ts.
				String tsFileName = uriString.substring(uriString.lastIndexOf("/") + 1);
				md = _DataSourceHandler.getsegment(tsFileName);
				contentSourceType = eFileType.eTSFile;
			}
		}

		// The continuous stream needs no lookup. Any other type gets 200 only when a file was
		// found, so an unknown suffix, a detached handler or a failed lookup gives 503.
		if ((eFileType.eTSMainFile == contentSourceType) || (md != null))
		{
			response.setStatusCode(HttpStatus.SC_OK);
		} else {
			response.setStatusCode(HttpStatus.SC_SERVICE_UNAVAILABLE);
		}

		ExtendedEntityTemplate body = new ExtendedEntityTemplate(new ExtendedContentProducer(contentSourceType, md));

		// The continuous stream has no known length and is sent chunked. A found file sends its
		// _DataLength, and every other case keeps the length at zero.
		if (eFileType.eTSMainFile == contentSourceType) {
			body.setChunked(true);
		} else if (md != null) {
			body.setContentLength(md._DataLength);
		}

		body.setContentType(mimeString);
		response.setEntity(body);
	}

	public static class ExtendedEntityTemplate extends EntityTemplate {

		/**
		 * EntityTemplate itself reports a length of -1, so this override is what lets
		 * setContentLength take effect.
		 */
		long mLen = 0;

		public ExtendedEntityTemplate(ContentProducer aCProducer) {
			super(aCProducer);
		}

		@Override
		public long getContentLength() {
			return mLen;
		}

		public void setContentLength(long aLen) {
			this.mLen = aLen;
		}
	}

	/**
	 * This is an inner class, so writeTo reads the outer _DataSourceHandler at write time rather
	 * than when the response was built.
	 */
	public class ExtendedContentProducer implements ContentProducer {

		eFileType mFileType;
		SBMediaFile mMediaFile;

		public ExtendedContentProducer(eFileType aType, SBMediaFile aMD) {
			mFileType = eFileType.eNone;

			mFileType = aType;
			mMediaFile = aMD;
		}

		public void writeTo(OutputStream outstream) throws IOException {
			if (eFileType.eTSMainFile == mFileType) {
				SpmLogger.LOGString( _TAG , "setOutPutStream++");
				if (_DataSourceHandler != null && outstream != null) {
					_DataSourceHandler.writeTsStream(outstream);
				}
			} else if (eFileType.eTSFile == mFileType) {
				if (_DataSourceHandler != null && mMediaFile != null && outstream != null) {
					_DataSourceHandler.writeTsStream(outstream, mMediaFile);
				}
				if (mMediaFile != null) {
					SpmLogger.LOGString( _TAG , "outstream.write++ : " + mMediaFile._DataLength);
				}
			} else if (mMediaFile != null) {
				if (_DataSourceHandler != null && mMediaFile != null && outstream != null) {
					_DataSourceHandler.writeM3u8Stream(outstream, mMediaFile);
				}
				SpmLogger.LOGString( _TAG , "outstream.write++");
			} else {
				SpmLogger.LOGString( _TAG , "md is null!!!");
			}
		}
	}
}
