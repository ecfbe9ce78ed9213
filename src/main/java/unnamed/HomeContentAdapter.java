package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.neo.local.HomeContentModel;
import com.syrira.apps.data.models.v5.local.Banner;
import com.syrira.apps.data.models.v5.local.CategoriesPromoBanner;
import com.syrira.apps.data.models.v5.local.FlashSaleProductGroup;
import com.syrira.apps.data.models.v5.local.ProductBanner;
import com.syrira.apps.data.models.v5.remote.GetHomeResponse;
import com.syrira.apps.modules.categories.CategoriesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of the home tab below the banners, one row per HomeContentModel, all filled from
 * the same home response: 1 the category grid, 2 the flash sale products (ongoing, then upcoming,
 * then closed), 3 the new products with the brands under them, 4 one promoted category (header
 * image and its products; the model carries the category id and name), 6 the official stores,
 * 7 the selected catalogues, 8 the featured partners. Taps go to the listener.
 */
public class HomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What a tapped entry or a section's "see all" link does. */
    public interface ContentListener {
        void onItemClick(int position, Banner item);

        void onLinkClick(String deeplink);
    }

    public final ContentListener listener;
    public GetHomeResponse response = null;
    public final ArrayList<HomeContentModel> items = new ArrayList<>();

    public HomeContentAdapter(ContentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.neo_home_content_section, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionHolder section = (SectionHolder) holder;
        HomeContentModel model = items.get(position);
        Context context = section.itemView.getContext();

        // Every optional part is reset first, so a recycled row shows only what this section has.
        section.seeAll.setVisibility(View.GONE);
        section.seeAll.setOnClickListener(null);
        section.header.setVisibility(View.GONE);
        section.header.setOnClickListener(null);
        section.extraList.setVisibility(View.GONE);
        section.list.setVisibility(View.VISIBLE);

        if (response == null) {
            section.itemView.setVisibility(View.GONE);
            return;
        }
        section.itemView.setVisibility(View.VISIBLE);

        switch (model.getType()) {
            case 1: {
                section.title.setText("Kategori");
                BannerAdapter adapter = newBannerAdapter(4, response.getCategories());
                section.list.setLayoutManager(new GridLayoutManager(context, 4));
                section.list.setAdapter(adapter);
                // "See all" opens the categories screen.
                section.seeAll.setVisibility(View.VISIBLE);
                section.seeAll.setOnClickListener(v -> context.startActivity(new Intent(context, CategoriesActivity.class)));
                break;
            }
            case 2: {
                section.title.setText("Flash Sale");
                ArrayList<ProductBanner> products = new ArrayList<>();
                FlashSaleProductGroup flashSale = response.getFlashSale();
                if (flashSale != null) {
                    if (flashSale.getOngoing() != null) products.addAll(flashSale.getOngoing());
                    if (flashSale.getUpcoming() != null) products.addAll(flashSale.getUpcoming());
                    if (flashSale.getClosed() != null) products.addAll(flashSale.getClosed());
                }
                ProductBannerAdapter adapter = newProductAdapter(products);
                adapter.flashSaleMode = true;
                section.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                section.list.setAdapter(adapter);
                break;
            }
            case 3: {
                section.title.setText("Produk Terbaru");
                section.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                section.list.setAdapter(newProductAdapter(response.getNewProducts()));
                if (response.getBrands() != null && !response.getBrands().isEmpty()) {
                    section.extraList.setVisibility(View.VISIBLE);
                    section.extraList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    section.extraList.setAdapter(newBannerAdapter(3, response.getBrands()));
                }
                break;
            }
            case 4: {
                CategoriesPromoBanner category = findPromoCategory(model.getId());
                section.title.setText(model.getName() == null ? "" : model.getName());
                if (category == null) {
                    section.list.setVisibility(View.GONE);
                    break;
                }
                final String link = category.getDeeplink();
                if (link != null && link.length() > 0) {
                    section.seeAll.setVisibility(View.VISIBLE);
                    section.seeAll.setOnClickListener(v -> listener.onLinkClick(link));
                }
                if (category.getImage() != null && category.getImage().length() > 0) {
                    section.header.setVisibility(View.VISIBLE);
                    ImageLoader.load(section.header, category.getImage(), null);
                    section.header.setOnClickListener(v -> listener.onItemClick(position, category));
                }
                section.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                section.list.setAdapter(newProductAdapter(category.getBanners()));
                break;
            }
            case 6: {
                section.title.setText("Official Store");
                section.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                section.list.setAdapter(newBannerAdapter(3, response.getOfficialStores()));
                break;
            }
            case 7: {
                section.title.setText("Katalog Pilihan");
                section.list.setLayoutManager(new GridLayoutManager(context, 2));
                section.list.setAdapter(newBannerAdapter(2, response.getSelectedCatalogues()));
                break;
            }
            case 8: {
                section.title.setText("Partner Pilihan");
                section.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                section.list.setAdapter(newBannerAdapter(0, response.getFeaturedPartners()));
                break;
            }
            default:
                section.itemView.setVisibility(View.GONE);
                break;
        }
    }

    /** The promoted category with this id in the response, or null. */
    public final CategoriesPromoBanner findPromoCategory(Integer id) {
        if (response.getCategoriesPromo() == null || id == null) return null;
        for (CategoriesPromoBanner category : response.getCategoriesPromo()) {
            if (id.equals(category.getId())) return category;
        }
        return null;
    }

    public final BannerAdapter newBannerAdapter(int layoutType, List<? extends Banner> banners) {
        BannerAdapter adapter = new BannerAdapter((position, banner) -> listener.onItemClick(position, banner));
        adapter.layoutType = layoutType;
        if (banners != null) adapter.items.addAll(banners);
        return adapter;
    }

    public final ProductBannerAdapter newProductAdapter(List<ProductBanner> products) {
        ProductBannerAdapter adapter = new ProductBannerAdapter((position, product) -> listener.onItemClick(position, product));
        if (products != null) adapter.banners.addAll(products);
        return adapter;
    }

    public static class SectionHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView seeAll;
        public AppCompatImageView header;
        public RecyclerView list;
        public RecyclerView extraList;

        public SectionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.section_title_tv);
            seeAll = itemView.findViewById(R.id.section_see_all_tv);
            header = itemView.findViewById(R.id.section_header_iv);
            list = itemView.findViewById(R.id.section_rv);
            extraList = itemView.findViewById(R.id.section_extra_rv);
            list.setNestedScrollingEnabled(false);
            extraList.setNestedScrollingEnabled(false);
        }
    }
}
