/*
 * Shows a product's reviews in a list with pull-to-refresh and loading triggered by scrolling.
 * Both triggers turn reviewFilter into a flag and pass it to the presenter. Views are bound in
 * onCreateView and wired in onViewCreated, which relies on those fields already being set.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrira.apps.R;

public class ProductReviewAllFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ReviewAdapter.ReviewAdapterListener {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView reviewList;
    public FrameLayout emptyLayer;
    public boolean isLoading ;
    public ReviewAdapter reviewAdapter = new ReviewAdapter();

    public String reviewFilter = "";
    public ProductListView presenter;

    @Override
    public void onRefresh() {
        // A filter of "SEMUA" in any letter case gives 0; any other value gives 1.
        int filter = (!reviewFilter.equalsIgnoreCase("SEMUA"))? 1 : 0;
        // Copying the presenter into a local means the null check and the call see the same
        // reference.
        ProductListView presenter = this.presenter;
        if (presenter != null){
            presenter.showEmptyState(filter);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Fails fast when no dependency component is attached
        if (component == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_product_review_all, container, false);
        swipeRefreshLayout = root.findViewById(R.id.swiperefresh);
        reviewList = root.findViewById(R.id.rvProductReviewAll);
        emptyLayer = root.findViewById(R.id.empty_layer);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        reviewList.setLayoutManager(new LinearLayoutManager(getActivity()));
        reviewList.setAdapter(reviewAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);
        // The adapter reports its events back to this fragment.
        reviewAdapter.listener = this;
        reviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx,
                                   final int dy) {
                // This is the offset divided by the scrollable distance, times 100. For example,
                // offset 300 with range 1000 and extent 600 gives 300 / 400 = 75.
                final int scrolledPercentage = (int) (((float) recyclerView
                        .computeVerticalScrollOffset() / (float) (recyclerView
                        .computeVerticalScrollRange() - recyclerView
                        .computeVerticalScrollExtent())) * 100);
                // isLoading stops further requests on every later scroll event past 75 percent.
                if (scrolledPercentage >= 75 && !isLoading) {
                    isLoading = true;
                    int filter = (!reviewFilter.equalsIgnoreCase("SEMUA"))? 1 : 0;
                    presenter.showProgress(filter);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
