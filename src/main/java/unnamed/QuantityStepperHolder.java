/*
 * View holder for a quantity stepper. Its plus and minus buttons forward clicks through
 * ViewClickForwarder to onClick. onClick reads the number in the quantity text, adds or subtracts
 * step, and passes the result to the listener cast to QuantityChangeHandler. The text itself is
 * not changed here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrira.apps.R;

public class QuantityStepperHolder extends BaseViewHolder {

    public TextView quantityText;
    public AppCompatImageView plusButton;
    public AppCompatImageView minusButton;
    public QuantityListener listener;
    public int step;

    public QuantityStepperHolder(View view, int step, QuantityListener callback) {
        super(view);
        this.quantityText = view.findViewById(R.id.etQuantity);
        this.plusButton = view.findViewById(R.id.btnPlus);
        this.minusButton = view.findViewById(R.id.btnMinus);
        this.plusButton.setOnClickListener(new ViewClickForwarder(this));
        this.minusButton.setOnClickListener(new ViewClickForwarder(this));
        this.listener = callback;
        this.step = step;
    }

    public void onClick(View view) {
        try {
            int newqty = 0;
            // With text " 4 " and step 2, minus gives 2 and plus gives 6. No lower bound is
            // applied, so minus can produce a negative value.
            switch (view.getId()) {
                case R.id.btnMinus:
                    newqty = Integer.parseInt(quantityText.getText().toString().trim()) - step;
                    ((QuantityChangeHandler) listener).onQuantityChanged(newqty);
                    break;
                case R.id.btnPlus:
                    newqty = Integer.parseInt(quantityText.getText().toString().trim()) + step;
                    ((QuantityChangeHandler) listener).onQuantityChanged(newqty);
                    break;
            }
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty marker type. The listener must also be a QuantityChangeHandler, or a click throws an
     * uncaught ClassCastException.
     */
    public interface QuantityListener {

    }
}
