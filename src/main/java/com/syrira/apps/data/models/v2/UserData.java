/*
 * Holds device details tied to an email: two device id strings, a device name, a rootStatus flag
 * and a scanDate long.
 */
package com.syrira.apps.data.models.v2;

import java.util.HashMap;
import java.util.Map;

public class UserData {
    public String deivceIdGenerated;
    public String deviceIdOri;
    public String deviceName;
    public String email;
    public boolean rootStatus;
    public long scanDate;

    public UserData() {
    }

    public UserData(String deivceIdGenerated, String deviceIdOri, String deviceName, String email, boolean rootStatus, long scanDate) {
        this.deivceIdGenerated = deivceIdGenerated;
        this.deviceIdOri = deviceIdOri;
        this.deviceName = deviceName;
        this.email = email;
        this.rootStatus = rootStatus;
        this.scanDate = scanDate;
    }

    /**
     * Builds a new HashMap keyed by field name with five entries; deivceIdGenerated is not put,
     * and rootStatus and scanDate are boxed to Boolean and Long.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("deviceIdOri", deviceIdOri);
        result.put("deviceName", deviceName);
        result.put("email", email);
        result.put("rootStatus", rootStatus);
        result.put("scanDate", scanDate);

        return result;
    }
}
