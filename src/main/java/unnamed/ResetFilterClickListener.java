/*
 * Resets FilterActivity's filter choices on click. It clears the selected filter list and the
 * checked filters, copies the label and the min and max range from defaultStat into selectedStat,
 * then refreshes the filter views. selectedFilters and selectedStat are created first when
 * missing, so the clearing and copying never meet null.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.search.Stat;
import com.syrira.apps.ui.searchFilter.FilterActivity;

import java.util.ArrayList;

public class ResetFilterClickListener implements View.OnClickListener {
   public final FilterActivity activity;

   public ResetFilterClickListener(FilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      FilterActivity filterActivity = this.activity;
      if (filterActivity.selectedFilters == null) {
         filterActivity.selectedFilters = new ArrayList();
      }

      filterActivity.selectedFilters.clear();
      filterActivity.getCheckedFilters().clear();
      if (filterActivity.selectedStat == null) {
         filterActivity.selectedStat = new Stat();
      }

      // Restore the selected stat range to the default one
      Stat defaultStat = filterActivity.defaultStat;
      // Without a defaultStat, selectedStat keeps its previous values, or stays at a fresh Stat if
      // one was just created.
      if (defaultStat != null) {
         filterActivity.selectedStat.setStatsLabel(defaultStat.getStatsLabel());
         filterActivity.selectedStat.setMinStats(filterActivity.defaultStat.getMinStats());
         filterActivity.selectedStat.setMaxStats(filterActivity.defaultStat.getMaxStats());
      }

      // The refresh runs last, so the views show the list and stat after they were reset.
      FilterActivity.refreshFilterViews(this.activity);
   }
}
