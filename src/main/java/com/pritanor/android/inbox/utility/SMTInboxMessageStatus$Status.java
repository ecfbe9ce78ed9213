/*
 * Integer constants for an inbox message's status, from delivered (1) through viewed and read to
 * deleted (4); the annotation is kept only in source.
 */
package com.pritanor.android.inbox.utility;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface SMTInboxMessageStatus$Status {
    int DELETED = 4;
    int DELIVERED = 1;
    int READ = 3;
    int VIEWED = 2;
}
