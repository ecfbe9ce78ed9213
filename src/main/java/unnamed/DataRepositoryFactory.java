package unnamed;

/**
 * Provider that returns a new DataRepository on every get(); only the factory itself is a
 * singleton.
 */
public final class DataRepositoryFactory implements InstanceProvider {
  @Override
  public Object get() {
    return new DataRepository();
  }

  public static final class InstanceHolder {
    public static final DataRepositoryFactory INSTANCE = new DataRepositoryFactory();
  }
}
