/*
 * Response to the illness interpretation request, carrying a list of report entries. Each entry
 * holds an id, a name, a probability kept as text, the text fields inducement, remedy, recipe,
 * herbology, tea and live, and an isMaxValue flag. Entries implement Parcelable, so the list can
 * pass through a Parcel. writeToParcel and the Parcel constructor must handle all ten fields in
 * the same order.
 */
package com.cytevan.health.illness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.BaseAck;

import java.util.ArrayList;

/**
 * Function: 病症解读网络请求响应实体类
 */

public class IllnessReportAck extends BaseAck {

    /**
     * Stays null until set. getData returns this exact list, not a copy, so changes made by
     * callers show up here.
     */
    private ArrayList<IllnessReportModel> data;


    public ArrayList<IllnessReportModel> getData() {
        return data;
    }

    public void setData(ArrayList<IllnessReportModel> data) {
        this.data = data;
    }


    public static class IllnessReportModel implements Parcelable {

        /**
         * The fields are public as well as exposed through getters and setters, so code can change
         * them directly without going through the setters.
         */
        public int id;
        public String name;
        /**
         * Kept as text exactly as received; nothing here parses it or checks its range.
         */
        public String probability;
        public String inducement;
        public String remedy;
        public String recipe;
        public String herbology;
        public String tea;
        public String live;
        /**
         * Starts false and has no setter. In this class it changes only through direct field
         * access or when restored from a Parcel.
         */
        public boolean isMaxValue = false;

        public IllnessReportModel() {
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProbability() {
            return probability;
        }

        public void setProbability(String probability) {
            this.probability = probability;
        }

        public String getInducement() {
            return inducement;
        }

        public void setInducement(String inducement) {
            this.inducement = inducement;
        }

        public String getRemedy() {
            return remedy;
        }

        public void setRemedy(String remedy) {
            this.remedy = remedy;
        }

        public String getRecipe() {
            return recipe;
        }

        public void setRecipe(String recipe) {
            this.recipe = recipe;
        }

        public String getHerbology() {
            return herbology;
        }

        public void setHerbology(String herbology) {
            this.herbology = herbology;
        }

        public String getTea() {
            return tea;
        }

        public void setTea(String tea) {
            this.tea = tea;
        }

        public String getLive() {
            return live;
        }

        public void setLive(String live) {
            this.live = live;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the id, then the eight strings, then isMaxValue as one byte (1 for true, 0 for
         * false). The Parcel constructor below must read with the same order and types, or every
         * later field shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.probability);
            dest.writeString(this.inducement);
            dest.writeString(this.remedy);
            dest.writeString(this.recipe);
            dest.writeString(this.herbology);
            dest.writeString(this.tea);
            dest.writeString(this.live);
            dest.writeByte(this.isMaxValue ? (byte) 1 : (byte) 0);
        }

        protected IllnessReportModel(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.probability = in.readString();
            this.inducement = in.readString();
            this.remedy = in.readString();
            this.recipe = in.readString();
            this.herbology = in.readString();
            this.tea = in.readString();
            this.live = in.readString();
            // Any nonzero byte reads as true, so the 1 written above comes back as true and the 0
            // as false.
            this.isMaxValue = in.readByte() != 0;
        }

        public static final Parcelable.Creator<IllnessReportModel> CREATOR = new Parcelable.Creator<IllnessReportModel>() {
            @Override
            public IllnessReportModel createFromParcel(Parcel source) {
                return new IllnessReportModel(source);
            }

            @Override
            public IllnessReportModel[] newArray(int size) {
                return new IllnessReportModel[size];
            }
        };

        /**
         * Includes every field except isMaxValue. A null string field prints as the word null
         * inside the quotes, for example name='null'.
         */
        @Override
        public String toString() {
            return "IllnessReportModel{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", probability='" + probability + '\'' +
                    ", inducement='" + inducement + '\'' +
                    ", remedy='" + remedy + '\'' +
                    ", recipe='" + recipe + '\'' +
                    ", herbology='" + herbology + '\'' +
                    ", tea='" + tea + '\'' +
                    ", live='" + live + '\'' +
                    '}';
        }
    }

}
