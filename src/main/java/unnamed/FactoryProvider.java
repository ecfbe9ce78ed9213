package unnamed;

/**
 * Constructor arguments are ignored; instances hold no state.
 */
public class FactoryProvider implements ProviderFactory<ProductAssistant> {
    // The arguments are not kept.
    public FactoryProvider(AssistantModule gaModule, AssistantEnvironment environment, ProductAssistant connector) {
    }
}
