package unnamed;

import android.view.View;

import com.syrira.apps.R;

/**
 * Click handler for the first ("berlangsung", ongoing) tab of the flash sale row: loads the
 * ongoing sale and restyles the three tabs so only the first one looks selected.
 */
public class FlashOngoingClickListener implements View.OnClickListener {

    public final CategoryAdapter.FlashSaleViewHolder holder;

    public FlashOngoingClickListener(CategoryAdapter.FlashSaleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Nothing changes when the ongoing tab is already the current one.
        if (holder.setSaleState(1)) {
            holder.ongoingText.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_start_selected));
            holder.incomingText.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_mid_unselected));
            holder.endedText.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_end_unselected));

            holder.ongoingText.setTextColor(AppUtils.getColor(holder.context, android.R.color.white));
            holder.incomingText.setTextColor(AppUtils.getColor(holder.context, android.R.color.black));
            holder.endedText.setTextColor(AppUtils.getColor(holder.context, android.R.color.black));
        }
    }
}
