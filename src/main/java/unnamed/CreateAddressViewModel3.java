/*
 * A view model for one field of an address form, driven by the CreateAddressItem it wraps. The
 * constructor derives the title, hint, error text and input type from the item's type code, and
 * seeds the text and error from the item. It then wires two listeners on the binding's input
 * field. Debounced text changes write back into the item, update the valid and invalid marks, and
 * report the item through the callback. Focus changes toggle the hint for some show-hint types.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.syrira.apps.R;
import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.local.CreateAddressItem;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class CreateAddressViewModel3 extends AddressPickerNavigator {
    public final ActionListener.CreateAddressItemListener<CreateAddressItem> callback;
    public final ObservableField<String> errorText;
    public final ObservableField<String> hintText;
    public final ObservableInt hintVisibility;
    public final ObservableField<String> inputText;
    public final ObservableInt invalidVisibility;
    public final CreateAddressItem model;
    public final BaseInputBinding binding;
    public final ObservableField<String> title;
    public final ObservableInt validVisibility;

    public CreateAddressViewModel3(Context context, CreateAddressItem model, BaseInputBinding binding, ActionListener.CreateAddressItemListener<? super CreateAddressItem> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.model = model;
        this.binding = binding;
        this.callback = (ActionListener.CreateAddressItemListener<CreateAddressItem>) callback;
        ObservableField<String> observableField = new ObservableField<>("");
        this.title = observableField;
        this.hintVisibility = new ObservableInt(View.GONE);
        this.errorText = new ObservableField<>("");
        this.hintText = new ObservableField<>("");
        this.inputText = new ObservableField<>("");
        this.validVisibility = new ObservableInt(View.GONE);
        this.invalidVisibility = new ObservableInt(View.GONE);
        // Type codes 0, 2, 3, 17 and 4 get a localized title. Any other code, including 1, gets an
        // empty title.
        switch (model.getType()) {
            case 0:
                observableField.set(getResourceString(R.string.nama_lengkap));
                break;
            case 2:
                observableField.set(getResourceString(R.string.telepon));
                break;
            case 3:
                observableField.set(getResourceString(R.string.act_tab_address));
                break;
            case 17:
                observableField.set(getResourceString(R.string.nama_alamat));
                break;
            case 4:
                observableField.set(getResourceString(R.string.kode_pos));
                break;
            default:
                observableField.set("");
                break;
        }
        // Type 1 and unknown codes leave the hint empty, as it was initialized.
        switch (model.getType()) {
            case 0:
                this.hintText.set(getResourceString(R.string.nama_penerima));
                break;
            case 1:
            default:
                break;
            case 2:
                this.hintText.set(getResourceString(R.string.phone_hint));
                break;
            case 3:
                this.hintText.set(getResourceString(R.string.act_street_hint));
                break;
            case 17:
                this.hintText.set(getResourceString(R.string.hint_nama_alamat));
                break;
            case 4:
                this.hintText.set(getResourceString(R.string.kodepos_hint));
                break;
        }
        // Only type 3 starts with a standing error message. Codes 0, 2, 17 and 4 set it blank, and
        // the rest keep the initial empty string.
        switch (model.getType()) {
            case 0:
                this.errorText.set("");
                break;
            case 1:
                break;
            case 2:
                this.errorText.set("");
                break;
            case 3:
                this.errorText.set(getResourceString(R.string.message_hint_address));
                break;
            case 17:
                this.errorText.set("");
                break;
            case 4:
                this.errorText.set("");
                break;
            default:
                break;
        }
        int type = model.getType();
        // Types 2 and 4 get input type 2, and every other type gets input type 1.
        if (type == 2 || type == 4) {
            EditText editText = binding.inputField;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.inputField");
            editText.setInputType(2);
        } else {
            EditText editText2 = binding.inputField;
            Intrinsics.checkNotNullExpressionValue(editText2, "binding.inputField");
            editText2.setInputType(1);
        }
        this.inputText.set(model.getTextValue());
        // A non-empty error stored on the item overrides the type-based default above.
        // getErrorMessage must not return null, or length() throws.
        if (model.getErrorMessage().length() > 0) {
            this.errorText.set(model.getErrorMessage());
        }
        // Show-hint type 1 makes the hint visible from the start. Otherwise it stays at its
        // initial GONE, and only the focus listener can change it.
        if (model.getShowHintType() == 1) {
            this.hintVisibility.set(View.VISIBLE);
        } else if (model.getShowHintType() == 1) {
            this.hintVisibility.set(View.GONE);
        }
        EditText editText3 = binding.inputField;
        // An absent input field fails here with an explicit message, before any subscription is
        // made.
        if (editText3 == null) {
            throw new NullPointerException("view == null");
        }
        Observable<CharSequence> textChanges = Observable.create(new TextChangeOnSubscribe(editText3));
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The debounce timer runs on RxJava's computation scheduler. Only the last change in a
        // burst is passed on.
        Scheduler scheduler = Schedulers.computation();
        // Text changes are handled 500 ms apart, on the main thread
        textChanges.debounce(500L, timeUnit, scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence textEvent) {
                // The value written to the item is read from inputText, not from the emitted text
                // event.
                CreateAddressViewModel3.this.model.setTextValue(String.valueOf(CreateAddressViewModel3.this.inputText.get()));
                // Text shorter than 2 characters hides both marks and skips the callback. For
                // example, "A" hides both marks, while "AB" checks validity and calls onChange.
                if (String.valueOf(CreateAddressViewModel3.this.inputText.get()).length() >= 2) {
                    switch (CreateAddressViewModel3.this.model.getType()) {
                        case 0:
                        case 2:
                        case 3:
                        case 17:
                            CreateAddressViewModel3.this.updateValidity(CreateAddressViewModel3.this.model.isValid());
                            break;
                        // Type 1 and unknown types show neither mark, but still fall through to
                        // onChange below.
                        case 1:
                        default:
                            CreateAddressViewModel3.this.invalidVisibility.set(View.GONE);
                            CreateAddressViewModel3.this.validVisibility.set(View.GONE);
                            break;
                        case 4:
                            CreateAddressViewModel3.this.updateValidity(CreateAddressViewModel3.this.model.isValid());
                            break;
                    }
                    CreateAddressViewModel3.this.callback.onChange(CreateAddressViewModel3.this.model.getIndex(), CreateAddressViewModel3.this.model);
                    return;
                }
                CreateAddressViewModel3.this.invalidVisibility.set(View.GONE);
                CreateAddressViewModel3.this.validVisibility.set(View.GONE);
            }
        });
        binding.inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // Show-hint types 0 and 1 ignore focus changes entirely. For any other show-hint
                // type, the hint is hidden first and then shown only when a type-3 field gains
                // focus. For example, show-hint type 2 with type 3 gives VISIBLE on focus and GONE
                // on blur.
                if (CreateAddressViewModel3.this.model.getShowHintType() != 1 && CreateAddressViewModel3.this.model.getShowHintType() != 0) {
                    CreateAddressViewModel3.this.hintVisibility.set(View.GONE);
                    if (!hasFocus) {
                        return;
                    }
                    if (CreateAddressViewModel3.this.model.getType() != 3) {
                        CreateAddressViewModel3.this.hintVisibility.set(View.GONE);
                    } else {
                        CreateAddressViewModel3.this.hintVisibility.set(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Any failure, including a null context, yields the empty string, so the constructor's
     * switches set blank text instead of throwing.
     */
    public final String getResourceString(int resId) {
        try {
            Context context = this.context;
            Intrinsics.checkNotNull(context);
            String string = context.getString(resId);
            Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(resId)");
            return string;
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Exactly one of the two marks ends up visible: invalid by default, and swapped to valid when
     * valid is true.
     */
    public final void updateValidity(boolean valid) {
        this.invalidVisibility.set(View.VISIBLE);
        this.validVisibility.set(View.GONE);
        if (valid) {
            this.invalidVisibility.set(View.GONE);
            this.validVisibility.set(View.VISIBLE);
        }
    }
}
