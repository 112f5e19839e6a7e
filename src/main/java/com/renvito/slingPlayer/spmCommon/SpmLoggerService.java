/*
 * Runs as an IntentService that turns logger intents into file work on external storage, handling
 * one intent at a time on its worker thread. onHandleIntent reads an integer command ordinal and
 * routes it. A log command appends one prefixed line to the log text file. A zip command packs
 * that file and a second log file into a zip, and a zip-and-email command also builds a recipient
 * list and opens a share chooser for the zip. Every path sits under the external storage root, and
 * failures are printed or written back into the log file rather than thrown.
 */
package com.renvito.slingPlayer.spmCommon;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class SpmLoggerService extends IntentService {

    /**
     * Names the worker thread through the no-argument constructor and prefixes internal error
     * lines.
     */
    private static final String TAG = SpmLoggerService.class.getSimpleName();
    private static final String LOG_FILENAME = "DAlogfile.txt";
    private static final String SELOG_FILENAME = "SELog.txt";
    private static final String ZIP_FILENAME = "DAlogfileZip-";
    /**
     * Computed once when the class loads; every log append and every zip uses these two paths.
     */
    private static final String LOG_FILENAME_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/" + LOG_FILENAME;
    private static final String SELOG_FILENAME_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/" + SELOG_FILENAME;

    public SpmLoggerService() {
        super(TAG);
    }

    public SpmLoggerService(String name) {
        super(name);
    }

    /** @brief This enum represents possible commands that can be processed */
    public enum SpmLoggerCommand {
        /** Writes a log line to the log file. */
        CommandLog,
        /** Zips the log files. */
        CommandZip,
        /** Zips the log files and emails the zip. */
        CommandZipNEmail,
        /**
         * Not a command: it is the exclusive upper bound checked before dispatch, so any new
         * command must be declared above it.
         */
        CommandMax,
    }

    /**
     * Senders pass the ordinal as an int, so declaration order fixes which int means which
     * severity.
     */
    public enum SpmLogSeverity {
        SeverityVerbose,
        SeverityError,
        SeverityWarning,
        SeverityDebug,
        SeverityInfo;
    }

    /** Supply integer value here. See enum SpmLoggerCommand*/
    public static final String KEY_LOG_COMMAND = "KEY_LOG_COMMAND";
    /** Supply int value here. See enum SpmLogSeverity */
    public static final String KEY_LOG_SEVERITY = "KEY_LOG_SEVERITY";
    /** Supply ArrayList<String> value here. For multiple EMAILS */
    public static final String KEY_EMAIL_ADDRESS_LIST = "KEY_EMAIL_ADDRESS_LIST";
    /** Supply Single email here. It is not required to supply KEY_EMAIL_ADDRESS_LIST to send emails*/
    public static final String KEY_EMAIL_ADDRESS = "KEY_EMAIL_ADDRESS";
    /** Supply TAG here */
    public static final String KEY_LOG_TAG = "KEY_LOG_TAG";
    /** Supply logs */
    public static final String KEY_LOG_MSG = "KEY_LOG_MSG";
    /** If Zip is to be created, supply zip name here.*/
    public static final String KEY_ZIP_NAME = "KEY_ZIP_NAME";
    /**
     * Used when the intent carries no severity extra. SpmLogger sends none, so its lines are
     * written with the V prefix.
     */
    private static final SpmLogSeverity DEFAULT_SEVERITY = SpmLogSeverity.SeverityVerbose;
    /**
     * Always merged into the zip-and-email recipients, after any addresses supplied by the caller.
     */
    private static final String[] DEFAULT_EMAIL_LIST = new String[] {
            "alex.doe@mail.example",
            "sam.roe@mail.example",
            "kim.poe@mail.example"};

    @Override
    public void onHandleIntent(Intent intent) {
        if(intent != null ) {
            // A missing extra yields -1, which fails the range check and is recorded as an
            // internal error in the log file.
            int lSpmCommand = intent.getIntExtra(KEY_LOG_COMMAND, -1);
            if((lSpmCommand >= 0) && (lSpmCommand < SpmLoggerCommand.CommandMax.ordinal())) {
                if(lSpmCommand == SpmLoggerCommand.CommandLog.ordinal()) {
                    handleLogCommand(intent);
                } else if(lSpmCommand == SpmLoggerCommand.CommandZip.ordinal()) {
                    handleZipCommand(intent);
                } else if(lSpmCommand == SpmLoggerCommand.CommandZipNEmail.ordinal()) {
                    handleZipNEmailCommand(intent);
                }
            } else {
                logInternalError("Invalid value for KEY_LOG_COMMAND. Refer SpmLoggerCommand");
            }
        }
    }

    private void handleZipCommand(Intent zipIntent) {
        String lLogZipName = zipIntent.getStringExtra(KEY_ZIP_NAME);
        createZipFile(lLogZipName);
    }

    private void handleZipNEmailCommand(Intent zipEmailIntent) {
        createZipAndEmail(zipEmailIntent);
    }

    private void handleLogCommand(Intent logIntent) {
        String lLogString = "";
        int lLogSeverity = logIntent.getIntExtra(KEY_LOG_SEVERITY, DEFAULT_SEVERITY.ordinal());
        // The severity int indexes the enum values directly, so it must lie in 0 to 4.
        lLogString = getPrefixForSeverity(SpmLogSeverity.values()[lLogSeverity]);
        //LogTag must be supplied !!!!!
        String lLogTag = logIntent.getStringExtra(KEY_LOG_TAG);
        // A line is written only when both tag and message are non-empty; otherwise the intent is
        // ignored without any record.
        if(lLogTag != null && !lLogTag.isEmpty()) {
            String lLogString1 = logIntent.getStringExtra(KEY_LOG_MSG);
            if(lLogString1 != null && !lLogString1.isEmpty()) {
                // Example: no severity, tag Net and message up produce the line V\Net: up,
                // followed by a newline.
                lLogString = lLogString + lLogTag + ": " + lLogString1 + "\n";
                writeToFile(LOG_FILENAME_PATH, lLogString);
            }
        }
    }

    /**
     * Verbose and any unmatched value both fall through to the V prefix; each prefix is one letter
     * followed by a single backslash.
     */
    private String getPrefixForSeverity(SpmLogSeverity aLogSeverity) {
        String lLogPrefix;
        if(aLogSeverity == SpmLogSeverity.SeverityDebug) {
            lLogPrefix = "D\\";
        } else if(aLogSeverity == SpmLogSeverity.SeverityWarning) {
            lLogPrefix = "W\\";
        } else if(aLogSeverity == SpmLogSeverity.SeverityInfo) {
            lLogPrefix = "I\\";
        } else if(aLogSeverity == SpmLogSeverity.SeverityError) {
            lLogPrefix = "E\\";
        } else {
            lLogPrefix = "V\\";
        }
        return lLogPrefix;
    }

    private void logInternalError(String aErrorMsg) {
        writeToFile(LOG_FILENAME_PATH, TAG + ":" + aErrorMsg + "\n");
    }


    /**
     * Opens the file in append mode on each call and closes it in finally, so each line reaches
     * the file before the next intent is handled. An IOException is only printed, and that line is
     * dropped.
     */
    private void writeToFile(String fileName, String data) {
        try {
            FileWriter out = new FileWriter(fileName, true);
            try {
                out.write(data);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the intended path even when zipping failed, because the failed file is deleted;
     * callers must check that the file exists, as createZipAndEmail does.
     */
    private String createZipFile(String aZipName) {
        String lZipFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        String lZipFilepath = lZipFolder;
        String filename;
        // A caller's name is accepted only if it still lies inside the storage folder after
        // canonicalization. For example, ../x.zip resolves to the parent folder and is replaced by
        // a generated name.
        if ((aZipName != null) && (!aZipName.isEmpty())
                && isInsideFolder(new File(lZipFolder), new File(lZipFolder + aZipName))) {
            filename = aZipName;
        } else {
            // Generated names carry only the month, day, year, hour and minute, so two zips made
            // within the same minute share a name and the later one overwrites the earlier.
            String lTimeNow = new SimpleDateFormat("MMM-dd-yyyy HH-mm").format(new Date());
            filename = ZIP_FILENAME + lTimeNow + ".zip";
        }
        lZipFilepath += filename;
        try {
            zip(new String[]{LOG_FILENAME_PATH, SELOG_FILENAME_PATH}, lZipFilepath);
        } catch (IOException e) {
            e.printStackTrace();
            logInternalError("Caught IOException while writing zip file.");
            // Removes a partly written zip so that a later existence check does not take it for a
            // complete one.
            new File(lZipFilepath).delete();
        }
        return lZipFilepath;
    }

    /**
     * Compares canonical paths, so symbolic links and .. segments are resolved first; if a path
     * cannot be resolved, the file counts as outside.
     */
    private static boolean isInsideFolder(File aFolder, File aFile) {
        try {
            String lBase = aFolder.getCanonicalPath();
            // The trailing separator stops a sibling such as /a/bc from matching the base /a/b by
            // plain prefix.
            if (!lBase.endsWith(File.separator)) {
                lBase = lBase + File.separator;
            }
            return aFile.getCanonicalPath().startsWith(lBase);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Hands the zip to whichever app the user picks in a chooser; the service itself sends
     * nothing.
     */
    private void sendEmail(String lZipFilePath, ArrayList<String> aEmailList) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                aEmailList.toArray(new String[1]));
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                "DAlogfile.txt");

        emailIntent.setType("application/zip");
        Uri lZipFileUri = Uri.fromFile(new File(lZipFilePath));
        emailIntent.putExtra(Intent.EXTRA_STREAM, lZipFileUri);

        Intent lSendIntent = Intent.createChooser(emailIntent, "send the mail");
        // Required because the activity is started from a service context rather than from an
        // activity.
        lSendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(lSendIntent);
    }


    /**
     * Missing input files are skipped, so the zip may hold zero, one or two entries. Each entry is
     * named by the part after the last slash, and putNextEntry closes the previous entry. The
     * output stream is closed in finally, even on failure.
     */
    public static void zip(String[] _files, String zipFileName) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFileName)));

        try {
            byte data[] = new byte[2048];

            for (String aFile : _files) {
                if(new File(aFile).exists()) {
                    FileInputStream fi = new FileInputStream(aFile);
                    BufferedInputStream origin = new BufferedInputStream(fi, 2048);

                    try {
                        ZipEntry entry = new ZipEntry(aFile.substring(aFile.lastIndexOf("/") + 1));
                        out.putNextEntry(entry);
                        int count;

                        // Copies in 2048-byte chunks until read returns -1 at end of file.
                        while ((count = origin.read(data, 0, 2048)) != -1) {
                            out.write(data, 0, count);
                        }
                    } finally {
                        origin.close();
                    }
                }
            }
        } finally {
            out.close();
        }
    }

    /**
     * Recipients keep the caller's list first, then the single address, then each default not
     * already present; duplicates within the caller's own input are kept. Example: with no list
     * and one address, the result is that address followed by the defaults it does not match.
     */
    private void createZipAndEmail(Intent aIntent) {
        String lLogZipName = aIntent.getStringExtra(KEY_ZIP_NAME);
        String lEmailAddress = aIntent.getStringExtra(KEY_EMAIL_ADDRESS);
        ArrayList<String> lEmailAddreslist = aIntent.getStringArrayListExtra(KEY_EMAIL_ADDRESS_LIST);
        if (lEmailAddreslist == null) {
            lEmailAddreslist = new ArrayList<String>();
        }
        if ((lEmailAddress != null) && (!lEmailAddress.isEmpty())) {
            lEmailAddreslist.add(lEmailAddress);

        }
        for(String aEmailId:DEFAULT_EMAIL_LIST) {
            if(!lEmailAddreslist.contains(aEmailId))
                lEmailAddreslist.add(aEmailId);
        }
        // Builds the zip with the same name rules as a plain zip command.
        String lZipFilePath = createZipFile(lLogZipName);
        File zipFile = new File(lZipFilePath);

        // Only existence is checked; a failed zip attempt removes its partial file.
        if (zipFile.exists()) {
            sendEmail(lZipFilePath, lEmailAddreslist);
        }
    }

}
