/*
 * Rewrites and inspects trid strings around their first '-': one method builds the XR form of a
 * trid, and the other detects such a form and recovers its prefix.
 */
package com.pritanor.android.utility.trid;

import android.util.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TridUtils
{
    public static final Helper helper = new Helper(null);
    
    public static final class Helper
    {
        public Helper() {
        }

        public final String toXrTrid(final String trid) {
            Intrinsics.checkNotNullParameter(trid, "trid");
            // Keeps the text before the first '-', so "abc-123" becomes "abc-XR". A trid with no
            // '-' gives index -1, and substring throws.
            final String substring = trid.substring(0, StringsKt.indexOf(trid, "-", 0, false));
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            return substring + "-XR";
        }
        
        public final Pair<Boolean, String> splitXrTrid(final String trid) {
            Intrinsics.checkNotNullParameter(trid, "trid");
            // A case-sensitive match anywhere in the string, so "abc-XR" gives (true, "abc") and
            // "abc-1" gives (false, "abc-1").
            if (StringsKt.contains(trid, "XR", false)) {
                final int dashIndex = StringsKt.indexOf(trid, "-", 0, false);
                final Boolean isXr = Boolean.TRUE;
                final String substring = trid.substring(0, dashIndex);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                return new Pair<>(isXr, substring);
            }
            return new Pair<>(Boolean.FALSE, trid);
        }

        public Helper(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
