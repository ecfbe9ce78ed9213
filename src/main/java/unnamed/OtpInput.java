package unnamed;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrira.apps.R;

/**
 * Small input dialog of the OTP flow: the phone number the OTP goes to. Type 0 asks for it empty
 * (a sign-up), type 1 for a (new) phone number, prefilled with the given one. The entered text goes to callback; the close
 * button dismisses and tells dialogCallback. loadingView covers the dialog while the host works.
 */
public class OtpInput extends DialogFragment {

    /** What the host gets from the dialog. */
    public interface Listener {
        void onOtpEntered(String otp);

        void onDismissed();
    }

    /** Host callback that also hears about cancelling and closing. */
    public interface DialogCallback extends Listener {
        void onCancel();

        void onCodeEntered(String code);

        @Override
        default void onOtpEntered(String otp) {
            onCodeEntered(otp);
        }

        @Override
        default void onDismissed() {
        }

        default void onClose() {
            onCancel();
        }
    }

    public static final String KEY_TYPE = "keyType";
    public static final String KEY_PHONE = "keyPhoneNumber";

    public Listener callback;
    public DialogCallback dialogCallback;
    public View loadingView;
    public EditText input;
    public int type;
    public String phoneNumber;

    public static OtpInput newInstance(int type, String phoneNumber) {
        OtpInput dialog = new OtpInput();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_PHONE, phoneNumber);
        dialog.setArguments(args);
        return dialog;
    }

    public static OtpInput create(int type, String phoneNumber) {
        return newInstance(type, phoneNumber);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE, 0);
            phoneNumber = getArguments().getString(KEY_PHONE, "");
        }
        if (dialogCallback == null && callback instanceof DialogCallback) {
            dialogCallback = (DialogCallback) callback;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(getActivity());
        title.setText(getString(titleRes()));
        content.addView(title);

        input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setHint(titleRes());
        if (type == 1 && phoneNumber != null) {
            input.setText(phoneNumber);
            input.setSelection(input.length());
        }
        content.addView(input);

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setGravity(Gravity.END);
        Button close = new Button(getActivity());
        close.setText(R.string.batal);
        close.setOnClickListener(new DialogClickListener2(this));
        Button submit = new Button(getActivity());
        submit.setText(R.string.ok);
        submit.setOnClickListener(v -> submit());
        buttons.addView(close);
        buttons.addView(submit);
        content.addView(buttons);
        root.addView(content);

        ProgressBar progress = new ProgressBar(getActivity());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(progress, lp);
        loadingView = progress;
        loadingView.setVisibility(View.GONE);
        return root;
    }

    public int titleRes() {
        return R.string.otp_input_phone_title;
    }

    /**
     * Hands a non-empty entry to the callback; the host dismisses once it is accepted. While the
     * host shows the loading view, an entry is on its way and a second OK is not taken.
     */
    public void submit() {
        if (loadingView.getVisibility() == View.VISIBLE) return;
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            input.setError(getString(titleRes()));
            return;
        }
        if (callback != null) {
            callback.onOtpEntered(text);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (dialogCallback != null) {
            dialogCallback.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
