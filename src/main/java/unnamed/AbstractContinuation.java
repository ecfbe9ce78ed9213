/*
 * Base for a coroutine step that carries a CoroutineContext and, when released, returns its
 * interceptor-wrapped continuation to the context's ContinuationInterceptor. The one-argument
 * constructor borrows the context from the completion continuation, and getContext and
 * releaseIntercepted both require that context to be non-null.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContinuation extends BaseContinuationImpl {
	public final CoroutineContext context;
	/**
	 * Holds the continuation wrapped by the interceptor; it is transient, so it is left out of
	 * Java serialization.
	 */
	public transient Continuation<Object> intercepted;

	public AbstractContinuation(Continuation<Object> continuation, CoroutineContext context) {
		super(continuation);
		this.context = context;
	}

	public AbstractContinuation(Continuation<Object> continuation) {
		super(continuation);
		// A null completion leaves context null, so getContext and releaseIntercepted would then
		// fail their null checks.
		this.context = continuation != null ? continuation.getContext() : null;
	}

	@Override
	public void releaseIntercepted() {
		Continuation<Object> continuation = this.intercepted;
		// There is nothing to release when no wrapper was made, or when the interceptor handed
		// back this same object.
		if (!(continuation == null || continuation == this)) {
			CoroutineContext coroutineContext = this.context;
			Intrinsics.checkNotNull(coroutineContext);
			CoroutineContext.Element element = coroutineContext.get(ContinuationInterceptor.Key);
			Intrinsics.checkNotNull(element);
			((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
		}
		// After release the field points at the shared completed marker.
		this.intercepted = CompletedContinuation.INSTANCE;
	}

	@Override
	public CoroutineContext getContext() {
		CoroutineContext coroutineContext = this.context;
		Intrinsics.checkNotNull(coroutineContext);
		return coroutineContext;
	}
}
