/*
 * Keeps a growable ring buffer of dispatched tasks, run one per call, and a reference count in
 * which unconfined references weigh 2^32 and ordinary ones weigh 1. When the count falls to zero
 * after an ordinary increment, the loop closes its queue, runs ready events and hands its delayed
 * tasks on for rescheduling.
 */
package unnamed

internal abstract class TaskEventLoop : EventLoopBase() {

    var taskQueue: TaskRingBuffer<DispatchedTask<*>>? = null

    /**
     * Clears the head slot so the buffer keeps no reference, then runs the task; returns false
     * when there is no queue or head equals tail, meaning empty.
     */
    public fun runNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var task: DispatchedTask<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            elements[head] = null
            // The mask wraps the index only while the array size is a power of two; growth doubles
            // the size, which keeps that true.
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTask<*>
        }
        task ?: return false
        task.run()
        return true
    }

    public fun enqueueTask(task: DispatchedTask<*>) {
        val queue = taskQueue
            ?: TaskRingBuffer<DispatchedTask<*>>().also { taskQueue = it }
        val elements = queue.elements
        elements[queue.tail] = task
        queue.tail = (queue.tail + 1) and (elements.size - 1)
        val head = queue.head
        // Tail meeting head right after an insert means every slot is used.
        if (queue.tail == head) {
            // Ring buffer is full: double it and move the elements so the head starts at index 0
            val size = elements.size
            val grown = arrayOfNulls<Any?>(size shl 1)
            // Example with size 4 and head 2: slots 2 and 3 go to grown 0 and 1, then slots 0 and
            // 1 go to grown 2 and 3, leaving head 0 and tail 4.
            elements.copyInto(grown, startIndex = head)
            val current = queue.elements
            current.copyInto(grown, destinationOffset = current.size - queue.head, endIndex = queue.head)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    var refCount = 0L
    var shutdownRequested = false

    /**
     * 2^32 per unconfined reference keeps those counts in the upper 32 bits and ordinary ones in
     * the lower bits.
     */
    fun refCountUnit(unconfined: Boolean) = if (unconfined) 4294967296L else 1L

    public fun incrementRefCount(unconfined: Boolean) {
        refCount += refCountUnit(unconfined)
        // Only an ordinary reference arms the shutdown that runs when the count returns to zero.
        if (!unconfined) shutdownRequested = true
    }

    public fun decrementRefCount(unconfined: Boolean) {
        refCount -= refCountUnit(unconfined)
        if (refCount > 0) return
        if (shutdownRequested) {
            val loop = this as EventLoopImpl
            EventLoopHolder.currentLoop.set(null)
            loop._isCompleted = 1
            // Close the task queue so that no more tasks are accepted
            while (true) {
                val queue = loop._queue
                if (queue == null) {
                    // A failed compare-and-set means another thread changed the queue, so the loop
                    // retries with the new value.
                    if (!EventLoopImpl.queueUpdater.compareAndSet(loop, null, EventLoopSymbols.closedEmpty)) {
                        continue
                    }
                } else if (queue is TaskQueueCore<*>) {
                    queue.close()
                } else if (queue !== EventLoopSymbols.closedEmpty) {
                    // A lone queued Runnable is moved into a new TaskQueueCore so it is kept.
                    val newQueue = TaskQueueCore<Runnable>(8, true)
                    newQueue.addLast(queue as Runnable)
                    if (!EventLoopImpl.queueUpdater.compareAndSet(loop, queue, newQueue)) {
                        continue
                    }
                }
                break
            }
            // Run events until none is ready right away
            while (loop.processNextEvent() <= 0L) {
            }
            // Hand the remaining delayed tasks over for rescheduling
            val now = System.nanoTime()
            while (true) {
                // Stops when there is no delayed queue; otherwise it removes the first task and
                // reschedules it against the same timestamp until the queue is empty.
                val delayed = loop._delayed as EventLoopImpl.DelayedTaskQueue? ?: return
                val delayedTask = synchronized(delayed) {
                    if (delayed._size > 0) delayed.removeAt(0) else null
                } as EventLoopImpl.DelayedTask? ?: break
                loop.reschedule(now, delayedTask)
            }
            return
        }
    }

    /**
     * True when at least one unconfined reference is held.
     */
    public fun isRefCountAtLeastUnit() = refCount >= refCountUnit(true)
}
