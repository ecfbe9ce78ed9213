package unnamed;

import com.syrira.apps.data.models.response.FragmentHomeModel;

import java.util.List;

/**
 * Callback for the home screen. It receives the fragment models to display.
 */
public interface HomeView extends ResponseCallback2 {

    void showHomeFragments(List<FragmentHomeModel> listData);
}
