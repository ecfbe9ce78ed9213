/*
 * A click handler that keeps a CategoryAdapter banner holder and its BannerModel. On click it
 * looks up the holder's adapter listener and passes the model to it.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.response.BannerModel;

public class BannerClickListener2 implements View.OnClickListener {

    public final CategoryAdapter.BannerItemHolder holder;
    public final BannerModel model;

    public BannerClickListener2(CategoryAdapter.BannerItemHolder holder, BannerModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onBannerClicked(model);
    }
}
