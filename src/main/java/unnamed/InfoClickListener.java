package unnamed;

import android.view.View;

import com.syrira.apps.R;

/** Profile page info icon of the employee discount: shows the discount's description. */
public class InfoClickListener implements View.OnClickListener {
    public final AccountProfileFragment fragment;

    public InfoClickListener(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlertDialogBuilder builder = AlertDialogBuilder.create(fragment.activity, true);
        builder.setTitleAndMessage(fragment.getString(R.string.text_employee_discount), fragment.employeeDiscountDesc);
        builder.builder.setPositiveButton(fragment.getString(R.string.ok), (d, which) -> d.dismiss());
        builder.show();
    }
}
