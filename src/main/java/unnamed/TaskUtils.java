package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Some utils for better experience with Task.
 */
public final class TaskUtils {

  /**
   * Accepts every entry, so listFiles with this filter returns the same entries as listFiles
   * without one.
   */
  public static final FilenameFilter acceptAllFilter =
      new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
          return true;
        }
      };

  /**
   * A dedicated executor releases await's latch, so the release never needs the thread that await
   * is blocking.
   */
  public static final ExecutorService continuationExecutor =
      Executors.newSingleThreadExecutor(new NamedThreadFactory2("awaitEvenIfOnMainThread task continuation executor"));

  /**
   * Waits for a Task to be completed.
   *
   * <p>If the current thread is not the main thread, waits indefinitely until the Task is
   * completed, and then returns the result or throws an exception as appropriate.
   *
   * <p>If the current thread is the main thread, waits up to 4 seconds for the task to be
   * completed. If the Task is still not completed after that, this will throw a
   * {@link TimeoutException}.
   *
   * @return the Task's result.
   */
  public static <T> T await(Task<T> task) throws InterruptedException, TimeoutException {
  final CountDownLatch latch = new CountDownLatch(1);
  // The default continueWith runs on the main thread; await may block that thread, so counting
  // down there would deadlock it.
  task.continueWith(continuationExecutor, completed -> releaseLatch(latch));
  // On the main thread wait at most 4 seconds, elsewhere until the task completes
  if (Looper.getMainLooper() == Looper.myLooper()) {
  latch.await(4L, TimeUnit.SECONDS);
  } else {
  latch.await();
  }

  if (task.isSuccessful()) {
  return task.getResult();
  }

  // A canceled task is also complete, so this check must come before the generic failure branch
  // below.
  if (task.isCanceled()) {
  throw new CancellationException("Task is already canceled");
  }

  if (task.isComplete()) {
  throw new IllegalStateException(task.getException());
  }

  // Only reached when the 4-second main-thread wait ran out before the task completed.
  throw new TimeoutException();
  }

  /**
   * Returns a {@link Task} that is completed only after a nested {@link Task} has also completed.
   *
   * @param executor The executor on which the callable is run.
   * @param callable A callable that produces the "nested" {@link Task} that is being waited upon.
   */
  public static <T> Task<T> callAsync(Executor executor,
      final Callable<Task<T>> callable) {
  final TaskCompletionSource<T> taskSource = new TaskCompletionSource<>();
  executor.execute(new Runnable() {
  @Override
  public void run() {
  try {
  callable.call().continueWith(new Continuation<T, Void>() {
  @Override
  public Void then(Task<T> completed) throws Exception {
  if (completed.isSuccessful()) {
  taskSource.setResult(completed.getResult());
  } else {
  taskSource.setException(completed.getException());
  }
  return null;
  }
  });
  } catch (Exception e) {
  taskSource.setException(e);
  }
  }
  });

  return taskSource.getTask();
  }

  /** Trims the files under a directory. */
  public static int trimFiles(
      File directory, FilenameFilter filter, int maxFiles, Comparator<File> comparator) {
  // listFiles returns null for a missing or unreadable directory, which counts as zero files.
  File[] files = directory.listFiles(filter);

  if (files == null) {
  return 0;
  }

  List<File> fileList = Arrays.asList(files);
  return trimFileList(fileList, maxFiles, comparator);
  }

  /** Trims a list of {@code files} to a given limit. */
  public static int trimFileList(List<File> files, int maxFiles, Comparator<File> comparator) {
  // Sorts the caller's list in place, then deletes from the front, so files that sort first are
  // removed first. With 7 files and maxFiles 5, the first 2 go and 5 is returned. The count drops
  // even if a delete fails, and maxFiles of 0 or less removes everything.
  int remainingFiles = files.size();
  Collections.sort(files, comparator);
  for (File oldFile : files) {
  if (remainingFiles <= maxFiles) {
      break;
  }
  deleteRecursively(oldFile);
  --remainingFiles;
  }
  return remainingFiles;
  }

  /** Trims a list of {@code files} from two directories to a given limit. */
  public static int trimDirectories(
      File firstDir, File secondDir, int maxFiles, Comparator<File> comparator) {
  // The limit applies to the combined count, so one directory can lose all its files. An
  // unreadable directory contributes nothing.
  List<File> files = new ArrayList<>();
  File[] firstFiles = firstDir.listFiles();
  File[] secondFiles = secondDir.listFiles(acceptAllFilter);

  if (firstFiles == null) {
  firstFiles = new File[0];
  }

  if (secondFiles == null) {
  secondFiles = new File[0];
  }

  files.addAll(Arrays.asList(firstFiles));
  files.addAll(Arrays.asList(secondFiles));
  return trimFileList(files, maxFiles, comparator);
  }

  /** Releases the latch once the awaited task has completed. */
  public static Object releaseLatch(CountDownLatch latch) throws Exception {
    latch.countDown();
    return null;
  }

  /**
   * The first task to finish decides the outcome, even if it failed. The later task's outcome is
   * dropped by trySet.
   */
  public static <T> Task<T> firstOf(Task<T> t1, Task<T> t2) {
  final TaskCompletionSource<T> completion = new TaskCompletionSource<T>();
  final Continuation<T, Void> completer = new Continuation<T, Void>() {
  @Override
  public Void then(Task<T> finished) throws Exception {
  if (finished.isSuccessful()) {
  completion.trySetResult(finished.getResult());
  } else {
  completion.trySetException(finished.getException());
  }
  return null;
  }
  };
  t1.continueWith(completer);
  t2.continueWith(completer);
  return completion.getTask();
  }

  /**
   * Children are deleted first because a directory that is not empty can't be deleted.
   */
  public static void deleteRecursively(File file) {
  if (file.isDirectory()) {
  for (File child : file.listFiles()) {
  deleteRecursively(child);
  }
  }
  file.delete();
  }
}
