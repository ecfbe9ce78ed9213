package unnamed;

import android.view.View;

import com.syrira.apps.R;

/**
 * Click handler for the last ("selesai", ended) tab of the flash sale row: loads the closed sale
 * and restyles the three tabs so only the last one looks selected.
 */
public class FlashModeClickListener implements View.OnClickListener {

    public final CategoryAdapter.FlashSaleViewHolder holder;

    public FlashModeClickListener(CategoryAdapter.FlashSaleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Nothing changes when the ended tab is already the current one.
        if (holder.setSaleState(3)) {
            holder.ongoingText.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_start_unselected));
            holder.incomingText.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_mid_unselected));
            holder.endedText.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_end_selected));

            holder.ongoingText.setTextColor(AppUtils.getColor(holder.context, android.R.color.black));
            holder.incomingText.setTextColor(AppUtils.getColor(holder.context, android.R.color.black));
            holder.endedText.setTextColor(AppUtils.getColor(holder.context, android.R.color.white));
        }
    }
}
