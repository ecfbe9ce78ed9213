package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * Key for an element of a {@link CoroutineContext}.
 *
 * The base key defines the family of elements this element belongs to; safeCast casts a
 * {@link CoroutineContext.Element} to E safely. The topmost key is the base key, or the
 * base key's own topmost key when the base key is itself an {@link ElementKey}.
 */
public abstract class ElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    /**
     * Returns E for an element of this key's kind, otherwise null.
     */
    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> topmostKey;

    @SuppressWarnings("unchecked")
    public ElementKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
        // Chains of element keys resolve to the first key that is not an ElementKey, so sharing a
        // base key means sharing a family.
        topmostKey = baseKey instanceof ElementKey ? ((ElementKey) baseKey).topmostKey : baseKey;
    }
}
