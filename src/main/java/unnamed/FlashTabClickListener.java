package unnamed;

import android.view.View;

import com.syrira.apps.R;

/**
 * Click handler for the middle tab of a three-part tab strip; it restyles all three tabs so only
 * the middle one looks selected.
 */
public class FlashTabClickListener implements View.OnClickListener {

    public final CategoryAdapter.TabViewHolder holder;

    public FlashTabClickListener(CategoryAdapter.TabViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Restyling happens only when the holder reports tab index 2 as selected; otherwise the
        // click changes nothing here.
        if (holder.isSelectedTab(2)) {
            holder.startTab.setBackground(DrawableUtils.getDrawable(holder.context, R.drawable.button_home_flash_start_unselected));
            holder.midTab.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_mid_selected));
            holder.endTab.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_end_unselected));

            // Text colours are set alongside backgrounds so the selected tab keeps white text and
            // the other two black.
            holder.startTab.setTextColor(AppUtils.getColor(holder.context, android.R.color.black));
            holder.midTab.setTextColor(AppUtils.getColor(holder.context, android.R.color.white));
            holder.endTab.setTextColor(AppUtils.getColor(holder.context, android.R.color.black));
        }
    }
}
