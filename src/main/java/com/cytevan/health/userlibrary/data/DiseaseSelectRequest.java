/*
 * Request body extending BaseQuery that sends a type code and a list of disease ids; the
 * constructor stores the caller's list object itself, not a copy.
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.data.BaseQuery;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Description: 选择疾病/关注疾病请求。
 */

public class DiseaseSelectRequest extends BaseQuery {

    @SerializedName("type")
    public int type;

    @SerializedName("diseaseIds")
    public ArrayList<Integer> diseaseIds;

    public DiseaseSelectRequest(int type, ArrayList<Integer> diseaseIds) {
        this.type = type;
        this.diseaseIds = diseaseIds;
    }
}
