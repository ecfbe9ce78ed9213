/*
 * Gathers every stored crash report, both the files from listReports and the entries of the
 * reports directory, into one list. The collection flag then chooses one of two paths. When
 * collection is off, it deletes matching data files and removes each report, flushes the session
 * store, and completes the controller's completion source. When collection is on, it completes the
 * explicit approval and chains a CleanupContinuation over the list on the background executor. The
 * returned Task is what callers wait on.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class CrashDataCleanupCallable implements Callable {

    public final CrashReporterOuter outerCallback;
    public final Boolean collectionEnabled;

    public CrashDataCleanupCallable(CrashReporterOuter outerCallback, Boolean collectionEnabled) {
        this.outerCallback = outerCallback;
        this.collectionEnabled = collectionEnabled;
    }

    @Override
    public Object call() throws Exception {
        ConfigHolder2 config = this.outerCallback.controller.config;
        File[] listReports = ((CrashlyticsController.ReportsHolder) config.holder).controller.listReports();
        File[] listCompleteSessionFiles = ((CrashlyticsController.ReportsHolder) config.holder).controller.getReportsDir().listFiles();
        // listFiles returns null when the directory is missing or unreadable, so the result is
        // replaced with an empty array.
        if (listCompleteSessionFiles == null) {
            listCompleteSessionFiles = new File[0];
        }
        LinkedList linkedList = new LinkedList();
        if (listReports != null) {
            for (File reportFile : listReports) {
                reportFile.getPath();
                // Each file report is created with an empty map of extra values.
                linkedList.add(new FileReport(reportFile, Collections.<String, String>emptyMap()));
            }
        }
        for (File directoryReport : listCompleteSessionFiles) {
            linkedList.add(new DirectoryReport(directoryReport));
        }
        linkedList.isEmpty();
        Task task;
        // Unboxing happens here, so a null collectionEnabled throws NullPointerException before
        // either path runs.
        if (!this.collectionEnabled) {
            // Collection is off: drop the stored data and the pending reports
            CrashlyticsController controller = this.outerCallback.controller;
            FilenameFilter filenameFilter = CrashlyticsController.fileFilter;
            // Only files in the data directory that match the controller's shared filter are
            // deleted; any other file stays.
            File[] listFiles = CrashlyticsController.filesMatching(controller.getDataDir(), filenameFilter);
            for (File delete : listFiles) {
                delete.delete();
            }
            if (this.outerCallback.controller.config == null) {
                throw null;
            }
            Iterator iterator = linkedList.iterator();
            while (iterator.hasNext()) {
                ((Report) iterator.next()).remove();
            }
            // The flush comes after all removals. The controller's completion source is then
            // completed, so anything waiting on it continues, and the returned task already holds
            // a null result.
            this.outerCallback.controller.sessionStore.store.flush();
            this.outerCallback.controller.completion.trySetResult(null);
            task = Tasks.forResult(null);
        } else {
            boolean booleanValue = this.collectionEnabled.booleanValue();
            DataCollectionArbiter dataCollectionArbiter = this.outerCallback.controller.dataCollectionArbiter;
            if (dataCollectionArbiter == null) {
                throw null;
            }
            if (!booleanValue) {
                throw new IllegalStateException("An invalid data collection token was used.");
            }
            // trySetResult does nothing if approval was already completed, so calling this twice
            // is harmless.
            dataCollectionArbiter.explicitApproval.trySetResult(null);
            CrashReporterOuter callback = this.outerCallback;
            ExecutorService executorService = callback.controller.backgroundWorker.executor;
            // The continuation runs only if callback.task succeeds. It runs on the background
            // worker's executor and receives the report list and that same executor.
            task = callback.task.onSuccessTask(executorService, new CleanupContinuation(this, linkedList, booleanValue, executorService));
        }
        return task;
    }
}
