/*
 * Each get() builds a new LocalEventStore, taking its four constructor arguments from their own
 * providers at that moment, in order first to fourth; nothing is cached.
 */
package unnamed;

public final class DependencyProvider implements Provider {
  public final Provider<ConfigProvider> first;
  public final Provider<ConfigProvider> second;
  public final Provider<StoreConfig> third;
  public final Provider<ContextStringIntTarget> fourth;

  @Override
  public Object get() {
    return new LocalEventStore(this.first.get(), this.second.get(), this.third.get(), this.fourth.get());
  }

  public DependencyProvider(Provider<ConfigProvider> first, Provider<ConfigProvider> second,
      Provider<StoreConfig> third, Provider<ContextStringIntTarget> fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
