package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.PontaResponse;
import com.syrira.apps.data.remote.controller.AccountController;

/**
 * Links a Ponta card at the checkout: the card number and password are sent to the Ponta connect
 * call; the linked card (with its point balance) or the failure goes to listener. Errors show in
 * the dialog while it is open.
 */
public class PontaLoginDialog extends DialogFragment implements AccountController.PontaCallback {

    /** Told how the linking went. */
    public interface Listener {
        void onPontaLinked(String pontaId, double pointValue);

        void onPontaFailed(String message);
    }

    public Listener listener;

    /**
     * Set by a host that links the card itself (the profile page): the typed card and password go
     * to it instead of the connect call here, and it hears when the dialog is cancelled.
     */
    public interface LoginCallback {
        void onLogin(String pontaId, String password);

        default void onCancel() {
        }
    }

    public LoginCallback loginCallback;
    /** Shown over the form while the card is being linked. */
    public View loadingView;
    public EditText pontaIdText;
    public EditText passwordText;
    public TextView errorText;

    /** The form is the fragment's view, so the hosts' isVisible() checks find the dialog while it shows. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(48, 24, 48, 0);
        TextView title = new TextView(requireContext());
        title.setText("Ponta");
        form.addView(title);
        pontaIdText = new EditText(requireContext());
        pontaIdText.setHint("Nomor kartu Ponta");
        pontaIdText.setInputType(InputType.TYPE_CLASS_NUMBER);
        passwordText = new EditText(requireContext());
        passwordText.setHint(R.string.text_hint_ponta_password);
        passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        errorText = new TextView(requireContext());
        errorText.setTextColor(0xFFD32F2F);
        form.addView(pontaIdText);
        form.addView(passwordText);
        form.addView(errorText);
        ProgressBar progress = new ProgressBar(requireContext());
        progress.setVisibility(View.GONE);
        form.addView(progress);
        loadingView = progress;
        // The dialog stays open while the card is being linked.
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(requireContext());
        cancel.setText(R.string.batal);
        cancel.setOnClickListener(v -> getDialog().cancel());
        Button login = new Button(requireContext());
        login.setText("Masuk");
        login.setOnClickListener(v -> connect());
        buttons.addView(cancel);
        buttons.addView(login);
        form.addView(buttons);
        return form;
    }

    public void connect() {
        String pontaId = pontaIdText.getText().toString().trim();
        String password = passwordText.getText().toString();
        if (pontaId.isEmpty() || password.isEmpty()) {
            showError("Nomor kartu dan password harus diisi");
            return;
        }
        errorText.setText("");
        if (loginCallback != null) {
            loginCallback.onLogin(pontaId, password);
            return;
        }
        setLoading(true);
        Syrira.getInstance().getAccountController().pontaConnect(pontaId, password, this);
    }

    public void setLoading(boolean loading) {
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (loginCallback != null) {
            loginCallback.onCancel();
        }
    }

    public void showError(String message) {
        setLoading(false);
        if (errorText != null) {
            errorText.setText(message);
        }
    }

    @Override
    public void onResponseSuccessful(PontaResponse response) {
        if (listener != null) {
            listener.onPontaLinked(response.getPontaId(), response.getPontaBalance() == null ? 0d : response.getPontaBalance());
        }
    }

    @Override
    public void onResponseFailure(String message) {
        if (listener != null) {
            listener.onPontaFailed(message);
        }
    }

    @Override
    public void onResponseDisconnect() {
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        onResponseFailure(null);
    }

    @Override
    public void onDone() {
        setLoading(false);
    }

    @Override
    public void onFailure(Throwable t) {
        onResponseFailure(t == null ? null : t.getMessage());
    }

    @Override
    public void onNullResponse() {
        onResponseFailure(null);
    }

    @Override
    public void onNetNotConnected() {
        onResponseFailure(null);
    }
}
