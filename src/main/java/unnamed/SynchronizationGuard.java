/*
 * Defines running a Task2 and returning whatever its run method produces.
 */
package unnamed;

public interface SynchronizationGuard {

  <T> T runTask(Task2<T> task);

  public interface Task2<T> {

    T run();
  }
}
