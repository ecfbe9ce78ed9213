/*
 * Static helpers that read hardware and SIM identifiers. Each catches failures and falls back to
 * null, or to the literal "android_id" on API levels where the identifier is no longer offered.
 * The methods share no state; the telephony ones need a Context to reach TelephonyManager.
 */
package com.syrira.apps.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.Keep;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

@Keep
public class DeviceHelper {

  /**
   * From API 26 it reads the IMEI of the given SIM slot; older releases use getDeviceId, which
   * ignores the slot. NoSuchMethodError or any other exception leaves the result null.
   */
  @SuppressLint({ "MissingPermission", "HardwareIds" }) @Keep public static String getImei(Context context, int slotNo) {
    String imei = null;
    try {
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyManager == null) return null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        imei = telephonyManager.getImei(slotNo);
      } else {
        imei = telephonyManager.getDeviceId();
      }
    } catch (NoSuchMethodError e) {
      // ignore error
      e.printStackTrace();
    } catch (Exception e) {
      // ignore error
      e.printStackTrace();
    }
    return imei;
  }

  /**
   * Returns the SIM serial number, the "android_id" marker from API 28 on, or null when the
   * telephony service is missing or the call throws.
   */
  @SuppressLint({ "MissingPermission", "HardwareIds" }) public static String getImsi(Context context) {
    String imsk = "android_id";
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // IMSI not supported from Android P on
      return imsk;
    }
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (telephonyManager == null) return null;
    try {
      imsk = telephonyManager.getSimSerialNumber();
    } catch (Exception e) {
      return null;
    }
    return imsk;
  }

  /**
   * API 29 and up gets the "android_id" marker, API 26 to 28 uses Build.getSerial, and API 25 and
   * below uses the Build.SERIAL field, so every level takes one branch.
   */
  @SuppressLint({ "MissingPermission", "HardwareIds", "NewApi" }) public static String getSerial() {
    String serial = null;
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Not supported for Android 10 (API level 29) and higher
        serial = "android_id";
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        serial = Build.getSerial();
      } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
        serial = Build.SERIAL;
      }
    } catch (Exception e) {
      // ignore
      e.printStackTrace();
    }
    return serial;
  }

  /**
   * Formats the hardware address of the interface named wlan0. It returns null if the interfaces
   * can't be listed, no wlan0 exists, or its address can't be read.
   */
  public static String getMacAddress() {
    String mac = null;

    List<NetworkInterface> all;
    try {
      all = Collections.list(NetworkInterface.getNetworkInterfaces());
    } catch (SocketException e) {
      e.printStackTrace();
      return null;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    for (NetworkInterface nif : all) {
      if (!nif.getName().equals("wlan0")) {
        continue;
      }
      byte[] macBytes;
      try {
        macBytes = nif.getHardwareAddress();
      } catch (SocketException e) {
        e.printStackTrace();
        return null;
      }

      if (macBytes == null) {
        return null;
      }

      StringBuilder sb = new StringBuilder();

      for (byte b : macBytes) {
        // Each byte prints as two uppercase hex digits, with negative bytes shown unsigned (-1 as
        // FF). Every byte is followed by a colon, and the trailing one is removed after the loop;
        // bytes 0x0A, 0x1B give "0A:1B".
        sb.append(String.format("%02X:", b));
      }

      if (sb.length() > 0) {
        sb.deleteCharAt(sb.length() - 1);
      }

      mac = sb.toString();
    }
    return mac;
  }
}
