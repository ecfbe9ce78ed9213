package unnamed;

/**
 * The common type of the screens' view contracts (ProductDetailView, CartView, PaymentView, ...):
 * what a presenter drives. Each contract declares the calls its presenter makes.
 */
public interface BaseView {
}
