package unnamed;

/**
 * Set of task handles that a worker adds tasks to and removes them from.
 */
public interface TaskGate {
    boolean add(TaskHandle handle);

    boolean remove(TaskHandle handle);

    boolean discard(TaskHandle handle);
}
