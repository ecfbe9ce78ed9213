/*
 * Form-encodes a string as UTF-8 for use in URLs, so "a b&c" becomes "a+b%26c". On failure it
 * prints the stack trace and returns an empty string.
 */
package com.pritanor.android.utility.url;

import java.net.URLEncoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UrlEncoder
{
    public static final Helper helper;
    
    public static final class Helper
    {
        public Helper() {
        }
        
        public final String encode(final String s) {
            Intrinsics.checkNotNullParameter(s, "string");
            try {
                // Spaces become '+' rather than "%20", as in HTML form encoding.
                final String encode = URLEncoder.encode(s, "UTF-8");
                Intrinsics.checkNotNullExpressionValue(encode, "URLEncoder.encode(string, \"UTF-8\")");
                return encode;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public Helper(final DefaultConstructorMarker marker) {
            this();
        }
    }
    
    static {
        helper = new Helper(null);
    }
}
