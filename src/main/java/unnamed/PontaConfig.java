/*
 * Holds the display state for one checkout row: its row kind, a mutable notice and a price summary
 * whose six amounts are preformatted currency strings. The constructor fixes the row kind, starts
 * the notice hidden and non-dismissible with empty text, and sets every amount to zero. showNotice
 * later changes that same notice object in place. The sheet, seller item and expanded fields are
 * public slots that callers assign after construction.
 */
package unnamed;

import com.syrira.apps.data.local.CheckoutSellerItem;

import java.text.DecimalFormat;

public final class PontaConfig {

    public PontaConfig(RowType type) {
        this.type = type;
        this.notice = new Notice(false, false, "");
        // All six totals start at zero, so each summary string is zero formatted with the "Rp "
        // prefix.
        double grandTotal = 0;
        double subtotal = 0;
        double shippingFee = 0;
        double discount = 0;
        double voucherPromo = 0;
        double promoShipping = 0;
        this.summary = new PriceSummary(formatToCurrency(subtotal), formatToCurrency(shippingFee), formatToCurrency(discount), formatToCurrency(voucherPromo), formatToCurrency(promoShipping), formatToCurrency(grandTotal));
    }

    // Formats an amount as "Rp " (or "-Rp ") with '.' as grouping separator.
    private static String formatToCurrency(double value) {
        double amount;
        String prefix;
        // Negative amounts are negated before formatting so the digits carry no minus sign and the
        // sign shows only in the prefix; for example, -2500 takes the "-Rp " prefix with 2500
        // formatted.
        if (value < 0) {
            amount = -1 * value;
            prefix = "-Rp ";
        } else {
            amount = value;
            prefix = "Rp ";
        }
        // The pattern has no fraction digits, so DecimalFormat's default half-even rounding
        // removes any fractional part.
        DecimalFormat format = new DecimalFormat("###,###,###");
        return String.format(FormatUtils.localeWithGroupingSeparator(format, "symbols", '.'), FormatUtils.concat(prefix, "%s"), format.format(amount));
    }

    public enum RowType {
        SUBMIT(1),
        PONTA(2),
        SUMMARY(3),
        SELLER(4),
        SPACE(5);

        public final int code;

        RowType(int code) {
            this.code = code;
        }
    }

    public final RowType type;

    public final Notice notice;

    public final PriceSummary summary;

    /**
     * Changes the existing notice in place and returns this so calls can be chained; the notice
     * reference itself never changes.
     */
    public PontaConfig showNotice(boolean visible, boolean dismissible, String message) {
        this.notice.visible = visible;
        this.notice.dismissible = dismissible;
        this.notice.setMessage(message);
        return this;
    }

    public static final class Notice {
        public boolean visible;
        public boolean dismissible;
        public String message;

        public Notice(boolean visible, boolean dismissible, String message) {
            this.visible = visible;
            this.dismissible = dismissible;
            this.message = message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public final static class PriceSummary {
        public String subtotal;

        public String shippingFee;

        public String discount;

        public String discountVoucher;

        public String discountShippingFee;

        public String grandTotal;

        public PriceSummary(String subtotal, String shippingFee, String discount, String discountVoucher, String discountShippingFee, String grandTotal) {
            this.subtotal = subtotal;
            this.shippingFee = shippingFee;
            this.discount = discount;
            this.discountVoucher = discountVoucher;
            this.discountShippingFee = discountShippingFee;
            this.grandTotal = grandTotal;
        }
    }

    /**
     * The constructor does not set this field or sellerItem, so both stay null until a caller
     * assigns them.
     */
    public RefreshCallback sheet;

    /**
     * controller state of this item is expanded or not
     */
    public boolean expanded;
    public CheckoutSellerItem sellerItem;
}
