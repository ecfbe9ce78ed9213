package unnamed;

import com.syrira.apps.data.DataManager;

public final class ExFactory implements
		Provider {

	public final Provider<DataManager> dataManagerProvider;

	public ExFactory(Provider<DataManager> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public Object get() {
		DataManager dataManager = dataManagerProvider.get();

		return new DataPresenter();
	}
}
