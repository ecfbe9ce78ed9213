/*
 * Describes one row of an address or profile form. A row holds its type (one of the TYPE_
 * constants), a text, label, boolean or object value, hint and error messages, and its position in
 * the list. Each constructor covers one common shape of row and starts from the no-argument
 * defaults. isValid decides, by type, whether the current value is acceptable, passing text to the
 * matching validator in FieldValidators. getInstance stamps index and size onto an item as it is
 * placed in a list.
 */
package com.syrira.apps.data.local;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FieldValidators;
import kotlin.jvm.internal.Intrinsics;

public final class CreateAddressItem {
    /**
     * These are the values for showHintType; the default constructor picks 2, show on focus.
     */
    public static final int HINT_TYPE_HIDE_ALWAYS = 0;
    public static final int HINT_TYPE_SHOW_ALWAYS = 1;
    public static final int HINT_TYPE_SHOW_ON_FOCUS = 2;
    /**
     * isValid switches on the raw numbers of these TYPE_ constants, so changing a value here means
     * changing the matching case there too.
     */
    public static final int TYPE_ADDRESS = 3;
    public static final int TYPE_ADDRESS_NAME = 17;
    public static final int TYPE_AS_DEFAULT_ADDRESS = 10;
    /**
     * The divider and space types are the two negative types, and isValid always counts them as
     * valid.
     */
    public static final int TYPE_DIVIDER = -2;
    public static final int TYPE_DOB = 12;
    public static final int TYPE_EMAIL = 11;
    public static final int TYPE_GO_SEND = 9;
    public static final int TYPE_KECAMATAN = 7;
    public static final int TYPE_KELURAHAN = 8;
    public static final int TYPE_KOTA = 6;
    public static final int TYPE_LOCATION = 18;
    public static final int TYPE_NAME = 0;
    public static final int TYPE_NEWSLETTER = 16;
    public static final int TYPE_PASSWORD = 1;
    public static final int TYPE_PHONE = 2;
    public static final int TYPE_PONTA = 14;
    public static final int TYPE_PONTA_CONNECTION = 15;
    public static final int TYPE_PROVINSI = 5;
    public static final int TYPE_SEX = 13;
    public static final int TYPE_SPACE = -1;
    public static final int TYPE_ZIPCODE = 4;
    public static final Companion Companion = new Companion(null);
    public boolean booleanValue;
    public String errorMessage;
    public int index;
    /**
     * In isValid this flag decides validity only for TYPE_LOCATION rows. It starts true, so a
     * location row is valid until the flag is cleared.
     */
    public boolean insideFences;
    public String labelValue;
    public String preSelectionParameter;
    public int showHintType;
    public int size;
    public String textValue;
    public int type;
    public Object viewModel;
    public String hintMessage;
    public Object objectValue;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Every string field starts as "" rather than null, and showHintType starts as
     * HINT_TYPE_SHOW_ON_FOCUS.
     */
    public CreateAddressItem() {
        this.index = -1;
        this.labelValue = "";
        this.textValue = "";
        this.preSelectionParameter = "";
        this.errorMessage = "";
        this.showHintType = 2;
        this.hintMessage = "";
        this.insideFences = true;
    }

    /**
     * Each of the other constructors runs this() first, so any field it does not set keeps the
     * defaults above.
     */
    public CreateAddressItem(int type) {
        this();
        this.type = type;
    }

    public CreateAddressItem(int type, String textValue) {
        this();
        Intrinsics.checkNotNullParameter(textValue, "textValue");
        this.type = type;
        this.textValue = textValue;
    }

    public CreateAddressItem(int type, String textValue, String labelValue) {
        this();
        Intrinsics.checkNotNullParameter(textValue, "textValue");
        Intrinsics.checkNotNullParameter(labelValue, "labelValue");
        this.type = type;
        this.textValue = textValue;
        this.labelValue = labelValue;
    }

    public CreateAddressItem(int type, String textValue, String labelValue, String preSelectionParameter) {
        this();
        Intrinsics.checkNotNullParameter(textValue, "textValue");
        Intrinsics.checkNotNullParameter(labelValue, "labelValue");
        Intrinsics.checkNotNullParameter(preSelectionParameter, "preSelectionParameter");
        this.type = type;
        this.textValue = textValue;
        this.labelValue = labelValue;
        this.preSelectionParameter = preSelectionParameter;
    }

    public CreateAddressItem(int type, boolean booleanValue) {
        this();
        this.type = type;
        this.booleanValue = booleanValue;
    }

    /**
     * objectValue must not be null here, although setObjectValue accepts null.
     */
    public CreateAddressItem(int type, Object objectValue) {
        this();
        Intrinsics.checkNotNullParameter(objectValue, "objectValue");
        this.type = type;
        this.objectValue = objectValue;
    }

