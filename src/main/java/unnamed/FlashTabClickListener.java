/*
 * Handles a click on the incoming label of a flash-sale tab row held by a
 * CategoryAdapter.FlashSaleViewHolder. It asks the holder to make sale state 2 current. Only when
 * that call returns true does it restyle all three labels, so that the incoming one alone shows
 * the selected background and white text.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.R;

public class FlashTabClickListener implements View.OnClickListener {

    public final CategoryAdapter.FlashSaleViewHolder holder;

    public FlashTabClickListener(CategoryAdapter.FlashSaleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Restyling happens only when the incoming tab (sale state 2) becomes the current one;
        // otherwise the click changes nothing here.
        if (holder.setSaleState(2)) {
            holder.ongoingText.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_start_unselected));
            holder.incomingText.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_mid_selected));
            holder.endedText.setBackground(AppUtils.getDrawable(holder.context, R.drawable.button_home_flash_end_unselected));

            // Text colours follow the backgrounds: white on the selected drawable, black on the
            // two unselected ones.
            holder.ongoingText.setTextColor(AppUtils.getColor(holder.context, android.R.color.black));
            holder.incomingText.setTextColor(AppUtils.getColor(holder.context, android.R.color.white));
            holder.endedText.setTextColor(AppUtils.getColor(holder.context, android.R.color.black));
        }
    }
}
