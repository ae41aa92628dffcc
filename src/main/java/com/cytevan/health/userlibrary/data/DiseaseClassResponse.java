/*
 * Gson reads a list of disease categories. Each category holds an id, a name and its diseases, and
 * each disease holds an id, a name and an int attention flag. Both nested types carry state that
 * callers can change: selected on categories and attention on diseases. Both also compare by id
 * alone, so lists and sets treat two objects with the same id as one entry, whatever their other
 * fields hold.
 */
package com.cytevan.health.userlibrary.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 疾病分型分类。
 */

public class DiseaseClassResponse {

    @SerializedName("classDiseases")
    private List<DiseaseClass> classDiseases;

    public List<DiseaseClass> getClassDiseases() {
        return classDiseases;
    }

    public static class DiseaseClass {

        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("diseases")
        private List<Disease> diseases;

        /**
         * 是否被选中。
         */
        private boolean selected = true;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public List<Disease> getDiseases() {
            return diseases;
        }

        /**
         * Equality checks only id and ignores name, diseases and selected; hashCode returns the
         * same id so hashed collections stay consistent with it.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            DiseaseClass diseaseClass = (DiseaseClass) obj;
            if (id != diseaseClass.id) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return id;
        }

        public static class Disease {

            @SerializedName("id")
            private int id;

            @SerializedName("name")
            private String name;

            /**
             * Kept as the raw int from isAttention; only 1 means attended, and any other value
             * reads as not attended.
             */
            @SerializedName("isAttention")
            private int attention;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isAttention() {
                return 1 == attention;
            }

            /**
             * Writes back 1 or 0, so the field keeps the same encoding the JSON uses.
             */
            public void setAttention(boolean attention) {
                if (attention) {
                    this.attention = 1;
                } else {
                    this.attention = 0;
                }
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj == null || getClass() != obj.getClass()) {
                    return false;
                }

                Disease disease = (Disease) obj;
                if (id != disease.id) {
                    return false;
                }

                return true;
            }

            @Override
            public int hashCode() {
                return id;
            }
        }
    }
}
