/*
 * A node registered on a job. dispose detaches it from the job. When the job's state is this
 * single node, a compare-and-set swaps it for EMPTY and retries on contention. When the state
 * holds a list, the node unlinks itself. In any other case it leaves the job unchanged.
 */
package unnamed

abstract class JobNode<out J : Job>(
    @JvmField val job: J
) : LockFreeNode(), DisposableHandle, Incomplete {

    override fun dispose() {
        job as JobSupport
        while (true) {
            val state = job.state
            if (state !is JobNode<*>) {
                if (state !is Incomplete || state.list == null) return // completed job or no list -- nothing to remove
                remove()
                return
            }
            if (state !== this) return // a different node -- ignore
            if (JobSupport.STATE.compareAndSet(job, state, EMPTY)) return
        }

    }

    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
}
