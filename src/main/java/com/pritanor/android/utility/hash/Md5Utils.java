/*
 * Computes the MD5 of a string's UTF-8 bytes as a 32-character lowercase hex string, and returns
 * an empty string after logging if hashing fails.
 */
package com.pritanor.android.utility.hash;

import com.pritanor.android.logger.SMTLogger;

import java.math.BigInteger;
import java.security.MessageDigest;

import unnamed.AppUtils2;
import kotlin.text.Charsets;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Md5Utils
{
    public static final String tag;
    public static final Helper helper;
    
    static {
        tag = "a";
        helper = new Helper(null);
    }

    public static final String getTag() {
        return tag;
    }
    
    public static final class Helper
    {
        public Helper() {
        }

        public final String getTag() {
            return Md5Utils.getTag();
        }

        public Helper(final DefaultConstructorMarker marker) {
            this();
        }
        
        public final String md5(final String s) {
            // Sits outside the try, so a null argument throws instead of returning an empty
            // string.
            Intrinsics.checkNotNullParameter(s, "string");
            try {
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                final byte[] bytes = s.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                final byte[] digest = instance.digest(bytes);
                // Signum 1 makes the digest read as a positive number. toString(16) drops leading
                // zeros, so a digest starting with byte 0x0a gives only 31 digits.
                final String string = new BigInteger(1, digest).toString(16);
                Intrinsics.checkNotNullExpressionValue(string, "BigInteger(1, messageDig\u2026yteArray())).toString(16)");
                // Left-pad the hex digest to 32 characters with '0'
                return StringsKt.padStart(string, 32, '0');
            }
            catch (Exception ex) {
                final SMTLogger inst = SMTLogger.INSTANCE;
                final String tagValue = this.getTag();
                AppUtils2.logException(tagValue, "TAG", ex, inst, tagValue);
                // An empty result marks failure, since any success is exactly 32 characters.
                return "";
            }
        }
    }
}
