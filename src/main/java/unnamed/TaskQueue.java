/*
 * A queue of Job objects with a settable priority, supporting enqueue, dequeue and a size query.
 */
package unnamed;

public interface TaskQueue {
   void setPriority(int priority);

   void enqueue(Job<?> job);

   Job<?> dequeue();

   int size();
}
