/*
 * Shows a dialog fragment where the user picks one of the shopping lists in a
 * ShoppingListsResponse and hands the chosen list id and a ShoppingListItem to an OnSaveListener.
 * newInstance wraps both objects into the argument bundle, onCreate unwraps them into mItem and
 * mResponse, and onCreateView fills the spinner from mResponse. mListTitles holds a prompt entry
 * at index 0 and then one title per list, while mListIds holds only the ids, so spinner position p
 * maps to mListIds index p - 1. The add-new button opens ShoppingListAddActivity from the host
 * activity instead and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.shoppinglist.ShoppingList;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;
import com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse;
import com.syrira.apps.ui.shoppingList.add.ShoppingListAddActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class AddToShoppingListDialog
        extends LoadingDialogFragment {
    public static final String TAG =
            AddToShoppingListDialog.class.getCanonicalName();
    /**
     * Receives the save callback; nothing in this class assigns it, so the host must set it before
     * the save button can do anything.
     */
    public AddToShoppingListDialog.OnSaveListener mListener;
    public Spinner mShoppingListSpinner;
    public ArrayAdapter<String> mSpinnerAdapter;
    public ShoppingListItem mItem;
    public ShoppingListsResponse mResponse;
    public List<String> mListTitles;
    public List<Integer> mListIds;
    /**
     * Keeps its last value while the prompt row is selected, so the save handler checks the
     * spinner position rather than this field.
     */
    public int mSelectedListId;

    public AddToShoppingListDialog() {
    }

    public static AddToShoppingListDialog newInstance(ShoppingListItem itempro, ShoppingListsResponse listsResponse) {
        AddToShoppingListDialog f = new AddToShoppingListDialog();
        Bundle args = new Bundle();

        // A ParcelerRuntimeException from wrapping is swallowed, so the bundle may lack one or
        // both keys and the fragment is still returned with it.
        try {
            args.putParcelable("shopping_list_item", JsonConverter.wrap(itempro));
            args.putParcelable("shopping_list_simple", JsonConverter.wrap(listsResponse));
        } catch (ParcelerRuntimeException localParcelerRuntimeException) {
        }

        f.setArguments(args);
        return f;
    }

    /**
     * Position 0 is the prompt row and leaves mSelectedListId unchanged; for example, position 2
     * reads mListIds.get(1), the id of the second list.
     */
    public void onListPositionSelected(int position) {
        if (position == 0) {
            return;
        }
        mSelectedListId = ((Integer) mListIds.get(position - 1)).intValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mItem = (ShoppingListItem) JsonConverter.unwrap(args.getParcelable("shopping_list_item"));

            mResponse = (ShoppingListsResponse) JsonConverter.unwrap(args.getParcelable("shopping_list_simple"));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        try {
            // Feature id 1 is Window.FEATURE_NO_TITLE, which must be requested before the dialog
            // is shown. If the window is null, the NullPointerException is printed and the dialog
            // is returned with its title bar.
            dialog.getWindow().requestFeature(1);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_add_to_shopping_list,
                container, false);
        mShoppingListSpinner = ((Spinner) v.findViewById(R.id.shoppinglist_spinner));

        TextView titleText = (TextView) v.findViewById(R.id.title_text);
        titleText.setText(R.string.masukan_ke_shopping_list);

        // Both lists are rebuilt each time the view is created. The adapter is bound to
        // mListTitles itself, so the later notifyDataSetChanged shows whatever was added to it.
        mListTitles = new ArrayList<>();
        mListIds = new ArrayList<>();

        mSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.layout_product_detail_option_spinner, mListTitles);

        mSpinnerAdapter.setDropDownViewResource(R.layout.layout_product_detail_option_spinner_dropdown);

        ((Spinner) v.findViewById(R.id.shoppinglist_spinner)).setAdapter(mSpinnerAdapter);

        ((Spinner) v.findViewById(R.id.shoppinglist_spinner)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AddToShoppingListDialog.this.onListPositionSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Losing the selection is treated like the prompt row, so the stored id is left as
                // it was.
                AddToShoppingListDialog.this.onListPositionSelected(0);
            }
        });
        v.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddToShoppingListDialog.this.dismiss();
            }
        });
        v.findViewById(R.id.add_new_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddToShoppingListDialog.this.getActivity(), ShoppingListAddActivity.class);

                intent.putExtra("shopping_list_item", JsonConverter.wrap(mItem));

                // The result goes to the host activity under request code 1101, not to this
                // fragment, because startActivityForResult is called on getActivity().
                AddToShoppingListDialog.this.getActivity().startActivityForResult(intent, 1101);

                AddToShoppingListDialog.this.dismiss();
            }
        });
        v.findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AddToShoppingListDialog.this.mListener != null) {
                    // getSelectedItemPosition returns 0 for the prompt row and -1 when nothing is
                    // selected; either case shows a toast and keeps the dialog open.
                    if (AddToShoppingListDialog.this.mShoppingListSpinner.getSelectedItemPosition() <= 0) {
                        AppUtils.showShortToast(AddToShoppingListDialog.this.getContext(), AddToShoppingListDialog.this.getString(R.string.pilih_shopping_list));
                    } else {
                        AddToShoppingListDialog.this.mItem.getProductId();
                        AddToShoppingListDialog.this.mItem.getQtyList();
                        AddToShoppingListDialog.this.mListener.onSaveListener(AddToShoppingListDialog.this.mSelectedListId, AddToShoppingListDialog.this.mItem);

                        AddToShoppingListDialog.this.dismiss();
                    }
                }
            }
        });
        // mResponse must have been set in onCreate; if no arguments were given it stays null and
        // the loop below throws.
        ShoppingListsResponse data = mResponse;
        mListTitles.clear();
        mListIds.clear();
        // Adding the prompt first keeps every title one position ahead of its id, which is what
        // the position - 1 in onListPositionSelected relies on.
        mListTitles.add(getString(R.string.pilih_shopping_list));
        for (ShoppingList shoppingList : data.getShoppingLists()) {
            mListTitles.add(shoppingList.getTitle());

            mListIds.add(Integer.valueOf(shoppingList.getListId()));
        }
        mSpinnerAdapter.notifyDataSetChanged();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height. This is done in
        // onStart because the dialog and its window exist by then.
        getDialog().getWindow().setLayout(-1, -2);
    }

    /**
     * Called with the id taken from mListIds for the selected row and with the unchanged mItem.
     */
    public interface OnSaveListener {
        void onSaveListener(int listId, ShoppingListItem item);
    }
}
