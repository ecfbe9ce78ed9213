/*
 * Wraps a list of content entries read from "datas" together with the count from "data_count".
 * Each Datas entry holds one string taken from "tbscp_apps_content". The count is stored
 * separately and is not derived from the list size here.
 */
package com.syrira.apps.data.models.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class StaticLandingPageResponse {
    @SerializedName("data_count")
    public int dataCount;
    @SerializedName("datas")
    public ArrayList<Datas> datas;

    public int getDataCount() {
        return dataCount;
    }

    public ArrayList<Datas> getDatas() {
        return datas;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public void setDatas(ArrayList<Datas> datas) {
        this.datas = datas;
    }

    public class Datas {
        @SerializedName("tbscp_apps_content")
        public String tbscpAppsContent;

        public String getTbscpAppsContent() {
            return tbscpAppsContent;
        }

        public void setTbscpAppsContent(String tbscpAppsContent) {
            this.tbscpAppsContent = tbscpAppsContent;
        }
    }
}
