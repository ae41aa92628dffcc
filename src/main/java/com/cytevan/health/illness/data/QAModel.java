/*
 * Plain holder for one text entry with a response flag, an int send flag and a list of
 * IllnessModel items.
 */
package com.cytevan.health.illness.data;

import java.util.ArrayList;
import java.util.List;

public class QAModel {
    public boolean isResponse;
    public String content;
    public int sendFlag;
    public List<IllnessModel> illnesses;

    /**
     * Leaves illnesses null, while the two-argument constructor starts it empty and the
     * three-argument one stores the list it is given.
     */
    public QAModel() {
    }

    public QAModel(boolean isResponse, String content) {
        this.isResponse = isResponse;
        this.content = content;
        illnesses = new ArrayList<>();
    }

    public int getSendFlag() {
        return sendFlag;
    }

    public void setSendFlag(int sendFlag) {
        this.sendFlag = sendFlag;
    }

    public QAModel(boolean isResponse, String content, List<IllnessModel> illnesses) {
        this.isResponse = isResponse;
        this.content = content;
        this.illnesses = illnesses;
    }
}
