package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.syrira.apps.data.models.neo.local.NeoMenuItem;
import com.syrira.apps.data.models.v2.PagerBaseModel;
import com.syrira.apps.data.models.v5.remote.GetPapaResponse;

import java.util.ArrayList;

/**
 * The home shell as HomePresenter sees it (implemented by HomeNeoActivity): pages, drawer menu,
 * cart badge, PAPA panel and messages.
 */
public interface HomeView {

    Context getContext();

    void setHomePages(ArrayList<PagerBaseModel> pageCollection, boolean isStartApp);

    void selectPage(int index, boolean smoothScroll);

    void setCartCount(String count);

    void onMenuItemClick(NeoMenuItem item);

    void setMenuContent(boolean isLogin, Pair<String, String> userNameEmail, MenuAdapter menuAdapter);

    /** Called when the shop has answered a load with the pages. */
    void onRefresh();

    void openPromo(Uri url, String promoId);

    void showNoInternet();

    void setPapaResponse(GetPapaResponse papaResponse);

    void setPapaVisible(boolean visible);

    MessageHelper getMessageHelper();

    LoadingHelper getLoadingHelper();

    void refreshNetcore();

    void showError(String msg);

    void showMessage(String msg);
}
