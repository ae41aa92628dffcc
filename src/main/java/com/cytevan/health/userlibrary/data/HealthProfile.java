/*
 * Gson reads a health profile made of a physique string, lists of taste and fragrance preferences,
 * and lists of risk and current diseases. isAllEmpty reports whether nothing was filled at all.
 * Two join methods build display strings separated by "、". They walk the lists with RxJava
 * Observable.from, which emits synchronously on subscribe, so each buffer is complete before the
 * method returns.
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.data.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Description: 健康档案。
 * 包括体质，疾病风险，口味，气味偏好。
 */

public class HealthProfile extends ApiResponse {

    /**
     * 体质。
     */
    @SerializedName("physique")
    public String physique;

    /**
     * 口味偏好。
     */
    @SerializedName("taste")
    public List<FlavorItem> taste;

    /**
     * 气味偏好。
     */
    @SerializedName("fragrance")
    public List<FlavorItem> fragrance;

    /**
     * 疾病风险。
     */
    @SerializedName("preventDisease")
    public List<DiseaseName> preventDisease;

    /**
     * 当前疾病。
     */
    @SerializedName("cureDisease")
    public List<DiseaseName> cureDisease;

    /**
     * True only when all five fields are null or empty; a single non-empty list makes it false.
     */
    public boolean isAllEmpty() {
        return (null == physique || physique.isEmpty())
                && (null == taste || taste.isEmpty())
                && (null == fragrance || fragrance.isEmpty())
                && (null == preventDisease || preventDisease.isEmpty())
                && (null == cureDisease || cureDisease.isEmpty());
    }

    public static class FlavorItem {
        @SerializedName("preferenceName")
        public String preferenceName;

        /**
         * Compares the name with one fixed literal; getFlavorNames leaves items that match out of
         * its text.
         */
        public boolean isNoPreference() {
            return "随便喝喝".equals(preferenceName);
        }
    }

    public static class DiseaseName {
        @SerializedName("diseaseName")
        public String diseaseName;
    }

    /**
     * 获取疾病风险名称
     */
    public String getPreventDiseaseNames() {
        if (null == preventDisease || preventDisease.isEmpty()) {
            return "";
        }
        final StringBuffer buffer = new StringBuffer();
        Observable.from(preventDisease)
                .subscribe(disease -> {
                    buffer.append(disease.diseaseName);
                    buffer.append("、");
                });
        // Each name is followed by a separator, so the last character is cut off. For example,
        // names A and B build "A、B、" and return "A、B". The empty check above guarantees at least
        // one append, so the cut index never drops below zero.
        return buffer.toString().substring(0, buffer.length() - 1);
    }

    public String getFlavorNames() {
        // Taste items come first, then fragrance items, each in its list order.
        List<FlavorItem> flavorItems = new ArrayList<>();

        if (null != taste && !taste.isEmpty()) {
            flavorItems.addAll(taste);
        }

        if (null != fragrance && !fragrance.isEmpty()) {
            flavorItems.addAll(fragrance);
        }

        if (!flavorItems.isEmpty()) {
            final StringBuffer buffer = new StringBuffer();
            Observable.from(flavorItems)
                    .filter(flavor -> !flavor.isNoPreference())
                    .subscribe(flavor -> {
                        buffer.append(flavor.preferenceName);
                        buffer.append("、");
                    });
            // If the filter removed every item, the buffer is empty and substring(0, -1) would
            // throw, so this check falls through to "".
            if (buffer.length() > 0) {
                return buffer.toString().substring(0, buffer.length() - 1);
            }
        }

        return "";
    }
}
