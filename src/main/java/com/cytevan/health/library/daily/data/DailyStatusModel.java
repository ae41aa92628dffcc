/*
 * Holds a Gson-parsed order value and an enum that maps daily purchase status ids 1 to 6 to string
 * resource ids for three description lines and a button label. A status id is resolved to its
 * constant by a linear search over values().
 */
package com.cytevan.health.library.daily.data;

import com.cytevan.health.library.daily.R;
import com.google.gson.annotations.SerializedName;

public class DailyStatusModel {

    /**
     * Filled by Gson from the JSON key order; it stays 0 when the key is absent.
     */
    @SerializedName("order")
    private int order;

    public int getOrder() {
        return order;
    }

    /**
     * 健康日刊购买状态 枚举
     */
    public enum DailyStatusEnum {
        /**
         * 1 => '已购买7天日刊', 2 => '未购买7天日刊', 3 => '新用户引导订阅日刊', 4 => '未私人定制',
         * 5 => '已私人定制即将过期', 6 => '已私人定制'
         */
        OPEN_SEVEN_DAILY(1, R.string.text_daily_dialog_1_minutes_unlock,
                R.string.text_daily_dialog_7_days,
                R.string.text_daily_dialog_period,
                R.string.text_daily_dialog_btn_open),
        SUBSCRIBE_SEVEN_DAILY(2, R.string.text_daily_dialog_1_minutes_test,
                R.string.text_daily_dialog_7_days,
                R.string.text_daily_dialog_period,
                R.string.text_daily_dialog_btn_subscribe),
        /**
         * Ids 3 and 6 hold -1 in every resource slot, which is not a valid resource id, so their
         * texts must not be looked up without a check.
         */
        GUIDE_SUBSCRIBE_DAILY(3, -1, -1, -1, -1),
        RE_SUBSCRIBE_DAILY(4, R.string.text_daily_dialog_3_minutes,
                R.string.text_daily_dialog_30_days,
                R.string.text_daily_dialog_period,
                R.string.text_daily_dialog_btn_open),
        COUNT_DOWN_SUBSCRIBE_DAILY(5, R.string.text_daily_dialog_3_minutes,
                R.string.text_daily_dialog_30_days,
                R.string.text_daily_dialog_period,
                R.string.text_daily_dialog_btn_renew),
        SUBSCRIBED_DAILY(6, -1, -1, -1, -1);

        private int typeId;
        private int desc1;
        private int desc2;
        private int desc3;
        private int btnText;

        DailyStatusEnum(int typeId, int desc1, int desc2, int desc3, int btnText) {
            this.typeId = typeId;
            this.desc1 = desc1;
            this.desc2 = desc2;
            this.desc3 = desc3;
            this.btnText = btnText;
        }

        /**
         * Returns the first constant whose typeId equals id, or null for any id outside the
         * current set, e.g. 0 or 7, so callers must handle null.
         */
        public static DailyStatusEnum getDailyStatus(int id) {
            for (DailyStatusEnum type : values()) {
                if (type.getTypeId() == id) {
                    return type;
                }
            }
            return null;
        }

        public int getTypeId() {
            return typeId;
        }

        /**
         * Setters change the single shared enum constant, so every user of that constant sees the
         * change for the rest of the process, including later getDailyStatus lookups by typeId.
         */
        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getDesc1() {
            return desc1;
        }

        public void setDesc1(int desc1) {
            this.desc1 = desc1;
        }

        public int getDesc2() {
            return desc2;
        }

        public void setDesc2(int desc2) {
            this.desc2 = desc2;
        }

        public int getDesc3() {
            return desc3;
        }

        public void setDesc3(int desc3) {
            this.desc3 = desc3;
        }

        public int getBtnText() {
            return btnText;
        }

        public void setBtnText(int btnText) {
            this.btnText = btnText;
        }
    }

}
