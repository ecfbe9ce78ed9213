package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.PontaResponse;
import com.syrira.apps.data.remote.controller.AccountController;

/**
 * Ponta card helper of the profile page: links a card (connect), reads its point balance again
 * (refresh) and unlinks it (disconnect) through the account controller, and tells listener how
 * each went.
 */
public class PontaPresenter {

    /** Hears the Ponta requests' outcomes. */
    public interface PontaLoginListener {
        void onPontaLoginSuccess(String pontaId, double pontaBalance);

        void onPontaBalanceUpdated(double pointBalance);

        default void onPontaUnlinked() {
        }

        /** A request failed; message is the server's text, or null when there is none. */
        default void onPontaFailed(String message) {
        }
    }

    public PontaLoginListener listener;

    public void connect(final String pontaId, String password) {
        Syrira.getInstance().getAccountController().pontaConnect(pontaId, password, new Answer() {
            @Override
            public void onResponseSuccessful(PontaResponse response) {
                if (listener == null) return;
                String id = response.getPontaId() != null ? response.getPontaId() : pontaId;
                listener.onPontaLoginSuccess(id, balanceOf(response));
            }
        });
    }

    public void refresh(String pontaId) {
        Syrira.getInstance().getAccountController().pontaRefresh(pontaId, new Answer() {
            @Override
            public void onResponseSuccessful(PontaResponse response) {
                if (listener != null) listener.onPontaBalanceUpdated(balanceOf(response));
            }
        });
    }

    public void disconnect(String pontaId) {
        Syrira.getInstance().getAccountController().pontaDisconnect(pontaId, new Answer() {
            @Override
            public void onResponseDisconnect() {
                if (listener != null) listener.onPontaUnlinked();
            }
        });
    }

    public static double balanceOf(PontaResponse response) {
        return response.getPontaBalance() == null ? 0d : response.getPontaBalance();
    }

    /** The Ponta calls report failures as text only; every failure goes to onPontaFailed. */
    public abstract class Answer implements AccountController.PontaCallback {
        @Override
        public void onResponseSuccessful(PontaResponse response) {
        }

        @Override
        public void onResponseDisconnect() {
        }

        @Override
        public void onResponseFailure(String message) {
            if (listener != null) listener.onPontaFailed(message);
        }

        @Override
        public void onResponseNotSuccessful(String errorBody) {
            onResponseFailure(ErrorBodyParser.message(errorBody));
        }

        @Override
        public void onFailure(Throwable t) {
            onResponseFailure(null);
        }

        @Override
        public void onNullResponse() {
            onResponseFailure(null);
        }

        @Override
        public void onNetNotConnected() {
            onResponseFailure(null);
        }

        @Override
        public void onDone() {
        }
    }
}
