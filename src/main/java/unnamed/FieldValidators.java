package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The text checks of the address and profile form rows (CreateAddressItem.isValid), with the same
 * limits as the login and register screens: a name of 4 to 30 letters, a password of 8 to 30
 * characters, a phone number of 10 to 16 digits, a valid email address, a five-digit post code, a
 * street address of at least 5 characters, a date of birth as dd-MM-yyyy not in the future, and
 * an optional Ponta card number of digits only.
 */
public final class FieldValidators {

    public static final FieldValidators INSTANCE = new FieldValidators();

    /** One check of a field's text; the answer is a Boolean. */
    public interface Validator {
        Object validate(String text);
    }

    public static final Validator nameValidator = new Validator() {
        @Override
        public Object validate(String text) {
            String name = text == null ? "" : text.trim();
            return name.length() >= 4 && name.length() <= 30 && AppUtils.isLettersOnly(name);
        }
    };

    public static final Validator passwordValidator = new Validator() {
        @Override
        public Object validate(String text) {
            return text != null && text.length() >= 8 && text.length() <= 30;
        }
    };

    /** Digits with an optional leading "+", 10 to 16 digits long; spaces and dashes between them aside. */
    public static final Validator phoneValidator = new Validator() {
        @Override
        public Object validate(String text) {
            if (text == null) return false;
            String phone = text.trim().replaceAll("[\\s-]", "");
            if (phone.startsWith("+")) phone = phone.substring(1);
            return phone.matches("[0-9]{10,16}");
        }
    };

    public static final Validator addressValidator = new Validator() {
        @Override
        public Object validate(String text) {
            return text != null && text.trim().length() >= 5;
        }
    };

    public static final Validator zipcodeValidator = new Validator() {
        @Override
        public Object validate(String text) {
            return text != null && text.trim().matches("[0-9]{5}");
        }
    };

    public static final Validator emailValidator = new Validator() {
        @Override
        public Object validate(String text) {
            return text != null && AppUtils.isValidEmail(text.trim());
        }
    };

    /** A real calendar date written dd-MM-yyyy (as the profile shows it), not after today. */
    public static final Validator dobValidator = new Validator() {
        @Override
        public Object validate(String text) {
            if (text == null || text.trim().length() == 0) return false;
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            format.setLenient(false);
            try {
                Date date = format.parse(text.trim());
                return date != null && !date.after(new Date());
            } catch (ParseException e) {
                return false;
            }
        }
    };

    /** The Ponta card number may be left empty; when given it is 8 to 20 digits. */
    public static final Validator pontaValidator = new Validator() {
        @Override
        public Object validate(String text) {
            if (text == null || text.trim().length() == 0) return true;
            return text.trim().matches("[0-9]{8,20}");
        }
    };

    private FieldValidators() {
    }
}
