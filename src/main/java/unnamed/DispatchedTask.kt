package unnamed

abstract class DispatchedTask<T>(
    @JvmField public var resumeMode : Int
) : SchedulerTask() {
    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    public open fun onCancellation(state : Any?, cause : Throwable?) {
    }

    /**
     * Returns the continuation that can be resumed for this task.
     */
    public abstract fun getDelegate() : Continuation2<T>

    /**
     * Casts the state to the result type.
     */
    public open fun <T> getSuccessfulResult(state : Any?) : T {
        return state as T
    }

    /**
     * Retrieves state of the current task.
     */
    public abstract fun takeState() : Any?


    public fun handleFatalException(exception : Throwable?, finallyException : Throwable?) {
        if (exception === null && finallyException === null) return
        exception?.let { e -> finallyException?.let { finallyE -> Preconditions.addSuppressed(e, finallyE) } }
        val cause = exception ?: finallyException ?: throw NullPointerException()
        val reason = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        Preconditions.handleCoroutineException(getDelegate().context, CoroutineFatalException(reason, cause))
    }

    override fun run() {
        val taskContext = this.taskContext
        var fatalException : Throwable? = null
        try {
            val delegate = getDelegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val state = takeState() // NOTE: Must take state in any case, even if cancelled
            val oldThreadState = CoroutineThreadContext.update(context, delegate.countOrElement)
            try {
                val exception = (state as? ExceptionalState)?.cause
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (Preconditions.isCancellableMode(resumeMode)) context[Observer] else null
                if (exception == null && job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWith(Preconditions.createFailure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Preconditions.createFailure(exception))
                } else {
                    continuation.resumeWith(getSuccessfulResult(state))
                }
            } finally {
                CoroutineThreadContext.restore(context, oldThreadState)
            }
        } catch (e : Throwable) {
            fatalException = e
        } finally {
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
