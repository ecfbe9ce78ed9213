/*
 * List adapter that draws each installment as a row with its image and a line naming the allowed
 * installment month counts.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.Installment;

import java.util.ArrayList;
import java.util.List;

public class InstallmentAdapter extends BaseAdapter {

    public List<Installment> installments = new ArrayList<>();

    /**
     * The given list is kept by reference, so count and items follow later changes to it. Passing
     * null makes getCount throw NullPointerException.
     */
    public InstallmentAdapter(List<Installment> installments) {
        this.installments = installments;
    }

    @Override
    public int getCount() {
        return installments.size();
    }

    @Override
    public Object getItem(int position) {
        return installments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Each call inflates a fresh row, and the passed-in view is not used.
        View row = View.inflate(parent.getContext(), R.layout.layout_row_installment_detail, null);
        ImageView img = row.findViewById(R.id.imageholder);
        TextView txtView = row.findViewById(R.id.textholder);

        Installment installment  = installments.get(position);
        ImageLoader.load(img, installment.getImage(), ImageOptions.DEFAULT);
        String text = "0% : ";
        // Each count is followed by " bulan", then by ", " between entries or "." after the last.
        // Example: [3, 6] gives "0% : 3 bulan, 6 bulan.", and an empty list leaves "0% : ".
        for(int i = 0; i < installment.getAllowedInstallment().size(); i++){
            text = AppUtils2.newBuilder(text).append(installment.getAllowedInstallment().get(i).toString()).append(" bulan").toString();
            if(i < installment.getAllowedInstallment().size() - 1){
                text = AppUtils2.concatString(text,", ");
            }else{
                text = AppUtils2.concatString(text,".");
            }
        }
        txtView.setText(text);

        return row;
    }
}
