/*
 * Opens the O2O screen that matches the clicked menu entry's label, starting it from the menu
 * activity. Labels are compared exactly, and one that matches no case does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syrira.apps.data.models.v2.O2OMenuModel;
import com.syrira.apps.ui.o2o.handover.O2OHandoverActivity;
import com.syrira.apps.ui.o2o.menu.O2OMenuActivity;
import com.syrira.apps.ui.o2o.report.O2OReportActivity;
import com.syrira.apps.ui.o2o.retrieval.O2ORetrievalActivity;

public class O2OMenuClickListener implements View.OnClickListener {

    public final O2OMenuModel menu;
    public final O2OMenuAdapter.MenuHolder adapter;

    public O2OMenuClickListener(O2OMenuAdapter.MenuHolder pAdapter, O2OMenuModel pMenu) {
        this.adapter = pAdapter;
        this.menu = pMenu;
    }

    @Override
    public void onClick(View v) {
        final O2OMenuAdapter outer = adapter.getOuter();
        final O2OMenuView activity = outer.view;
        O2OMenuModel model = this.menu;
        // The adapter's view is cast to O2OMenuActivity, so a view of any other type throws a
        // ClassCastException here.
        final O2OMenuActivity menuActivity = (O2OMenuActivity) activity;

        // A null label throws a NullPointerException, since a switch on a String calls equals on
        // it.
        switch (model.getLabel()) {
            case "Terima Barang":
                menuActivity.startActivity(new Intent(menuActivity, O2ORetrievalActivity.class));
                break;
            case "Penyerahan Barang":
                menuActivity.startActivity(new Intent(menuActivity, O2OHandoverActivity.class));
                break;
            case "Laporan":
                menuActivity.startActivity(new Intent(menuActivity, O2OReportActivity.class));
                break;
        }
    }
}
