/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.syrira.apps.data.alias;

public final class FutureLauncher {
}
