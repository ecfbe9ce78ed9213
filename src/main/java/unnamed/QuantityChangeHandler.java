package unnamed;

/** Told the quantity a stepper row (QuantityStepperHolder) was set to by its minus or plus button. */
public interface QuantityChangeHandler extends QuantityStepperHolder.QuantityListener {
    void onQuantityChanged(int quantity);
}
