package unnamed;

import com.syrira.apps.data.DataManager;

/**
 * Presenter that the application component provides for its screen (see
 * ApplicationComponentImpl), built on the app's data manager; its screen adds what it drives.
 */
public class CategoryPresenter {
    public final DataManager dataManager;

    public CategoryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
