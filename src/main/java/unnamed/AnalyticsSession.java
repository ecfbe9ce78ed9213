/*
 * Holds the collaborators of a crash-reporting session and runs its startup on a background worker
 * queue. handleUncaught must run on the worker owned by backgroundQueue. It creates the init
 * marker file and queues a cleanup of invalid sessions on the controller's worker. It then
 * registers a handler, reads settings, finalizes sessions and submits pending reports, queuing the
 * marker's deletion on every exit from that block. setCustomKey stores a sanitized key and value
 * in the controller's key store, then queues a write of a snapshot of those keys.
 * crashlyticsController and initMarkerFile are set outside the constructor and must be assigned
 * before these methods run.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class AnalyticsSession {

    public CrashReportController crashlyticsController;
    public final PackageCallback crashHandler;
    public final CrashDataCollector dataCollection;
    public ExecutorService executor;
    public ResultCallback3 initMarkerFile;
    public final IdManager idManager;
    public final FirebaseAppOptions app;
    public final Context context;
    public ResultCallback3 crashMarkerFile;
    public final long startTime;
    public final ResultCallback4 sessionIds;
    public Tracker3 settings;
    public TaskOwner backgroundQueue;

    /**
     * Calls checkNotDeleted before reading the application context, and wraps the given executor
     * in the TaskOwner that backgroundQueue uses; startTime records construction time in epoch
     * milliseconds.
     */
    public AnalyticsSession(FirebaseAppOptions app, IdManager idManager, Tracker3 settings,
                            CrashDataCollector dataCollection, PackageCallback crashHandler,
                            ResultCallback4 sessionIds, ExecutorService executor) {
        this.app = app;
        this.dataCollection = dataCollection;
        app.checkNotDeleted();
        this.context = app.applicationContext;
        this.idManager = idManager;
        this.settings = settings;
        this.crashHandler = crashHandler;
        this.sessionIds = sessionIds;
        this.executor = executor;
        this.backgroundQueue = new TaskOwner(executor);
        this.startTime = System.currentTimeMillis();
    }

    /**
     * The result is a failed Task when report collection is disabled or when anything in the body
     * throws, and otherwise the Task from submitAllReports. dc is cast to SettingsController
     * inside the try, so any other ExceptionContext also ends in a failed Task.
     */
    public static Task handleUncaught(AnalyticsSession config, ExceptionContext dc) {
        config.backgroundQueue.checkOnWorkerThread();

        ResultCallback3 initMarker = config.initMarkerFile;
        if (initMarker == null) {
            throw null;
        }

        try {
            // Creating the marker is best-effort: an IOException is ignored and startup carries
            // on.
            initMarker.getMarkerFile().createNewFile();
        } catch (IOException unused) {
        }

        CrashReportController crashlyticsController = config.crashlyticsController;
        TaskOwner taskOwner = crashlyticsController.backgroundWorker;
        taskOwner.submit(new WorkerTask(taskOwner,
                new InvalidSessionCleaner(crashlyticsController)));

        try {
            try {
                config.crashHandler.register(new DependencyHolder(config));
                SettingsController settingsController = (SettingsController) dc;
                SettingsData settingsData = settingsController.getSettings();
                if (!settingsData.getFeatureFlags().collectReports) {
                    return Tasks.forException(
                            new RuntimeException(
                                    "Collection of crash reports disabled in Crashlytics settings."));
                }

                CrashReportController crashlyticsController2 =
                        config.crashlyticsController;
                int maxSessions = settingsData.getSessionSettings().maxSessions;
                crashlyticsController2.backgroundWorker.checkOnWorkerThread();
                // Sessions are finalized only while the controller isn't already handling an
                // exception, using the maxSessions value from the session settings; a failure here
                // doesn't stop the report submission below.
                if (!crashlyticsController2.isHandlingException()) {
                    try {
                        crashlyticsController2.finalizeSessions(maxSessions, true);
                    } catch (Exception unused2) {
                    }
                }

                return config.crashlyticsController
                        .submitAllReports(1.0f, settingsController.getAppSettings());
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        } finally {
            // The finally block queues marker deletion on the disabled-collection return, the
            // failure return and the success return alike.
            config.removeInitMarker();
        }
    }

    public void setCustomKey(String key, String value) {
        CrashReportController cc = this.crashlyticsController;
        if (cc == null) {
            throw null;
        }

        try {
            CustomKeyStore keyStore = cc.customKeys;
            if (keyStore == null) {
                throw null;
            }
            if (key == null) {
                throw new IllegalArgumentException("Custom attribute key must not be null.");
            }
            String sanitizedKey = CustomKeyStore.sanitize(key);
            // At most 64 keys are kept; existing keys can still be updated
            if (keyStore.keys.size() < 64 || keyStore.keys.containsKey(sanitizedKey)) {
                // A null value is stored as an empty string; non-null values are sanitized the
                // same way as keys.
                String sanitizedValue = value == null ? "" : CustomKeyStore.sanitize(value);
                keyStore.keys.put(sanitizedKey, sanitizedValue);
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException, such as the null-key one above, is rethrown when bit
            // value 2 of the application's info flags is set; otherwise the call returns without
            // queuing a write.
            Context context = cc.context;
            if (context != null &&
                    ((context.getApplicationInfo().flags & 2) != 0)) {
                throw e;
            }
            return;
        }

        // The snapshot is handed to a JsonFileWriteTask on the controller's worker, so the file
        // write happens off the calling thread.
        Map attributes = cc.customKeys.snapshot();
        TaskOwner taskOwner = cc.backgroundWorker;
        taskOwner.submit(new JsonFileWriteTask(cc, attributes));
    }

    /**
     * The queued task returns false when the delete fails or throws, which includes the case where
     * initMarkerFile is still null.
     */
    public void removeInitMarker() {
        this.backgroundQueue.submit(new Callable<Boolean>() {

            @Override
            public Boolean call() {
                Boolean keysFileDeleted;
                try {
                    keysFileDeleted = initMarkerFile.getMarkerFile().delete();
                } catch (Exception unused) {
                    keysFileDeleted = false;
                }
                return keysFileDeleted;
            }
        });
    }

}
