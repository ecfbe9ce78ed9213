/*
 * Builds a new ContextStringIntTarget each time get is called, using values from three injected
 * providers.
 */
package unnamed;

import android.content.Context;

public final class ProvidedFactory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<String> stringProvider;
    public final Provider<Integer> intProvider;

    public ProvidedFactory(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    @Override
    public Object get() {
        // The context, string and integer providers are called in that order, once each per get
        // call.
        return new ContextStringIntTarget(this.contextProvider.get(), this.stringProvider.get(), this.intProvider.get());
    }
}
