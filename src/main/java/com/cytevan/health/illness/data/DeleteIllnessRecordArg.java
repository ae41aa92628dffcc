/*
 * Request argument for deleting one visit record: it adds examId to the query map built by BaseArg
 * and also carries it as a Gson field of the same name.
 */
package com.cytevan.health.illness.data;

import com.cytevan.health.base.data.BaseArg;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 删除就诊记录参数
 */
public class DeleteIllnessRecordArg extends BaseArg<Object> {

    @SerializedName("examId")
    private int examId;

    public DeleteIllnessRecordArg(int examId) {
        this.examId = examId;
    }

    @Override
    public Map<String, Object> getQueryMap() {
        Map<String, Object> queryMap = super.getQueryMap();
        queryMap.put("examId", examId);
        return queryMap;
    }
}
