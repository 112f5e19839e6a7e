/*
 * Saves captured video frames as JPEG files and reports each result as a current-video-frame
 * request event. ASF frames come in as a Bitmap or a raw pixel array. HLS frames come in as a
 * segment file, read with MediaMetadataRetriever or, failing that, the native decoder. Each public
 * entry point queues a Runnable on the streaming engine that ends in notifyBitmapFrame, which
 * compresses, writes, optionally recycles and sends the event. The stream helpers first try the
 * path as given and fall back to app-private storage.
 */
package com.renvito.slingPlayer.spmControl.streaming.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlInternal;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlEvent;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Class to notify the saved frame details and provide api's to process ASF and HLS frames
 */
public class SpmVideoFrameNotifier
{
    private static final String _TAG = "SpmVideoFrameNotifier";

    /**
     * Treats saDirs as a split path: element 0 names an app-private directory from getDir, the
     * last element is the file name, and the elements in between become nested subdirectories.
     * Returns the deepest directory, or null when there is no context, a mkdir fails, or saDirs
     * has one element, since the loop then never runs. Example: {"frames","a","b","img.jpg"}
     * creates a/ and then a/b/ under the frames directory and returns a/b/.
     */
    private static File createDirectories(String[] saDirs)
    {
        SpmControlInternal sControlInst = SpmControlInternal.getControlInstance();

        if (sControlInst == null || sControlInst.getApplicationContext() == null) {
            return null;
        }

        File baseDir = sControlInst.getApplicationContext().getDir(saDirs[0], Context.MODE_PRIVATE);

        if (baseDir == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        File newFile = null;

        if (saDirs.length == 2) {
            return baseDir;
        }

        for (int i = 1; i <= saDirs.length - 2; i++) {

            // sb accumulates ("a/", then "a/b/"), so each directory's parent was made in the
            // previous pass.
            sb.append(saDirs[i]);
            sb.append("/");
            newFile = new File(baseDir, sb.toString());

            if (!newFile.isDirectory()) {
                if (newFile.mkdir()){
                    continue;
                } else {
                    newFile = null;
                    break;
                }
            } else {
                continue;
            }
        }


        return newFile;
    }




    /**
     * Opens the path for reading, creating missing parents and an empty file first. Any exception
     * switches to the fallback: a name without "/" goes through openFileInput, and a deeper path
     * is rebuilt with createDirectories and opened only if it is an existing regular file. Returns
     * null when nothing could be opened.
     */
    private static FileInputStream getFileInStream(String aSegmentFilePath) {

        FileInputStream fis = null;

        SpmControlInternal sControlInst = SpmControlInternal.getControlInstance();

        if (sControlInst == null || sControlInst.getApplicationContext() == null) {
            return null;
        }

        try {

            File file = new File(aSegmentFilePath);


            if (!file.exists()) {
                // A bare name has no parent file, so getParentFile() is null here, and the
                // resulting exception routes it to openFileInput.
                file.getParentFile().mkdirs();
                file.createNewFile();           // this one creates the file
            }

            file.setReadable(true);

            fis = new FileInputStream(file);

        } catch (Exception e) {
            try {
                String[] saDirs = aSegmentFilePath.split("/");

                if (saDirs.length == 1) {
                    fis = sControlInst.getApplicationContext().openFileInput(aSegmentFilePath);
                } else {

                    File newFile = createDirectories(saDirs);

                    if (newFile != null) {
                        String fileName = saDirs[saDirs.length - 1];
                        newFile = new File(newFile, fileName);

                        if (true == newFile.isFile()) {
                            fis = new FileInputStream(newFile);
                        }
                    }
                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return fis;

    }


    /**
     * Works like getFileInStream, but the stream truncates the file. The fallback also accepts a
     * file that does not exist yet, which FileOutputStream then creates.
     */
    private static FileOutputStream getFileOutStream(String aSegmentFilePath) {

        SpmControlInternal sControlInst = SpmControlInternal.getControlInstance();

        if (sControlInst == null || sControlInst.getApplicationContext() == null) {
            return null;
        }

        FileOutputStream fos = null;
        try {
            File file = new File(aSegmentFilePath);


            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();           // this one creates the file
            }

            file.setReadable(true);

            fos = new FileOutputStream(file, false);

        } catch (Exception e) {
            try {
                String[] saDirs = aSegmentFilePath.split("/");

                if (saDirs.length == 1) {
                    fos = sControlInst.getApplicationContext().openFileOutput(aSegmentFilePath, Context.MODE_PRIVATE);
                } else {

                    File newFile = createDirectories(saDirs);

                    if (newFile != null) {
                        String fileName = saDirs[saDirs.length - 1];
                        newFile = new File(newFile, fileName);

                        if (true == newFile.isFile() || !newFile.exists()) {
                            fos = new FileOutputStream(newFile);
                        }
                    }
                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return fos;

    }


    /**
     * Processing an saved ASF frame bitmap to be saved in filesystem
     */
    public static void processAsfVideoFrame(Bitmap aFrameBitmap, String aFrameFilePath, boolean aRecycle) {

        SpmLogger.LOGString(_TAG, "processAsfVideoFrame FrameBitmap: " + aFrameFilePath);
        // The bitmap must stay valid until the engine runs the queued task; with aRecycle true the
        // task recycles it after writing.
        final String frameFilePath = aFrameFilePath;
        final Bitmap frameBitmap = aFrameBitmap;
        final boolean isRecycle = aRecycle;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                notifyBitmapFrame(frameBitmap, frameFilePath, isRecycle);
            }
        };
        SpmStreamingEngine.getPlayerEngineInstance().PushRunnableEvent(runnable);
    }


    /**
     * Processing an saved ASF frame buffer to be saved in filesystem
     */
    public static void processAsfVideoFrame(int[] aRgbaBuffer, int aNumBytes, boolean aAlphaPresent, int aWidth, int aHeight, String aFrameFilePath) {

        SpmLogger.LOGString(_TAG, "processAsfVideoFrame FrameBuffer: " + aFrameFilePath);

        // Without a buffer the bitmap stays null, and the queued task reports failure.
        Bitmap.Config frameFormat = Bitmap.Config.RGB_565;

        IntBuffer imagePixelBuffer = null;
        if (aRgbaBuffer != null) {
            if (aAlphaPresent) {
                frameFormat = Bitmap.Config.ARGB_8888;
            } else {
                frameFormat = Bitmap.Config.RGB_565;
            }
            // aNumBytes is used as an int count. copyPixelsFromBuffer throws unless that window
            // covers width*height pixels at 4 bytes (ARGB_8888) or 2 bytes (RGB_565) each; for
            // 320x240 that is 76800 ints with alpha and 38400 without.
            imagePixelBuffer = IntBuffer.wrap(aRgbaBuffer, 0, aNumBytes);
        }

        Bitmap frameBitmap = null;
        if (imagePixelBuffer != null) {
            frameBitmap = Bitmap.createBitmap(aWidth, aHeight, frameFormat);
            frameBitmap.copyPixelsFromBuffer(imagePixelBuffer);
        }

        processAsfVideoFrame(frameBitmap, aFrameFilePath, true);

    }

    /**
     * Processing an saved HLS frame bitmap to be saved in filesystem
     */
    public static void processHLSVideoFrame(String aSegmentFilePath, String aFrameFilePath)
    {
        SpmLogger.LOGString(_TAG, "processHLSVideoFrame: " + aSegmentFilePath);

        // All file access and decoding happen inside the queued Runnable, not in the caller.
        final String segmentFilePath = aSegmentFilePath;
        final String frameFilePath = aFrameFilePath;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                SpmControlInternal sControlInst = SpmControlInternal.getControlInstance();

                if (sControlInst == null || sControlInst.getApplicationContext() == null) {
                    SpmLogger.LOGString_Error(_TAG, "processHLSVideoFrame: control internal is null!!");
                    return;
                }

                Bitmap bmap = null;
                FileInputStream inputStream = null;
                MediaMetadataRetriever mediaMetadataRetriever = null;
                try {
                    // getFileStreamPath resolves the name inside the app's files directory and
                    // throws IllegalArgumentException if it contains a separator. That exception
                    // is caught below, and the request is reported as failed.
                    File segmentFile = sControlInst.getApplicationContext().getFileStreamPath(segmentFilePath);

                    if (segmentFile.exists()) {

                        inputStream = getFileInStream(segmentFilePath);

                        mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(inputStream.getFD(), 0, segmentFile.length());

                        // A negative time asks for any representative frame instead of one at a
                        // position, and OPTION_CLOSEST_SYNC limits the choice to sync frames.
                        bmap = mediaMetadataRetriever.getFrameAtTime(-100, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                        // If the retriever yields no frame, the same descriptor goes to the native
                        // decoder with -1 for width and height.
                        if (bmap == null) {
                            FileDescriptor fd;
                            try {
                                fd = inputStream.getFD();
                            } catch (IOException e) {
                                e.printStackTrace();
                                fd = null;
                            }
                            byte[] data = null;

                            if (fd != null) {
                                SpmLogger.LOGString(_TAG, "getFirstDecodedFrame++");
                                data = getFirstDecodedFrame(fd, -1, -1);
                                SpmLogger.LOGString(_TAG, "getFirstDecodedFrame--");
                            }

                            if (data != null) {
                                // The size comes from the native getters, queried after
                                // getFirstDecodedFrame. At 2 bytes per pixel, a 640x360 frame
                                // needs at least 460800 bytes of data, or the copy throws.
                                bmap = Bitmap.createBitmap(getDecodedFrameWidth(), getDecodedFrameHeight(), Bitmap.Config.RGB_565);

                                bmap.copyPixelsFromBuffer(ByteBuffer.wrap(data, 0, data.length));
                            }
                        }
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    // Catching Throwable means any failure after the context check still reaches
                    // notifyBitmapFrame, with bmap null.
                    e.printStackTrace();
                } finally {
                    // The retriever and stream are released before notifying, even when decoding
                    // failed.
                    try {
                        if (mediaMetadataRetriever != null) {
                            mediaMetadataRetriever.release();
                        }
                        if (inputStream!=null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                notifyBitmapFrame(bmap, frameFilePath, true);
            }
        };

        SpmStreamingEngine.getPlayerEngineInstance().PushRunnableEvent(runnable);

    }


    /**
     * Success needs a non-null bitmap and path, an opened stream and a completed write; every
     * other case sends EControl_Request_Failed. Without a control instance or context, the method
     * returns before recycling and sends no event.
     */
    public static void notifyBitmapFrame(Bitmap aBitmap, String aFrameFilePath, boolean isRecycle) {

        SpmControlInternal sControlInst = SpmControlInternal.getControlInstance();

        if (sControlInst == null || sControlInst.getApplicationContext() == null) {
            SpmLogger.LOGString_Error(_TAG, "control internal is null!!");
            return;
        }

        final boolean recycle = isRecycle;
        final Bitmap bmap = aBitmap;
        final String filePath = aFrameFilePath;

        boolean isCreationSuccess = false;

        if (bmap != null && filePath != null) {
            //completed creation of bitmap..lets write this bitmap to file
            SpmLogger.LOGString(_TAG, "notifySavedFrame: filePath = " + filePath);
            ByteArrayOutputStream bos = null;

            FileOutputStream fos = null;
            try {

                bos = new ByteArrayOutputStream();
                // Compressing into memory first means the file is opened and truncated only once
                // the JPEG bytes exist.
                bmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                fos = getFileOutStream(filePath);
                if (fos != null) {
                    fos.write(bos.toByteArray());
                    isCreationSuccess = true;
                }

            } catch(Exception e) {
                e.printStackTrace();
            }
            finally {
                // Close failures are ignored, so a completed write stays reported as success.
                try {
                    if (bos != null) {
                        bos.close();
                    }

                    if (fos != null) {
                        fos.close();
                    }

                } catch (IOException e) {
                }
            }
        }


        // Recycling happens whether or not the write succeeded, so the bitmap is unusable
        // afterwards whenever isRecycle is true.
        if (true == recycle && bmap != null) {
            bmap.recycle();
        }

        SpmLogger.LOGString(_TAG, "notifySavedFrame: Bitmap creaetion status = " + isCreationSuccess);

        SpmControlEvent savedframeEvent = new SpmControlEvent(SpmControlEvent.EEventType.ERequestEventType);
        savedframeEvent.setRequestCode(SpmControlEvent.SpmControlReqCode.ERequestCurrentVideoFrame);

        if (isCreationSuccess) {
            savedframeEvent.setErrorCode(SpmControlEvent.SpmControlEventError.EControl_Request_Success);
        } else {
            savedframeEvent.setErrorCode(SpmControlEvent.SpmControlEventError.EControl_Request_Failed);
        }

        sControlInst.getControlEventListener().handleControlEvent(savedframeEvent);
    }


    /**
     * API to get the pixel data of first decoded frame of HLS segment
     */
    public static native byte[] getFirstDecodedFrame(FileDescriptor fileDescriptor, int width, int height);


    /**
     * API to get the width of decoded frame of HLS
     */
    public static native int getDecodedFrameWidth();

    /**
     * API to get the height of decoded frame of HLS
     */
    public static native int getDecodedFrameHeight();

}
