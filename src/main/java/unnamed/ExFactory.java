package unnamed;

import com.syrira.apps.data.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory of {@link SellerInfoPresenter}: each get() builds a new one. The presenter takes no
 * constructor arguments; the data manager is still resolved.
 */
public final class ExFactory implements
		Factory<SellerInfoPresenter> {

	public final Provider<DataManager> dataManagerProvider;

	public ExFactory(Provider<DataManager> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public SellerInfoPresenter get() {
		DataManager dataManager = dataManagerProvider.get();

		return newInstance();
	}

	public static ExFactory create(Provider<DataManager> dataManagerProvider) {
		return new ExFactory(dataManagerProvider);
	}

	public static SellerInfoPresenter newInstance() {
		return new SellerInfoPresenter();
	}
}
