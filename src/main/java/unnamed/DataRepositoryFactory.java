package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

/**
 * Provider that returns a new DataRepository on every get(); only the factory itself is a
 * singleton. Built with a DataManager provider, it fetches the repository's DataManager from the
 * wrapped provider each time.
 */
public final class DataRepositoryFactory implements Provider {
  public final Provider<DataManager> dataManagerProvider;

  public DataRepositoryFactory() {
    this.dataManagerProvider = null;
  }

  public DataRepositoryFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    if (dataManagerProvider == null) {
      return new DataManagerRepository();
    }
    return new DataManagerRepository(dataManagerProvider.get());
  }

  public static final class InstanceHolder {
    public static final DataRepositoryFactory INSTANCE = new DataRepositoryFactory();
  }
}
