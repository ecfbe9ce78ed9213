/*
 * Dialog fragment with an email field, a notify button and a close button. onCreate requires the
 * screen component, onCreateView inflates the layout, and onViewCreated fills the field from the
 * email value if one was assigned. It then attaches notify and close click listeners that each
 * receive this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.syrira.apps.R;

public class NotificationEmailDialog extends BaseDialogFragment {
    public static final String TAG = NotificationEmailDialog.class.getSimpleName();
    public String email;
    public AppCompatEditText emailField;
    public DialogListener listener;

    public interface DialogListener {
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // the screen component must be present before the dialog is created
        if ((ApplicationComponentImpl.ScreenComponentImpl) component == null) {
            // Throwing null raises a NullPointerException, so creation stops here.
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_notification_product, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        this.emailField = (AppCompatEditText) view.findViewById(R.id.dialog_notification_email);
        String email = this.email;
        // A null email leaves whatever text the layout gives the field.
        if (email != null) {
            this.emailField.setText(email);
        }
        // Listeners are attached before the superclass call, so the view is fully wired when the
        // base class sees it.
        view.findViewById(R.id.dialog_notification_button).setOnClickListener(new NotifyEmailClickListener(this));
        view.findViewById(R.id.close_button).setOnClickListener(new CloseButtonClickListener(this));
        super.onViewCreated(view, bundle);
    }
}
