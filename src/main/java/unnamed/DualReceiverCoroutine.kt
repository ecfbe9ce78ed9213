/*
 * Uses the same two-step state machine as CoroutineStarter, built on AbstractContinuation with an
 * explicit context. Label 0 starts block with receiver and this continuation, label 1 returns the
 * resumed value, and any later resume throws. originalCompletion and originalContext are accepted
 * but not stored.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
class DualReceiverCoroutine<R, T>(
    @Suppress("UNUSED_PARAMETER") originalCompletion: Continuation<T>,
    @Suppress("UNUSED_PARAMETER") originalContext: CoroutineContext,
    completion: Continuation<T>,
    context: CoroutineContext,
    private val block: Function2<R, Continuation<T>, Any?>,
    private val receiver: R
) : AbstractContinuation<T>(completion, context) {
    private var label = 0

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
