/*
 * One label/value line in the checkout summary, with its index and the size of its list.
 * Companion.create fills in the label and value; index stays -1 and size stays 0 until they are
 * set. The string setters reject null, so labelText and valueText are never null.
 */
package com.syrira.apps.data.local;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutSummaryItem {
    public int index = -1;
    public String labelText = "";
    public int size;
    public String valueText = "";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * checkNotNullParameter throws if label or value is null, so neither can be null.
         */
        public final CheckoutSummaryItem create(String label, String value) {
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(value, "value");
            CheckoutSummaryItem item = new CheckoutSummaryItem();
            item.setLabelText(label);
            item.setValueText(value);
            return item;
        }
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getLabelText() {
        return this.labelText;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getValueText() {
        return this.valueText;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setLabelText(String labelText) {
        Intrinsics.checkNotNullParameter(labelText, "<set-?>");
        this.labelText = labelText;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setValueText(String valueText) {
        Intrinsics.checkNotNullParameter(valueText, "<set-?>");
        this.valueText = valueText;
    }
}
