/*
 * Gives each RecyclerView row holder two whole-number formats: a currency format prefixed "Rp. "
 * and a percent format ending in "%". Both use ',' as the decimal separator and '.' as the
 * grouping separator.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super (itemView);

        // The percentFormat field initializer runs before this constructor body, so that format
        // already exists here, while currencyFormat has to be created first.
        currencyFormat = new DecimalFormat();
        currencyFormat.setMaximumFractionDigits(0);
        percentFormat.setMaximumFractionDigits(0);

        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');
        decimalFormatSymbols.setGroupingSeparator('.');

        currencyFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        currencyFormat.setPositivePrefix("Rp. ");
        // With the locale pattern grouping by threes, 1234567 formats as "Rp. 1.234.567" and -1500
        // as "Rp. -1.500". Fractions are rounded away.
        currencyFormat.setNegativePrefix("Rp. -");

        percentFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        percentFormat.setPositiveSuffix("%");
        // The negative prefix keeps the pattern's minus sign, so -5 formats as "-5%".
        percentFormat.setNegativeSuffix("%");
    }

    public DecimalFormat percentFormat = new DecimalFormat();
    public DecimalFormat currencyFormat;
}
