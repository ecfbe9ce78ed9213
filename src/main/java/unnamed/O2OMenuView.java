package unnamed;

/**
 * The store-staff menu screen as its adapter's rows know it; a tapped row opens its screen from
 * it (see O2OMenuClickListener).
 */
public interface O2OMenuView {
}
