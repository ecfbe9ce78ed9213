/*
 * Snapshots the running device's build and OS version details from android.os.Build into the app's
 * own v2.Build model. setBuild first fills a VERSION builder, builds it, and nests it in the Build
 * builder, so the version object is complete before the outer object is built. Fields that exist
 * only on newer platform levels are set inside SDK_INT checks, so on older devices those setters
 * are never called.
 */
package com.syrira.apps.data.models;

import com.syrira.apps.data.models.v2.Build;
import com.syrira.apps.data.models.v2.VERSION;

public class BuildHelper {

    public static com.syrira.apps.data.models.v2.Build setBuild(){
        VERSION.Builder version = new VERSION.Builder()
                .setINCREMENTAL(android.os.Build.VERSION.INCREMENTAL)
                .setRELEASE(android.os.Build.VERSION.RELEASE)
                .setSDK_INT(android.os.Build.VERSION.SDK_INT)
                .setCODENAME(android.os.Build.VERSION.CODENAME);

        // BASE_OS, SECURITY_PATCH and PREVIEW_SDK_INT are not present before API 23 (M), so below
        // that level they are left unset in the VERSION model.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
            version.setBASE_OS(android.os.Build.VERSION.BASE_OS)
                    .setSECURITY_PATCH(android.os.Build.VERSION.SECURITY_PATCH)
                    .setPREVIEW_SDK_INT(android.os.Build.VERSION.PREVIEW_SDK_INT);
        }
        Build.Builder builder = new Build.Builder()
                .setUNKNOWN(android.os.Build.UNKNOWN)
                .setID(android.os.Build.ID)
                .setDISPLAY(android.os.Build.DISPLAY)
                .setPRODUCT(android.os.Build.PRODUCT)
                .setDEVICE(android.os.Build.DEVICE)
                .setBOARD(android.os.Build.BOARD)
                .setMANUFACTURER(android.os.Build.MANUFACTURER)
                .setBRAND(android.os.Build.BRAND)
                .setMODEL(android.os.Build.MODEL)
                .setBOOTLOADER(android.os.Build.BOOTLOADER)
                .setRADIO(android.os.Build.getRadioVersion())
                .setHARDWARE(android.os.Build.HARDWARE)
                .setTYPE(android.os.Build.TYPE)
                .setTAGS(android.os.Build.TAGS)
                .setFINGERPRINT(android.os.Build.FINGERPRINT)
                .setTIME(android.os.Build.TIME)
                .setUSER(android.os.Build.USER)
                .setHOST(android.os.Build.HOST)
                .setVERSION(version.build());

        // The SUPPORTED_ABIS, SUPPORTED_32_BIT_ABIS and SUPPORTED_64_BIT_ABIS arrays exist only
        // from API 21 (LOLLIPOP); on API 19, for example, this block is skipped and those fields
        // stay unset.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
            builder.setSUPPORTED_ABIS(android.os.Build.SUPPORTED_ABIS)
                    .setSUPPORTED_32_BIT_ABIS(android.os.Build.SUPPORTED_32_BIT_ABIS)
                    .setSUPPORTED_64_BIT_ABIS(android.os.Build.SUPPORTED_64_BIT_ABIS);

        }

       return builder.build();
    }

}
