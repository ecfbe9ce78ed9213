/*
 * A click listener that sends a fixed ButtonData's categoryId and title to onMessage on the
 * navigator of the owning item holder's adapter; the navigator is read at click time.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.ButtonData;

public class ButtonClickListener implements View.OnClickListener {
    public final ProductAdapter3.ItemHolder owner;
    public final ButtonData data;

    public ButtonClickListener(ProductAdapter3.ItemHolder owner, ButtonData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CartActionListener cartActionListener = this.owner.adapter.navigator;
        ButtonData buttonData = this.data;
        cartActionListener.onMessage(buttonData.categoryId, buttonData.title);
    }
}
