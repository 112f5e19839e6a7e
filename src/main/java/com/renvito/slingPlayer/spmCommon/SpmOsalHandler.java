package com.renvito.slingPlayer.spmCommon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

public class SpmOsalHandler {
    /*
     * Protected variable to hold unique instance of SpmOsalHandler class
     */
    protected static volatile SpmOsalHandler mInstance = null;

    /*
     * Private variable to save the application context
     */
    private Context mAppContext = null;

    /*
     * Private member variable to provide file descriptors to require files
     */
    private static volatile SpmIFileProvider _spmIFileProviderListener = null;

    private static final String TAG = "SpmOsalHandler";
    /**
     * Preference file shared by initFiles and getSavedAppVersion for the stored app version.
     */
    public static final String COMMON_PREF_NAME = "spm_common";
    public static final String CONFIG_MAP_FILE = "res_config";
    public static final String CONFIG_CACHE_DIR = "cache";
    /**
     * Fixed name of the config copy inside the cache dir. Changing it means the next start copies
     * the config again under the new name.
     */
    public static final String CONFIG_CACHE_FILE = "{561259E5-779C-484b-9B7B-669E18D36FF7}.dat";

    /*
     * Private Enums for the different types of File operations
     */
    private static final int EFileNoTruncate = 8;
    /**
     * The open mode is matched with == in the PassFileDescriptor switch, not tested as bit flags.
     * A value has to equal one of these constants exactly to be served.
     */
    private static final int EFileRead = 1;
    private static final int EFileReadWrite = 4;
    private static final int EFileWrite = 2;
    private static final int EFileBinary = 0X10;

    private static final int m_PrivacyMode = Context.MODE_PRIVATE;

    /**
     * Initializes only once
     * 
     * @param aAppContext
     */
    public synchronized static void Initialize(Context aAppContext) {
        if (null == mInstance) {
            // mInstance is set before JNIInitializeOsal, and the callbacks are synchronized on the
            // same class lock. Callbacks made on this thread during native init re-enter the lock
            // and find the instance, while other threads wait until Initialize finishes.
            mInstance = new SpmOsalHandler();
            // The context must be set before initFiles, which reads it through GetFileResourceID
            // and getDir.
            mInstance.mAppContext = aAppContext;
            // Runs before JNIInitializeOsal, so the config copy in the cache dir is already in
            // place when native initialisation starts.
            mInstance.initFiles();

            JNIInitializeOsal();

            mInstance.setDeviceScreenType();
            mInstance.setApplicationPackageName();

            // pass the config cache directory to the native layer
            File cacheDirPath = aAppContext.getDir(CONFIG_CACHE_DIR, m_PrivacyMode);
            // getDir creates the directory if needed, and this is the same directory initFiles
            // copied the config into.
            if (null != cacheDirPath) {
                JNIConfigFilePath(cacheDirPath.getAbsolutePath());
            }

            // create the TS dump and log dump folders in the first available external files directory
            File externalPath = null;
            // The array can hold null entries for storage that is not currently available; the
            // first non-null one is used.
            File[] externalPaths = aAppContext.getExternalFilesDirs(null);
            if(externalPaths!= null) {
               for(File path: externalPaths)
               {
                   if(path != null)
                   {
                       externalPath = path;
                       break;
                   }
               }
            }
            if (null != externalPath) {
                JNISetExternalFilesDir(externalPath.getAbsolutePath());
                // This holds the TS dump folder name from native. mkdir creates only one level, so
                // the name must be a single folder directly under the external files dir.
                String logDumpFolderName = JNIGetTsDumpFolderName();
                File tsDumpFolder = new File(externalPath.getAbsolutePath(), logDumpFolderName);
                if (null != tsDumpFolder) {
                    if (!tsDumpFolder.exists()) {
                        tsDumpFolder.mkdir();
                    }
                }
                // Call stats log folder, created the same way. Nothing else here uses externalPath
                // once both folders exist.
                String CallStatslogDumpFolderName = JNIGetlogDumpFolderName();
                File CallStatslogDumpFolder = new File(externalPath.getAbsolutePath(), CallStatslogDumpFolderName);
                if (null != CallStatslogDumpFolder) {
                    if (!CallStatslogDumpFolder.exists()) {
                        CallStatslogDumpFolder.mkdir();
                    }
                }
                
            }

        }
    }

    /**
     * Unitialize instance
     */
    public synchronized static void unInitialize() {
        if (null != mInstance) {
            // Native is uninitialised while the instance still exists. Once mInstance is null,
            // file callbacks get null replies, and Initialize can run again.
            JNIUninitializeOsal();

            mInstance.mAppContext = null;
        }

        mInstance = null;
    }

    /**
     * Check whether SpmOsalHandler initializaation is done or not
     * 
     * @return true if initialized else false
     */
    public synchronized static boolean isInitialized() {
        if (null != mInstance) {
            return true;
        }
        return false;
    }

