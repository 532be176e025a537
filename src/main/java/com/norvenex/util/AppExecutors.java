package com.norvenex.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors: one background thread for database work, so reads and writes run in order,
 * and one that posts to the main thread.
 */
public class AppExecutors {

    private static volatile AppExecutors instance;

    private final ExecutorService dbExecutor;
    private final Executor mainThreadExecutor;

    private AppExecutors() {
        dbExecutor = Executors.newSingleThreadExecutor();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainThreadExecutor = mainHandler::post;
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public ExecutorService dbExecutor() {
        return dbExecutor;
    }

    public Executor mainThreadExecutor() {
        return mainThreadExecutor;
    }
}
