/*
 * Gson-mapped record of one past self-test, naming the symptom found with its inducement, score
 * and creation time; equality rests on the exam id alone.
 */
package com.cytevan.health.illness.data;

import com.google.gson.annotations.SerializedName;

public class IllnessHistoryModel {

    @SerializedName("examId")
    private int examId;

    @SerializedName("illnessSymptomId")
    private int symptomId;

    @SerializedName("illnessSymptomInducement")
    private String symptomInducement;

    @SerializedName("illnessSymptomName")
    private String symptomName;

    /**
     * Kept as text, unlike the float score in IllnessReportModel, so parse it before comparing or
     * sorting by it.
     */
    @SerializedName("score")
    private String score;

    /**
     * Held as the server string; nothing here parses it.
     */
    @SerializedName("gmtCreate")
    private String createTime;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getSymptomId() {
        return symptomId;
    }

    public void setSymptomId(int symptomId) {
        this.symptomId = symptomId;
    }

    public String getSymptomInducement() {
        return symptomInducement;
    }

    public void setSymptomInducement(String symptomInducement) {
        this.symptomInducement = symptomInducement;
    }

    public String getSymptomName() {
        return symptomName;
    }

    public void setSymptomName(String symptomName) {
        this.symptomName = symptomName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Two records with the same examId are equal whatever their other fields hold, so a set or a
     * contains check treats a refreshed copy of an exam as a duplicate.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IllnessHistoryModel model = (IllnessHistoryModel) o;

        return examId == model.examId;
    }

    /**
     * Returns examId itself, matching equals; for example exam 42 hashes to 42.
     */
    @Override
    public int hashCode() {
        return examId;
    }

    @Override
    public String toString() {
        return "IllnessHistoryModel{" +
                "examId=" + examId +
                ", symptomId=" + symptomId +
                ", symptomInducement='" + symptomInducement + '\'' +
                ", symptomName='" + symptomName + '\'' +
                ", score='" + score + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
