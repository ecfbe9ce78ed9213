package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.syrira.apps.ui.payment.PaymentActivity;

/**
 * The cancel button of the payment page's certificate warning: the page with the bad certificate
 * is not loaded.
 */
public class SslCancelListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslCancelListener(PaymentActivity activity, SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dlg, int value) {
        handler.cancel();
    }

}
