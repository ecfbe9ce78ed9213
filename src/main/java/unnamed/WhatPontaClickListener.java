package unnamed;

import android.view.View;

import com.syrira.apps.R;

/** Profile page "what is Ponta" link: explains the Ponta card in a dialog. */
public class WhatPontaClickListener implements View.OnClickListener {
    public final AccountProfileFragment fragment;

    public WhatPontaClickListener(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlertDialogBuilder builder = AlertDialogBuilder.create(fragment.activity, true);
        builder.setTitleAndMessage(fragment.getString(R.string.text_what_ponta_title),
                fragment.getString(R.string.text_what_ponta_message));
        builder.builder.setPositiveButton(fragment.getString(R.string.ok), (d, which) -> d.dismiss());
        builder.show();
    }
}
