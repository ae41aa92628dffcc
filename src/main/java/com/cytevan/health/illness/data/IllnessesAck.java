/*
 * Response to the self-check request for all illnesses, holding the list of IllnessModel entries
 * under data; it is null until set.
 */
package com.cytevan.health.illness.data;

import com.cytevan.health.base.BaseAck;

import java.util.List;

/**
 * Function: 自查，获取所有病症的网络请求响应实体类 IllnessModel
 */

public class IllnessesAck extends BaseAck {

    private List<IllnessModel> data;

    public List<IllnessModel> getData() {
        return data;
    }

    public void setData(List<IllnessModel> data) {
        this.data = data;
    }

}
