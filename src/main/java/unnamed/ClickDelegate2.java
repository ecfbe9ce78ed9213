/*
 * Forwards each click on the view to the holder's onClickItem, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

public class ClickDelegate2 implements View.OnClickListener {

    public final ShoppingListViewHolder delegate;

    public ClickDelegate2(ShoppingListViewHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        this.delegate.onClickItem();
    }

}
