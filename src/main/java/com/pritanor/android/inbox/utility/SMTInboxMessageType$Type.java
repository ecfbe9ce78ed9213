/*
 * Integer constants selecting which inbox messages to list (all, inbox, read or unread), numbered
 * 1 to 4; the annotation is kept only in source.
 */
package com.pritanor.android.inbox.utility;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface SMTInboxMessageType$Type {
    int ALL_MESSAGE = 1;
    int INBOX_MESSAGE = 2;
    int READ_MESSAGE = 3;
    int UNREAD_MESSAGE = 4;
}
