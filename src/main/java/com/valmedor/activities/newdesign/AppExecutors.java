/*
 * Holds two shared thread pools for the whole process: a single-thread executor for disk work, so
 * those tasks run one at a time in the order they were submitted, and a five-thread pool for
 * network work. getInstance builds the holder lazily, and the locking means concurrent first
 * callers still get one instance.
 */
package com.valmedor.activities.newdesign;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {

    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built object.
     */
    public static volatile AppExecutors instance;
    public ExecutorService diskIO;
    public ExecutorService networkIO;

    public static final Object LOCK = new Object();

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                // Checked again inside the lock because a thread that waited on LOCK may find
                // another thread has already built the instance.
                if (instance == null) {
                    instance = new AppExecutors(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(5),
                            new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    // The main-thread executor is created but not kept.
    private AppExecutors(ExecutorService diskIO, ExecutorService networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
    }

    public static class MainThreadExecutor implements Executor {
        /**
         * Tied to the main looper, so each posted command runs on the UI thread whatever thread
         * calls execute.
         */
        public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {
        }

        @Override
        public final void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }

}