    /**
     * method to intialize files in res_config
     */
    private void initFiles() {
        InputStream openRawResource = null;
        OutputStream outFile = null;
        String currentAppVer = null;
        PackageInfo pInfo = null;
        boolean initCacheFile = false;

        // The do/while(false) only groups the steps; any exception is logged and Initialize
        // carries on without the copy.
        do {
            try {
                // get the application package info
                try {
                    pInfo = mAppContext.getPackageManager().getPackageInfo(mAppContext.getPackageName(), 0);
                    currentAppVer = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                SpmPreferenceStore preferneceStore = SpmPreferenceStore.InitSMPreferenceStore();
                String lastAppVer = null;
                if (null != preferneceStore) {
                    preferneceStore.initializePreferenceStore(mAppContext, true, COMMON_PREF_NAME);
                    lastAppVer = preferneceStore.getStringValue("SPMCOMMON_APP_VERSION", null);
                }

                // check app version is different from stored version
                if ((null == lastAppVer) || (null == currentAppVer) || (!currentAppVer.equalsIgnoreCase(lastAppVer))) {
                    // later store the new version to shared preferences
                    if ((null != currentAppVer) && (null != preferneceStore)) {
                        // The version is stored before the copy runs. A later launch with the same
                        // version copies again only if the cache file is absent.
                        preferneceStore.setStringValue("SPMCOMMON_APP_VERSION", currentAppVer);
                    }
                    
                    initCacheFile = true;
                    
                    SpmLogger.LOGString_Message(TAG, "Spm Upgraded from " + lastAppVer + " to " + currentAppVer);
                }

                // copy res_config into the cache folder
                File internalDirectory = mAppContext.getDir(CONFIG_CACHE_DIR, m_PrivacyMode);
                File copyFile = new File(internalDirectory, CONFIG_CACHE_FILE);
                // The copy is also redone on every version change, so an upgrade replaces the
                // cached config with the packaged one.
                if (false == copyFile.exists() || initCacheFile) // check if
                                                                 // file
                                                                 // doesnt
                                                                 // exist
                {
                    // get the resource id from R.raw directory which gets
                    // auto-generated at compile time
                    int fileResourceID = GetFileResourceID(CONFIG_MAP_FILE);
                    // Treats both -1 (bad input in GetFileResourceID) and 0 as no resource.
                    if (fileResourceID > 0) {
                        // Open and read the contents of the file
                        openRawResource = mAppContext.getResources().openRawResource(fileResourceID);

                        outFile = new FileOutputStream(copyFile);
                        // Copies in 1024-byte chunks and writes only the bytes read. Example: a
                        // 2500-byte resource is written as 1024, 1024 and 452 bytes.
                        byte[] buff = new byte[1024];
                        int read = 0;

                        while ((read = openRawResource.read(buff)) != -1) {
                            outFile.write(buff, 0, read);
                        }

                        SpmLogger.LOGString_Error(TAG, "initFiles: copied...");
                    } else {
                        SpmLogger.LOGString_Error(TAG, "initFiles: res_config not present!!");
                    }
                } else {
                    SpmLogger.LOGString_Error(TAG, "initFiles: already exists...");
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);

        // Streams are closed after the block so they are released whether the copy finished or
        // threw; close errors are ignored.
        if (null != openRawResource) {
            try {
                openRawResource.close();
                openRawResource = null;
            } catch (IOException e) {
            }
        }

        if (null != outFile) {
            try {
                outFile.close();
                outFile = null;
            } catch (IOException e) {
            }
        }
    }

    /**
     * get the application package info and set the Application package name
     */
    private void setApplicationPackageName() {
        if (null != mAppContext) {
            // get the application package info
            JNISetApplicationPackageName(mAppContext.getPackageName());
        }
    }

    /**
     * tell the native layer whether the device screen is larger than normal
     */
    private void setDeviceScreenType() {
        boolean largeDeviceType = false;
        if (null != mAppContext) {
            Resources resources = mAppContext.getResources();
            if (null != resources) {
                Configuration configuration = resources.getConfiguration();
                if (null != configuration) {
                    int screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                    // Everything other than small and normal counts as large, including LARGE (3),
                    // XLARGE (4) and UNDEFINED (0).
                    if (screenSize != Configuration.SCREENLAYOUT_SIZE_SMALL
                            && screenSize != Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                        largeDeviceType = true;
                    }
                }
            }
        }
        JNISetDeviceScreenType(largeDeviceType);
    }

    /**
     * Method to get the unique user ID
     */
    private static void JNIGetUID() {
        // A fresh random value is made on every call and not stored here. The 128 bits go to
        // native as two longs, most significant first.
        UUID deviceUID = UUID.randomUUID();
        JNISetUID(deviceUID.getMostSignificantBits(), deviceUID.getLeastSignificantBits());
    }

    /**
     * Private call back method to be invoked in the native side to delete the requested file
     * 
     * @param aFilePath
     */
    private static synchronized void JNIDeleteFile(String aFilePath) {
        // Every path ends in JNIFileDeleted, even when nothing was deleted. Native learns that the
        // request finished, not whether it succeeded. Directories are never removed, only regular
        // files.
        if (null == mInstance) {
            SpmLogger.LOGString_Error(TAG, "SpmOsalHandler does not exist!!");
            JNIFileDeleted();
            return;
        }

        // aFilePath must be non-null and non-empty: checkIfPathExternal reads charAt(0).
        if (false == mInstance.checkIfPathExternal(aFilePath)) {
            // split drops trailing empty strings. Example: "cfg/a/f.dat" gives
            // ["cfg","a","f.dat"], with the first element as the getDir root and the last as the
            // file name.
            String[] splitFilePath = aFilePath.split("/");
            if (splitFilePath.length == 1) // if filepath is just a filename
                                           // its deemed to be a internal path
            {
                try {
                    // A bare file name resolves to the app's private files directory.
                    boolean fileDelete = mInstance.mAppContext.deleteFile(aFilePath);
                    if (false == fileDelete) {
                        SpmLogger.LOGString(TAG, "File Delete Failed!!  :: " + aFilePath);
                    } else {
                        SpmLogger.LOGString(TAG, "File Delete Succeded!! ::" + aFilePath);
                    }
                } catch (Resources.NotFoundException e) {
                }

                JNIFileDeleted();
            } else {
                File parentDir = mInstance.openDirectories(splitFilePath);
                if (null != parentDir) {
                    String fileName = splitFilePath[splitFilePath.length - 1];
                    File fileToBeDeleted = new File(parentDir, fileName);
                    if (true == fileToBeDeleted.isFile()) {
                        fileToBeDeleted.delete();
                    }
                }

                JNIFileDeleted();
            }
        } else {
            File fileToBeDeleted = new File(aFilePath);
            if (true == fileToBeDeleted.isFile()) {
                fileToBeDeleted.delete();
            }
            JNIFileDeleted();
        }
    }

    /**
     * Private call back method to be invoked in the native layer to get a valid file descriptor
     * 
     * @param aFilePath
     * @param aOffset
     * @param aOpenMode
     */
    private static synchronized void GetFileDescriptor(String aFilePath, int aOffset, int aOpenMode) {
        // Native still gets a reply when the handler is not initialised.
        if (null == mInstance) {
            SpmLogger.LOGString_Error(TAG, "SpmOsalHandler does not exist!!");
            JNISetFileDescriptor(null, 0, 0);
            return;
        }

        mInstance.PassFileDescriptor(aFilePath, aOffset, aOpenMode);
    }

    /**
     * Private method to return a valid integer resource ID of the input file
     * 
     * @param aFilePath
     * @return valid resourceID for valid inputs and -1 otherwise
     */
    private int GetFileResourceID(String aFilePath) {
        int retVal = -1;
        // Reads mInstance rather than this, so it returns -1 once unInitialize has run.
        if ((null == mInstance) || (null == mInstance.mAppContext) || (null == aFilePath)) {
            return retVal;
        }

        retVal = SpmResourceProvider.getFileResourceID(mInstance.mAppContext, "raw", aFilePath);

        return retVal;
    }

    /**
     * method to check the validity of the file locaiton i.e., whether the file exists in the external
     * storage path for the app or not
     */
    /**
     * @param aFilePath
     *            : File path of the input file
     * @return true if path begins with external storage path else false
     */
    private boolean checkIfPathExternal(String aFilePath) {
        String file_path = "";

        // Adds a leading "/" so that "sdcard/x" is compared as "/sdcard/x". A path counts as
        // external if it starts with the current external storage directory or with
        // "/mnt/sdcard/".
        if ('/' != aFilePath.charAt(0)) {
            file_path = "/";
        }

        file_path = file_path + aFilePath;
        if (file_path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())
                || file_path.startsWith("/mnt/sdcard/")) {

            return (true);
        }

        return (false);
    }

    /**
     * method to open the sub directories inside the file path It splits the file path obtained and checks
     * for the file in all the nested directories mentioned in the file path if any
     * 
     * @param aSplitFilePath
     *            : split file path
     * @return descriptor for the last directory if all sub directories exist else null
     */
    private File openDirectories(String[] aSplitFilePath) {
        // Get the root folder
        File rootDirectory = mAppContext.getDir(aSplitFilePath[0], m_PrivacyMode);

        if (null == rootDirectory) {
            return null;
        }

        StringBuffer subdirectory = new StringBuffer();
        File file = null;

        // if true the file lies directly in the root folder
        // so return the root path
        if (aSplitFilePath.length == 2) {
            return rootDirectory;
        }

        // get to the inner most directory and return the directory locaiton
        for (int i = 1; i <= (aSplitFilePath.length - 2); i++) {
            subdirectory.append(aSplitFilePath[i]);
            subdirectory.append("/");
            try {
                file = new File(rootDirectory, subdirectory.toString());
            } catch (Exception e) {
                SpmLogger.LOGString("SpmOsalHandler", "internal directories doesnt exist");
                return null;
            }
            if (false == file.isDirectory()) {
                SpmLogger.LOGString("SpmOsalHandler", "internal directories doesnt exist");
                return null;
            }
        }

        return (file);
    }

    /**
     * method to create the sub directories inside the file path It splits the file path obtained and creates
     * the nested directories mentioned in the file path if any
     * 
     * @param aSplitFilePath:
     *            split file path
     * @return descriptor for the last directory if all sub directories already exist or could be created
     *         else null
     */
    private File createDirectories(String[] aSplitFilePath) {
        // Get the root folder
        File rootDirectory = mAppContext.getDir(aSplitFilePath[0], m_PrivacyMode);

        if (null == rootDirectory) {
            return null;
        }

        StringBuffer subdirectory = new StringBuffer();
        File file = null;

        // if true the file lies directly in the root folder
        // so return the root path
        if (aSplitFilePath.length == 2) {
            return rootDirectory;
        }

        // get to the inner most directory and return the directory locaiton
        for (int i = 1; i <= aSplitFilePath.length - 2; i++) {
            subdirectory.append(aSplitFilePath[i]);
            subdirectory.append("/");
            file = new File(rootDirectory, subdirectory.toString());
            if (false == file.isDirectory()) {
                // create the directory
                if (false == file.mkdir()) {
                    return null;
                }
            }
        }

        return (file);
    }

    /**
     * method that receives the first file descriptor request for a file from the native layer and helps to
     * either pass the fd for the same back to native layer or create a new file and then send its fd to
     * native layer
     * 
     * @param aFilePath
     *            :path of the input file
     * @param aOpenMode
     *            : open mode for the file
     */
    private int PassFileDescriptor(String aFilePath, int aOffset, int aOpenMode) {
        int retVal = 0;

        switch (aOpenMode) {
            case EFileRead: {
                // check whether the filename requested is a raw resource
                // or a file path
                int fileResourceID = GetFileResourceID(aFilePath);
                if (fileResourceID > 0) {
                    AssetFileDescriptor raw_desc = null;
                    try {
                        raw_desc = mAppContext.getResources().openRawResourceFd(fileResourceID);
                        if (null != raw_desc) {
                            FileDescriptor fd = raw_desc.getFileDescriptor();
                            SpmLogger.LOGString(TAG, "rawdesc aFilePath = " + aFilePath + " fd = " + fd);
                            // Raw resources sit inside the packaged app file, so the descriptor
                            // belongs to that whole file and only the start offset and length
                            // locate the resource. Plain files pass 0, 0 instead.
                            JNISetFileDescriptor(fd, raw_desc.getStartOffset(), raw_desc.getLength());
                            try {
                                // Closing releases the descriptor just handed to native, so it is
                                // valid only while JNISetFileDescriptor runs unless native
                                // duplicates it.
                                raw_desc.close();
                            } catch (IOException e) {
                            }
                        } else {
                            JNISetFileDescriptor(null, 0, 0);
                        }
                    } catch (Resources.NotFoundException e) {
                        JNISetFileDescriptor(null, 0, 0);
                    }
                } else {
                    PassReadFD(aFilePath);
                }
            }
                break;
            case EFileWrite:
            // EFileNoTruncate is served as an append open; EFileWrite truncates.
            case EFileNoTruncate: {
                PassWrite_AppendFD(aFilePath, aOpenMode);
            }
                break;
            case EFileReadWrite: {
                PassReadWriteFD(aFilePath);
            }
                break;
        }

        return retVal;
    }

    /**
     * method that receives the first file descriptor request for a file from the native layer and helps to
     * check if a file exists for the input file path and if yes, pass the fd for the same back to native
     * layer
     * 
     * @param aFilePath
     *            :path of the input file
     */
    private int PassReadFD(String aFilePath) {
        int retVal = 0;
        FileInputStream in = null;
        final String ROOT_PATH = "/";
        String splitFilePath[] = aFilePath.split("/");
        try {
            if (splitFilePath.length == 1) // if filepath is just a filename
                                           // its deemed to be a internal path
            {
                in = mAppContext.openFileInput(aFilePath);
            } else {
                if (false == checkIfPathExternal(aFilePath)) {
                    File parentDir = mInstance.openDirectories(splitFilePath);
                    // The file provider is consulted only when the internal directories are
                    // missing. A missing file inside existing directories gets a null reply, not a
                    // provider lookup.
                    if (null != parentDir) {
                        String fileName = splitFilePath[splitFilePath.length - 1];
                        File fileToBeSent = new File(parentDir, fileName);
                        if (true == fileToBeSent.isFile()) {
                            in = new FileInputStream(fileToBeSent);
                        }
                    } else {
                        if (null != _spmIFileProviderListener) {
                            File providedFile = _spmIFileProviderListener.getFile(aFilePath);
                            if ((null != providedFile) && (true == providedFile.isFile())) {
                                in = new FileInputStream(providedFile);
                            }
                        }
                    }
                } else {
                    String file_path = "";
                    if (ROOT_PATH.charAt(0) != aFilePath.charAt(0)) {
                        file_path = ROOT_PATH;
                    }
                    file_path = file_path + aFilePath;
                    File file = new File(file_path);
                    if (file.isFile()) {
                        in = new FileInputStream(file);
                    }
                }
            }

            // send the input file descriptor down to native layer
            sendInputFileDescriptor(aFilePath, in);

            if (null == in) {
                return retVal;
            }
        } catch (FileNotFoundException e) {
            // Thrown by openFileInput or FileInputStream; native still gets a null reply.
            SpmLogger.LOGString_Error(TAG, "PassReadFD() aFilePath = " + aFilePath + " fd = " + null);
            JNISetFileDescriptor(null, 0, 0);
            return retVal;
        }

        try {
            in.close();
        } catch (IOException e) {
        }

        return retVal;
    }

    /**
     * method to open an input stream in append mode if aAppendFlag is true, else write mode
     * 
     * @param aFilePath
     *            : file path
     * @param aOpenMode
     *            : open mode
     */
    private int PassWrite_AppendFD(String aFilePath, int aOpenMode) {
        int retVal = 0;
        FileOutputStream out = null;
        boolean appendFlag = (EFileNoTruncate == aOpenMode);
        // MODE_PRIVATE is 0, so 0 here means a private, truncating open of a bare file name.
        int filemode = (appendFlag) ? Context.MODE_APPEND : 0;
        String file_path = "";
        final String ROOT_PATH = "/";
        String fileName = null;
        String splitFilePath[] = null;
        try {
            splitFilePath = aFilePath.split("/");

            if (splitFilePath.length == 1) // if filepath is just a filename
                                           // its deemed to be a internal path
            {
                out = mAppContext.openFileOutput(aFilePath, filemode);
            } else {
                if (!checkIfPathExternal(aFilePath)) {
                    File parentDir = createDirectories(splitFilePath);
                    if (null != parentDir) {
                        fileName = splitFilePath[splitFilePath.length - 1];
                        // create the part of the path that corresponds to file
                        // name
                        File fileToBeCreated = new File(parentDir, fileName);
                        // An existing file is kept and appended to in append mode. Otherwise it is
                        // deleted and recreated to truncate it. If createNewFile returns false,
                        // out stays null and native gets a null descriptor.
                        if (true == fileToBeCreated.isFile()) {
                            if (appendFlag) {
                                out = new FileOutputStream(fileToBeCreated, true);
                            } else {
                                fileToBeCreated.delete();
                                if (fileToBeCreated.createNewFile()) {
                                    out = new FileOutputStream(fileToBeCreated);
                                }
                            }
                        } else {
                            if (fileToBeCreated.createNewFile()) {
                                out = new FileOutputStream(fileToBeCreated);
                            }
                        }
                    }
                } else {
                    if (ROOT_PATH.charAt(0) != aFilePath.charAt(0)) {
                        file_path = ROOT_PATH;
                    }
                    file_path = file_path + aFilePath;
                    File file = new File(file_path);
                    // External paths follow the same rule as internal ones: append to an existing
                    // file, or delete and recreate it.
                    if (file.isFile()) {
                        if (appendFlag) {
                            out = new FileOutputStream(file, true);
                        } else {
                            file.delete();
                            if (file.createNewFile()) {
                                out = new FileOutputStream(file);
                            }
                        }
                    } else {
                        if (file.createNewFile()) {
                            out = new FileOutputStream(file);
                        }
                    }
                }
            }
            sendOutputFileDescriptor(aFilePath, out);

            if (null != out) {
                try {
                    out.close();
                } catch (IOException e1) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpmLogger.LOGString_Error(TAG, "PassWrite_AppendFD() aFilePath = " + aFilePath + " fd = " + null);
            JNISetFileDescriptor(null, 0, 0);

        }

        return retVal;
    }

    /**
     * method to open a input/output stream for reading and wrie file path
     * 
     * @param aFilePath
     *            : input file path
     */
    private int PassReadWriteFD(String aFilePath) {
        int retVal = 0;
        RandomAccessFile out = null;
        String file_path = "";
        final String ROOT_PATH = "/";
        String fileName = null;
        String splitFilePath[] = null;

        try {
            splitFilePath = aFilePath.split("/");

            if (splitFilePath.length == 1) // if filepath is just a filename
                                           // its deemed to be a internal path
            {
                File parentDir = mAppContext.getFilesDir();
                File fileToBeCreated = new File(parentDir, aFilePath);
                // "rw" creates the file if missing and keeps existing contents; it never
                // truncates.
                out = new RandomAccessFile(fileToBeCreated, "rw");
            } else {
                if (!checkIfPathExternal(aFilePath)) {
                    File parentDir = createDirectories(splitFilePath);
                    File fileToBeCreated = null;
                    if (null != parentDir) {
                        fileName = splitFilePath[splitFilePath.length - 1];
                        // create the part of the path that corresponds to file
                        // name
                        fileToBeCreated = new File(parentDir, fileName);
                    }

                    // If createDirectories failed, out stays null and the null reply is sent from
                    // sendRandomFileDescriptor.
                    if (null != fileToBeCreated) {
                        out = new RandomAccessFile(fileToBeCreated, "rw");
                    }
                } else {
                    if (ROOT_PATH.charAt(0) != aFilePath.charAt(0)) {
                        file_path = ROOT_PATH;
                    }
                    file_path = file_path + aFilePath;
                    File file = new File(file_path);
                    // External read/write paths are opened as given, with only a leading "/"
                    // added. Missing parent directories make RandomAccessFile throw, which ends in
                    // the null reply below.
                    out = new RandomAccessFile(file, "rw");
                }
            }

            // send the output file stream down to native layer
            sendRandomFileDescriptor(aFilePath, out);
        } catch (Exception e) {
            SpmLogger.LOGString_Error(TAG, "PassReadWriteFD() aFilePath = " + aFilePath + " fd = " + null);
            JNISetFileDescriptor(null, 0, 0);
        }

        return retVal;
    }

    /**
     * Method to send the file descriptor of the input stream to the JNISetFileDescriptor object in the native
     * layer
     * 
     * @param aFilePath
     *            : input file path
     * @param aIn
     *            : input stream fd
     */
    private void sendInputFileDescriptor(String aFilePath, FileInputStream aIn) {
        FileDescriptor inFD = null;
        if (null != aIn) {
            try {
                inFD = aIn.getFD();
            } catch (IOException e) {
            }

            // Same rule as for output: the stream is closed right after the native call, so native
            // must use or duplicate the descriptor before returning.
            JNISetFileDescriptor(inFD, 0, 0);

            try {
                aIn.close();
            } catch (IOException e) {
            }
        } else {
            SpmLogger.LOGString_Error(TAG, "sendInputFileDescriptor() aFilePath = " + aFilePath + " fd = "
                    + inFD);
            JNISetFileDescriptor(null, 0, 0);
        }
    }

    /**
     * Method to send the file descriptor of the output stream to the JNISetFileDescriptor object in the
     * native layer
     * 
     * @param aFilePath
     *            : output file path
     * @param aOut
     *            : output stream fd
     */
    private void sendOutputFileDescriptor(String aFilePath, FileOutputStream aOut) {
        FileDescriptor outFD = null;
        if (null != aOut) {
            try {
                outFD = aOut.getFD();
            } catch (IOException e) {
            }

            // The stream is closed right after this call returns, which closes the descriptor on
            // the Java side, so the native layer has to use or duplicate it during the call.
            JNISetFileDescriptor(outFD, 0, 0);

            try {
                aOut.close();
            } catch (IOException e) {
            }
        } else {
            SpmLogger.LOGString_Error(TAG, "sendOutputFileDescriptor() aFilePath = " + aFilePath + " fd = "
                    + outFD);
            JNISetFileDescriptor(null, 0, 0);
        }
    }

    /**
     * Method to send the file descriptor of the output stream to the JNISetFileDescriptor object in the
     * native layer
     * 
     * @param aFilePath
     *            : output file path
     * @param aOut
     *            : output stream fd
     */
    private void sendRandomFileDescriptor(String aFilePath, RandomAccessFile aOut) {
        FileDescriptor outFD = null;
        if (null != aOut) {
            try {
                outFD = aOut.getFD();
            } catch (IOException e) {
            }

            // The RandomAccessFile is closed right after the call, like the stream helpers. A
            // getFD failure sends a null descriptor with zero offset and length.
            JNISetFileDescriptor(outFD, 0, 0);

            try {
                aOut.close();
            } catch (IOException e) {
            }
        } else {
            SpmLogger.LOGString_Error(TAG, "sendRandomFileDescriptor() aFilePath = " + aFilePath + " fd = "
                    + outFD);
            JNISetFileDescriptor(null, 0, 0);
        }
    }


    /**
     * Method to return the folder name used for the log dump
     */
    public static String getlogDumpFolderName() {

        return JNIGetlogDumpFolderName();
    }
    
    /**
     * Read file length
     * 
     * @param aFilePath
     * @return file length
     */
    public static long ReadFileLength(String aFilePath) {
        long fileLength = 0;

        if (null == aFilePath) {
            SpmLogger.LOGString_Error(TAG, "ReadFileLength file path is null");
            return fileLength;
        }

        // The length comes only from the file provider. 0 is returned for an empty file, a missing
        // file and an unset provider alike.
        if (null != _spmIFileProviderListener) {
            File file = _spmIFileProviderListener.getFile(aFilePath);
            if ((null != file) && (true == file.isFile())) {
                fileLength = file.length();
                SpmLogger.LOGString(TAG, "ReadFileLength filePath: " + file.getAbsolutePath() + " fileLength: "
                        + fileLength);
            } else {
                SpmLogger.LOGString_Error(TAG, "ReadFileLength file does not exist");
            }
        } else {
            SpmLogger.LOGString_Error(TAG, "ReadFileLength _spmIFileProviderListener does not exist");
        }

        return fileLength;
    }

    /**
     * Read file data
     * 
     * @param aFilePath
     * @param aStartOffset
     * @param aLength
     * @param aFileData
     */
    public static void ReadFileData(String aFilePath, long aStartOffset, long aLength, byte[] aFileData) {
        if (null == aFileData) {
            SpmLogger.LOGString_Error(TAG, "ReadFileData file buffer is null");
            return;
        }

        if (null != _spmIFileProviderListener) {
            boolean doProcess = false;
            File file = _spmIFileProviderListener.getFile(aFilePath);
            if ((null != file) && (true == file.isFile())) {
                doProcess = true;
            } else {
                SpmLogger.LOGString_Error(TAG, "ReadFileData file does not exist");
            }

            if (true == doProcess) {
                try {
                    FileInputStream fin = new FileInputStream(file);
                    try {
                        // The read happens only if the full offset was skipped. A single read
                        // fills at most aLength bytes from index 0, and may fill fewer.
                        if (fin.skip(aStartOffset) != aStartOffset) {
                            SpmLogger.LOGString_Error(TAG, "ReadFileData skip operation failed");
                        } else {
                            // aFileData must hold at least aLength bytes; a smaller buffer throws
                            // an unchecked exception that is not caught here.
                            fin.read(aFileData, 0, (int) aLength);
                        }
                    } finally {
                        fin.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            SpmLogger.LOGString_Error(TAG, "ReadFileData _spmIFileProviderListener does not exist");
        }
    }

    /**
     * method to set the HttpHostResolutionStatus
     * 
     * @param aHttpsHostResolutionStatus
     */
    public static boolean setHttpHostResolutionStatus(boolean aHttpsHostResolutionStatus) {
        return JNIsetHttpHostResolutionStatus(aHttpsHostResolutionStatus);
    }

    /**
     * method called to set the file provider listener
     * 
     * @param aSpmIFileProviderListener
     *            : Input listener
     */
    public static void setSpmIFileProviderListener(SpmIFileProvider aSpmIFileProviderListener) {
        // A static volatile field, so it can be set before Initialize and is seen by native
        // callback threads. Null turns off the provider lookups.
        _spmIFileProviderListener = aSpmIFileProviderListener;
    }

    /**
     * JNI interface to set the unique user ID
     * 
     * @param aMSW
     * @param aLSW
     */
    private static native void JNISetUID(long aMSW, long aLSW);

    /**
     * JNI interface to set the event when input file descriptor is set
     * 
     * @param aFileDescriptor
     * @param aOffset
     * @param aLength
     */
    private static native void JNISetFileDescriptor(FileDescriptor aFileDescriptor, long aOffset, long aLength);

    /**
     * JNI interface to set the application package name
     * 
     * @param aPackageString
     */
    private static native void JNISetApplicationPackageName(String aPackageString);

    /**
     * JNI interface to OSAL uninitialize
     */
    private static native void JNIUninitializeOsal();

    /**
     * JNI interface to OSAL initialize
     */
    private static native int JNIInitializeOsal();

    /**
     * JNI interface to notify fileDeleted event
     */
    private static native void JNIFileDeleted();

    /**
     * JNI interface which sets file path for config file
     * 
     * @param aFilePath
     */
    private static native void JNIConfigFilePath(String aFilePath);

    /**
     * JNI interface which sets file path for external file storage
     * 
     * @param aFilePath
     */
    private static native void JNISetExternalFilesDir(String aFilePath);

    /**
     * JNI interface which sets if the device is large screen or not
     * 
     * @param largeDeviceType
     */
    private static native void JNISetDeviceScreenType(boolean largeDeviceType);

    /**
     * JNI interface which sets the Http Host Resolution Status
     * 
     * @param aHttpsHostResolutionStatus
     */
    private static native boolean JNIsetHttpHostResolutionStatus(boolean aHttpsHostResolutionStatus);

    /**
     * JNI interface which returns the folder name used for TS dump
     * 
     */
    private static native String JNIGetTsDumpFolderName();

    /**
     * JNI interface which returns the folder name used for Call stats log
     * 
     */
    private static native String JNIGetlogDumpFolderName();
    
    
    /**
     * method to get the saved app version
     * 
     * @param context
     */
    public static String getSavedAppVersion(Context context) {

        String currentAppVer = null;
        SpmPreferenceStore preferneceStore = SpmPreferenceStore.InitSMPreferenceStore();

        if (null != preferneceStore) {
            preferneceStore.initializePreferenceStore(context, true, COMMON_PREF_NAME);
            // Same key initFiles writes. It stays null until initFiles has run once with a known
            // app version.
            currentAppVer = preferneceStore.getStringValue("SPMCOMMON_APP_VERSION", null);
        }

        return (currentAppVer);
    }
    
    /**
     * method to delete the files in an internal directory
     * 
     * @param parentdirectory 
     */
    public void clearDir(String parentdirectory) {

        if (parentdirectory == null)
            return;

        String filePath = parentdirectory;
        String splitFilePath[] = filePath.split("/");

        // Get the root folder
        File rootDirectory = mAppContext.getDir(splitFilePath[0], m_PrivacyMode);
        if (null == rootDirectory) {
            return;
        }

        StringBuffer subdirectory = new StringBuffer();
        File file = rootDirectory;

        // Unlike openDirectories, every segment after the root is walked, because the whole path
        // names a directory.
        for (int i = 1; i < splitFilePath.length; i++) {
            subdirectory.append(splitFilePath[i]);
            subdirectory.append("/");

            try {
                file = new File(rootDirectory, subdirectory.toString());
            } catch (Exception e) {
                SpmLogger.LOGString_Error(TAG, "internal directories doesnt exist");
                return;
            }

            if (!file.isDirectory()) {
                SpmLogger.LOGString_Error(TAG, "internal directories doesnt exist");
                return;
            }

        }

        /*
         * Get FileList for File and delete the files under the folder.
         */

        String[] chld = file.list();

        // Only direct children are deleted. Non-empty subdirectories stay, because File.delete
        // does not remove them.
        if (chld != null) {
            for (int i = 0; i < chld.length; i++) {
            new File(file, chld[i]).delete();
            }
        }
    }
    
    public void copyToSDCard(String filePath) {

        String splitFilePath[] = filePath.split("/");
        try {

        if (splitFilePath.length == 1) // if filepath is just a filename its deemed to be a internal path
                {
                mAppContext.openFileInput(filePath).close();

                } else {

                    File parentDir = mInstance.openDirectories(splitFilePath);

                    if (null != parentDir) {

                        String fileName = splitFilePath[splitFilePath.length - 1];

                        File fileToBeSent = new File(parentDir, fileName);

                        if (true == fileToBeSent.isFile()) {
                            FileInputStream in = null;
                            OutputStream out = null;
                            in = new FileInputStream(fileToBeSent);
                            try {
                            // The target folder is fixed and is not created here. If it is
                            // missing, FileOutputStream throws and the catch below swallows the
                            // error.
                            File outFile = new File("/sdcard/debug/slingPlayer/", fileName);
                            out = new FileOutputStream(outFile);

                            // Transfer bytes from in to out

                            byte[] buf = new byte[1024];

                            int len;

                            while ((len = in.read(buf)) != -1) {

                                out.write(buf, 0, len);

                            }

                            in.close();

                            out.close();

                            } finally {
                                try {
                                    in.close();
                                } finally {
                                    if (null != out) {
                                        out.close();
                                    }
                                }
                            }

                        }

                    }
                }
        } catch (IOException e) {

        }
    }
    
    /**
     * method See if external storage is available and read able
     * 
     * @return true if available
     */
    public static boolean isExternalStorageWritable() {
        boolean bIsWrtable = false;
        String state = Environment.getExternalStorageState();

        // Only MEDIA_MOUNTED counts; read-only mounts report false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            bIsWrtable = true;
        } else {
            // nothing availble
            bIsWrtable = false;
        }
        Log.d(TAG, "isExternalStorageWritable: " + bIsWrtable);
        return bIsWrtable;
    }

    /**
     * Check for permissions; always reports the permission as granted
     * 
     * @param context
     * @return true
     */
    public static boolean hasExternalStoragePermission(Context context) {
        // The context is not consulted; the result is always true.
        boolean bHasExternalStoragePermission = true;

        Log.d(TAG, "hasExternalStoragePermission: " + bHasExternalStoragePermission);
        return bHasExternalStoragePermission;
    }

    
}
