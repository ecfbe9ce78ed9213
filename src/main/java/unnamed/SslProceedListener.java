/*
 * Dialog button listener that tells the WebView SSL error handler to proceed with the load when
 * clicked. The activity argument is accepted but not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.syrira.apps.ui.payment.PaymentActivity;

public class SslProceedListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public SslProceedListener(PaymentActivity activity, SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dlg, int value) {
        handler.proceed();
    }

}
