package com.valmedor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import com.valmedor.AppController;
import com.valmedor.activities.newdesign.AppExecutors;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A logger that writes its output to dated log files in a log directory.
 * At most a few log files are kept; the oldest one is deleted when there
 * are too many.
 */
public class Logger {
    /**
     * All state is static, so every instance and caller share one directory and one current file.
     * logDirectory stays null until setLogDirectory succeeds.
     */
    public static String logDirectory;
    public static File logFile;
    /**
     * File names use only the date, so a new log file begins each calendar day.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    static private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Instantiates a logger object. The log directory is the documents folder
     * of external storage when it is mounted, else the internal files folder.
     */
    public Logger(Context context) {

        try {
            String fullPath;

            // getExternalFilesDir can still return null while mounted. The internal files folder
            // is used then.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file;
                file = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (file == null) {
                    file = context.getFilesDir();
                }
                fullPath = file.getAbsolutePath();
            } else {
                fullPath = context.getFilesDir().getAbsolutePath();
            }
            Logger.setLogDirectory(fullPath);

            File path = new File(Logger.logDirectory);
            if (!path.exists()) {
                path.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs the stack trace of the exception to the debug log
     *
     * @param tag     The tag to use for the log entry
     * @param ex Exception to log
     */
    public static void logException(String tag, Exception ex) {
        // The trace is turned into a string so it goes through the same debug-only path as
        // messages.
        StringWriter stringWriter = new StringWriter();
        PrintWriter pw = new PrintWriter(stringWriter);
        ex.printStackTrace(pw);
        String errorLog = stringWriter.toString();
        pw.close();
        writeDebugLog(tag, errorLog);
    }

    /**
     * Logs a message to the log file when the app is debuggable
     *
     * @param tag     The tag to use for the log entry
     * @param message Message to log
     */
    public static void writeDebugLog(String tag, String message) {
        // Writes only in debuggable builds. Exception traces go through here, so release builds do
        // not record them.
        if ((AppController.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            rotateLogFile();
            // Rotation runs on the calling thread. The write is queued on the disk executor and
            // may happen after this returns.
            AppExecutors.getInstance().diskIO.execute(new LogEventTask(message, tag, 1));
        }
    }

    /**
     * Logs a string to the file. A good way to use this method is to use it like so:
     * <br/>
     * <code>
     * private static final String TAG = MyClass.class.getName();
     * <br/>
     * writeLog(TAG, someVar + " " + someOtherVar);
     * </code>
     *
     * @param tag     The tag to use for the log entry
     * @param message Message to log
     */
    public static void writeLog(String tag, String message) {
        // Exactly one of these writes, depending on the debuggable flag, so each message is logged
        // once.
        writeDebugLog(tag,message);
        writeReleaseLog(tag,message);
    }

    // Logs a message to the log file when the app is not debuggable
    public static void writeReleaseLog(String tag, String message) {
        if ((AppController.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0){
            rotateLogFile();
            AppExecutors.getInstance().diskIO.execute(new LogEventTask(message, tag, 0));
        }
    }

    /**
     * Sets the base location for the log file. Errors, such as a pathname
     * that does not point to a directory, are printed and ignored.
     *
     * @param directory An absolute file path to a folder.
     */
    public static void setLogDirectory(String directory) {
        try {
            File path = new File(directory);

            if (!path.exists()) {
                path.mkdirs();
            }
            if (!path.isDirectory()) {
                throw new IllegalArgumentException(
                        "The folder path is Not a logcat Directory:"
                                + directory);
            }
            // A trailing slash is added when missing so file names can be appended, e.g.
            // "/data/logs" becomes "/data/logs/". A path that is not a directory leaves
            // logDirectory unchanged.
            logDirectory = directory.concat(directory.endsWith("/") ? "" : "/");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletes the oldest file when the folder holds more than six, then makes sure today's file
     * exists and points logFile at it. Every file in the folder counts, not only log files.
     */
    public static void rotateLogFile() {
        try {
            if(logDirectory !=null){
                File file = new File(logDirectory);
                File[] logFiles = file.listFiles();
                // This local hides the static logFile and only holds the file chosen for deletion.
                File logFile = null;
                long oldDate = System.currentTimeMillis();
                // At most one file, the one with the oldest modification time, is removed per
                // call.
                if(logFiles!=null && logFiles.length > 6){
                    for(File log: logFiles){
                        long lastModified = log.lastModified();
                        if(oldDate > lastModified){
                            logFile = log;
                            oldDate = lastModified;
                        }
                    }
                }
                if(logFile !=null){
                    logFile.delete();
                }
            }
            // Assigns the static field to today's file.
            logFile = new File(logDirectory, "logcat-" + dateFormat.format(new Date()) + ".log");
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
        } catch (Exception e) {
                e.printStackTrace();
        }
    }

    // Instance forms of the static writers, for callers that hold a Logger (Kotlin cannot call a
    // static method through an instance). Object message: Java callers keep the static ones.
    public void writeLog(String tag, Object message) {
        writeLog(tag, String.valueOf(message));
    }

    public void writeDebugLog(String tag, Object message) {
        writeDebugLog(tag, String.valueOf(message));
    }

    public void writeReleaseLog(String tag, Object message) {
        writeReleaseLog(tag, String.valueOf(message));
    }
}
