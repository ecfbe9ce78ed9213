package unnamed;

import com.syrira.apps.data.models.v2.MenuModel;
import com.syrira.apps.data.remote.controller.BaseController;

import java.util.List;

/** The menu categories of the initial data load. */
public interface InitialLdCallback extends BaseController.BaseCallback {
    void onCategoriesLoaded(List<MenuModel> categories);
}
