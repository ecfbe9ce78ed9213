package com.syrira.apps.ui.promos;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.data.models.v4.CartResponse;
import com.syrira.apps.data.models.v5.local.AddPromoProductRequest;
import com.syrira.apps.data.models.v5.local.PromoProduct;
import com.syrira.apps.data.models.v5.local.PromoProducts;
import com.syrira.apps.data.models.v5.local.PromotionPackage;
import com.syrira.apps.data.models.v5.local.Promotions;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddToCartClickListener;
import unnamed.ApiCallback;
import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.CloseButtonClickListener;
import unnamed.ErrorBodyParser;
import unnamed.PromoAdapter;
import unnamed.PromoClickHandler;

/**
 * The promotion packages offered after a product went to the cart. Opened with the extra
 * "promotions" (the cart answer's Promotions, as JSON: its products don't go through a Parcel).
 * A tapped package has its products chosen or unchosen (TYPE_ADD_ALL packages always whole;
 * others up to the package's select limit when it has one); "add to cart" sends the chosen
 * products of every package to the cart and closes with RESULT_OK; cancel and close leave
 * without adding.
 */
public class PromoActivity extends BaseActivity implements PromoClickHandler {

    public Promotions promotions;
    public List<PromotionPackage> packages = new ArrayList<>();
    public PromoAdapter adapter;
    public RecyclerView promoList;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public Button addToCartButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        promoList = (RecyclerView) findViewById(R.id.promo_list_rv);
        loadingBar = (ProgressBar) findViewById(R.id.promo_loading);
        emptyText = (TextView) findViewById(R.id.promo_empty_tv);
        addToCartButton = (Button) findViewById(R.id.promo_add_to_cart_button);
        addToCartButton.setOnClickListener(new AddToCartClickListener(this));
        findViewById(R.id.promo_cancel_button).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.promo_close_button).setOnClickListener(new CloseButtonClickListener(this));

        Promotions extra = Syrira.getInstance().getGson().fromJson(getIntent().getStringExtra("promotions"), Promotions.class);
        if (extra != null && extra.getPromotionPackages() != null) {
            promotions = extra;
            packages.addAll(promotions.getPromotionPackages());
        }
        emptyText.setVisibility(packages.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new PromoAdapter(this, packages);
        promoList.setLayoutManager(new LinearLayoutManager(this));
        promoList.setAdapter(adapter);
    }

    @Override
    public void onPromotionClick(int position) {
        if (position < 0 || position >= packages.size()) return;
        PromotionPackage promotion = packages.get(position);
        List<ProductDetails> products = promotion.getProducts();
        if (products == null || products.isEmpty()) return;
        boolean choose = promotion.getSelectedProduct().isEmpty();
        int limit = promotion.getPromoType() == PromotionPackage.TYPE_ADD_ALL || promotion.getSelectLimit() <= 0
                ? products.size() : promotion.getSelectLimit();
        int chosen = 0;
        for (ProductDetails product : products) {
            boolean select = choose && chosen < limit;
            product.setSelected(select);
            if (select) {
                chosen++;
                if (product.getBuyQuantity() < 1) product.setBuyQuantity(Math.max(1, product.getMinSaleQuantity()));
            }
        }
        adapter.packages.clear();
        adapter.packages.addAll(packages);
        adapter.notifyItemChanged(position);
    }

    public void onClickAddToCartButton(View view) {
        List<PromoProducts> chosen = new ArrayList<>();
        for (PromotionPackage promotion : packages) {
            if (promotion.isDontAddToCart()) continue;
            List<PromoProduct> products = promotion.getProductForPromo();
            if (!products.isEmpty()) chosen.add(new PromoProducts(products, promotion.getId()));
        }
        if (chosen.isEmpty()) {
            Toast.makeText(this, "Pilih produk promo terlebih dahulu", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingBar.setVisibility(View.VISIBLE);
        addToCartButton.setEnabled(false);
        Syrira.getInstance().getCartController().addMultiplePromo(new AddPromoProductRequest(chosen), new ApiCallback<CartResponse>() {
            @Override
            public void onSuccess(CartResponse response) {
                if (isFinishing()) return;
                Toast.makeText(PromoActivity.this, "Produk promo ditambahkan ke keranjang", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onResponseNotSuccessful(String errorBody) {
                String reason = ErrorBodyParser.message(errorBody);   // such as a promo's minimum purchase not reached
                showFailure(reason != null ? reason : getString(R.string.problem_with_server));
            }

            @Override
            public void onNullResponse() {
                showFailure(getString(R.string.problem_with_server));
            }

            @Override
            public void onFailure(Throwable t) {
                showFailure(getString(R.string.problem_with_server));
            }

            @Override
            public void onNetNotConnected() {
                showFailure(getString(R.string.no_inet_connection));
            }

            @Override
            public void onDone() {
                if (isFinishing()) return;
                loadingBar.setVisibility(View.GONE);
                addToCartButton.setEnabled(true);
            }
        });
    }

    public final void showFailure(String message) {
        if (isFinishing()) return;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onClickCancelButton(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onClickCloseButton(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }
}
