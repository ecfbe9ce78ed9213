/*
 * Runs block as a two-step continuation. The first resume starts block with receiver and this
 * continuation. The second resume returns the value that block finally produced, and any further
 * resume throws. Each step first rethrows a failed result.
 */
package unnamed

import kotlin.coroutines.Continuation

class CoroutineStarter<R, T>(
    @Suppress("UNUSED_PARAMETER") originalCompletion: Continuation<T>,
    completion: Continuation<T>,
    private val block: Function2<R, Continuation<T>, Any?>,
    private val receiver: R
) : BaseContinuation<T>(completion) {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<T>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.throwOnFailure()
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.throwOnFailure()
                result.getOrNull()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
