package unnamed;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.models.response.checkout.ShipmentMethodResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * State of one courier row of a checkout seller (layout sub_couriers_item): the courier name,
 * its rate (or error) text, the check mark of the selected courier (iconVisibility), the error
 * mark and the info button, which shows only when the courier has an additional description.
 */
public class CourierItemModel {
    public final Context context;
    public final int position;
    public final int itemCount;
    public final ShipmentMethodResponse courier;
    public final CourierViewBindingBase binding;
    public final ActionListener.CouriersItemListener<ShipmentMethodResponse> listener;

    public final ObservableField<String> courierName = new ObservableField<>("");
    public final ObservableField<String> label = new ObservableField<>("");
    public final ObservableInt iconVisibility = new ObservableInt(View.GONE);
    public final ObservableInt errorVisibility = new ObservableInt(View.GONE);
    public final ObservableInt containerVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt optionVisibility = new ObservableInt(View.VISIBLE);
    public final ObservableInt infoVisibility = new ObservableInt(View.GONE);
    public final ObservableBoolean infoEnabled = new ObservableBoolean(false);

    public CourierItemModel(Context context, int position, int itemCount, ShipmentMethodResponse courier,
                            CourierViewBindingBase binding,
                            ActionListener.CouriersItemListener<ShipmentMethodResponse> listener) {
        this.context = context;
        this.position = position;
        this.itemCount = itemCount;
        this.courier = courier;
        this.binding = binding;
        this.listener = listener;

        String name = courier.getLabel() != null ? courier.getLabel() : "";
        if (courier.getEstimated() != null && !courier.getEstimated().isEmpty()) {
            name = name + " (" + courier.getEstimated() + ")";
        }
        courierName.set(name);

        boolean warn = "WARN".equalsIgnoreCase(courier.getCode());
        boolean error = Boolean.TRUE.equals(courier.getError());
        if (error && courier.getErrorMessage() != null) {
            label.set(courier.getErrorMessage());
        } else if (warn) {
            label.set(courier.getKeterangan() != null ? courier.getKeterangan() : "");
        } else if (courier.getTotalRate() <= 0 && courier.getTotalRateText() != null
                && !courier.getTotalRateText().isEmpty()) {
            label.set(courier.getTotalRateText());
        } else {
            label.set(formatRate(courier.getTotalRate()));
        }
        errorVisibility.set(error ? View.VISIBLE : View.GONE);
        // The check mark follows the selection flag the seller view model keeps on each method.
        iconVisibility.set(courier.isSelected() && !error ? View.VISIBLE : View.GONE);
        // A WARN entry is only a notice: it has no option to pick.
        optionVisibility.set(warn ? View.GONE : View.VISIBLE);
        String info = courier.getShipmentAdditionalDescription();
        boolean hasInfo = info != null && !info.trim().isEmpty();
        infoEnabled.set(hasInfo);
        infoVisibility.set(hasInfo ? View.VISIBLE : View.GONE);
    }

    /** "Rp 15.000" ('.' groups thousands); a negative rate reads "-Rp 15.000". */
    public static String formatRate(double rate) {
        String prefix = "Rp ";
        if (rate < 0) {
            rate *= -1;
            prefix = "-Rp ";
        }
        DecimalFormat format = new DecimalFormat("###,###,###");
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        format.setDecimalFormatSymbols(symbols);
        return prefix + format.format(rate);
    }
}