    public final boolean getBooleanValue() {
        return this.booleanValue;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getHintMessage() {
        return this.hintMessage;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean getInsideFences() {
        return this.insideFences;
    }

    /**
     * Sets index and size and returns this same item, so the call can be chained while a list is
     * being built.
     */
    public final CreateAddressItem getInstance(int index, int size) {
        this.index = index;
        this.size = size;
        return this;
    }

    public final String getLabelValue() {
        return this.labelValue;
    }

    public final Object getObjectValue() {
        return this.objectValue;
    }

    public final String getPreSelectionParameter() {
        return this.preSelectionParameter;
    }

    public final int getShowHintType() {
        return this.showHintType;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getTextValue() {
        return this.textValue;
    }

    public final int getType() {
        return this.type;
    }

    public final Object getViewModel() {
        return this.viewModel;
    }

    public final boolean isValid() {
        Boolean bool;
        // An item that currently shows a hint is never valid
        boolean hasHint = this.hintMessage.length() > 0;
        if (!hasHint) {
            switch (this.type) {
                // Divider, space, GoSend, default-address, Ponta-connection and newsletter rows
                // have no text to check.
                case -2:
                case -1:
                case 9:
                case 10:
                case 15:
                case 16:
                    bool = true;
                    break;
                case 0: {
                    FieldValidators validators = FieldValidators.INSTANCE;
                    // The validator's result is cast to Boolean; any other type of result would
                    // throw ClassCastException.
                    bool = (Boolean) FieldValidators.nameValidator.validate(this.textValue);
                    break;
                }
                case 1: {
                    FieldValidators validators = FieldValidators.INSTANCE;
                    bool = (Boolean) FieldValidators.passwordValidator.validate(this.textValue);
                    break;
                }
                case 2: {
                    FieldValidators validators = FieldValidators.INSTANCE;
                    bool = (Boolean) FieldValidators.phoneValidator.validate(this.textValue);
                    break;
                }
                case 3: {
                    FieldValidators validators = FieldValidators.INSTANCE;
                    bool = (Boolean) FieldValidators.addressValidator.validate(this.textValue);
                    break;
                }
                case 4: {
                    FieldValidators validators = FieldValidators.INSTANCE;
                    bool = (Boolean) FieldValidators.zipcodeValidator.validate(this.textValue);
                    break;
                }
                // Province, city, kecamatan, kelurahan and sex rows only need some text: "" is
                // invalid, while even " " passes.
                case 5:
                case 6:
                case 7:
                case 8:
                case 13:
                    bool = this.textValue.length() > 0;
                    break;
                case 11: {
                    FieldValidators validators = FieldValidators.INSTANCE;
                    bool = (Boolean) FieldValidators.emailValidator.validate(this.textValue);
                    break;
                }
                case 12: {
                    FieldValidators validators = FieldValidators.INSTANCE;
                    bool = (Boolean) FieldValidators.dobValidator.validate(this.textValue);
                    break;
                }
                case 14: {
                    FieldValidators validators = FieldValidators.INSTANCE;
                    bool = (Boolean) FieldValidators.pontaValidator.validate(this.textValue);
                    break;
                }
                // Address-name rows reuse the same name validator as TYPE_NAME.
                case 17: {
                    FieldValidators validators = FieldValidators.INSTANCE;
                    bool = (Boolean) FieldValidators.nameValidator.validate(this.textValue);
                    break;
                }
                // A location row is valid exactly when insideFences is true.
                case 18:
                    bool = Boolean.valueOf(this.insideFences);
                    break;
                // A type with no case of its own, for example 19, is invalid.
                default:
                    bool = false;
                    break;
            }
        } else {
            bool = false;
        }
        return bool;
    }

    public final void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public final void setErrorMessage(String errorMessage) {
        // Each string setter rejects null, which keeps the empty-string defaults from ever turning
        // into null.
        Intrinsics.checkNotNullParameter(errorMessage, "<set-?>");
        this.errorMessage = errorMessage;
    }

    public final void setHintMessage(String hintMessage) {
        Intrinsics.checkNotNullParameter(hintMessage, "<set-?>");
        this.hintMessage = hintMessage;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setInsideFences(boolean insideFences) {
        this.insideFences = insideFences;
    }

    public final void setLabelValue(String labelValue) {
        Intrinsics.checkNotNullParameter(labelValue, "<set-?>");
        this.labelValue = labelValue;
    }

    /**
     * Unlike the object constructor, this setter accepts null.
     */
    public final void setObjectValue(Object objectValue) {
        this.objectValue = objectValue;
    }

    public final void setPreSelectionParameter(String preSelectionParameter) {
        Intrinsics.checkNotNullParameter(preSelectionParameter, "<set-?>");
        this.preSelectionParameter = preSelectionParameter;
    }

    public final void setShowHintType(int showHintType) {
        this.showHintType = showHintType;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setTextValue(String textValue) {
        Intrinsics.checkNotNullParameter(textValue, "<set-?>");
        this.textValue = textValue;
    }

    /**
     * Changing the type changes which rule isValid applies to this row.
     */
    public final void setType(int type) {
        this.type = type;
    }

    public final void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
    }
}
