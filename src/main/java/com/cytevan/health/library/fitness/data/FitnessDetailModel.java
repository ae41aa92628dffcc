/*
 * Holds the full detail of a user's fitness plan as parsed from JSON by Gson: counters, flags, a
 * reminder time, nested tea models and a list of daily sign-in entries. Five sections (exhort,
 * living, diet, fitness, acupoint) arrive as JSON text inside string fields. Their getters parse
 * them into lists on demand, building a new list on every call. Integer flags are exposed as
 * booleans where only 1 means true, and getPlanSigns labels each sign-in entry with a display type
 * relative to today. The class is Parcelable, and writeToParcel and the Parcel constructor must
 * keep the same 23-field order.
 */
package com.cytevan.health.library.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Random;

/**
 * Description: 健身计划详情数据模型
 */
public class FitnessDetailModel implements Parcelable {

    // 用户计划ID
    @SerializedName("userPlanId")
    private int userPlanId;
    // 是否打卡
    @SerializedName("isSign")
    private int isSign;
    // 是否需要评价
    @SerializedName("isNeedFeedback")
    private int isNeedFeedback;
    // 计划状态
    @SerializedName("status")
    private int status;
    // 计划天数
    @SerializedName("planDays")
    private int planDays;
    // 计划标题
    @SerializedName("title")
    private String title;
    // 配图地址
    @SerializedName("picAddress")
    private String picAddress;
    // 健身寄语
    @SerializedName("exhort")
    private String exhort;
    // 养生
    @SerializedName("living")
    private String living;
    // 饮食
    @SerializedName("diet")
    private String diet;
    // 健身
    @SerializedName("fitness")
    private String fitness;
    // 穴位
    @SerializedName("acupoint")
    private String acupoint;
    // 健身天数
    @SerializedName("days")
    private int days;
    // 坚持人数
    @SerializedName("joinNumber")
    private long joinNumber;
    // 改善体质人数
    @SerializedName("improveNumber")
    private long improveNumber;
    // 挂钟提醒
    @SerializedName("clock")
    private String clock;
    // 挂钟是否开启 (1 开启  -1 关闭)
    @SerializedName("isOpenClock")
    private int isOpenClock = 1;
    // 总体签到
    @SerializedName("totalSign")
    private int totalSign;
    // 今天签到人数
    @SerializedName("todaySignNum")
    private long todaySignNum;
    // 蔬果茶
    @SerializedName("planDrinkTea")
    private FitnessDetailVegetableModel planDrinkTea;
    // 草本茶
    @SerializedName("planHerbTea")
    private FitnessDetailHerbTeaModel planHerbTea;
    // 六类茶
    @SerializedName("planSixTea")
    private FitnessDetailCommonTeaModel planSixTea;
    // 签到列表
    @SerializedName("planSigns")
    private List<FitnessDetailSignedModel> planSigns;


    public FitnessDetailModel() {
    }

    /**
     * 获取 健身计划天数
     *
     * @return 返回天数
     */
    public int getPlanDays() {
        return planDays;
    }

    public int getUserPlanId() {
        return userPlanId;
    }

    /**
     * 获取 计划标题
     *
     * @return 返回计划标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取 健身寄语
     *
     * @return 返回健身寄语
     */
    public List<String> getExhortList() {
        // Parses the exhort string as a JSON array of strings. Gson returns null when exhort is
        // null and throws JsonSyntaxException if the text is not valid JSON. A fresh list is built
        // on every call.
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(exhort, type);
    }

    /**
     * 获取随机的健身寄语
     *
     * @return 健身寄语
     */
    public String getRandomExhort() {
        // Picks one exhort at random using a fresh Random each call. nextInt(size) yields an index
        // from 0 to size-1, for example 0, 1 or 2 for a three-item list. Returns null when exhort
        // is null or holds an empty array, so callers must handle a null message.
        List<String> list = getExhortList();
        String result = null;
        if (list != null && !list.isEmpty()) {
            result = list.get(new Random().nextInt(list.size()));
        }
        return result;
    }

    /**
     * 获取 生活指导
     *
     * @return 返回指导
     */
    public List<FitnessDetailLifeModel> getLivingList() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass carries the generic element type at runtime. Without it
        // Gson would fill the list with maps instead of FitnessDetailLifeModel objects.
        Type type = new TypeToken<List<FitnessDetailLifeModel>>() {
        }.getType();
        return gson.fromJson(living, type);
    }

    /**
     * 获取 总签到次数
     *
     * @return 返回总签到次数
     */
    public int getTotalSign() {
        return totalSign;
    }

    public void setTotalSign(int totalSign) {
        this.totalSign = totalSign;
    }

    /**
     * 获取 饮食指导
     */
    public List<FitnessDetailDietModel> getDietList() {
        // Parses diet the same way. Each call re-parses the string and returns new model objects,
        // so edits to the returned list are not kept in this instance.
        Gson gson = new Gson();
        Type type = new TypeToken<List<FitnessDetailDietModel>>() {
        }.getType();
        return gson.fromJson(diet, type);
    }

    /**
     * 获取 健身指导
     */
    public List<FitnessDetailGYMModel> getFitnessList() {
        // Parses fitness into section models, and Gson fills their nested item lists too. A null
        // fitness string yields a null list.
        Gson gson = new Gson();
        Type type = new TypeToken<List<FitnessDetailGYMModel>>() {
        }.getType();
        return gson.fromJson(fitness, type);
    }

    /**
     * 获取 穴位指导
     */
    public List<FitnessDetailMassageModel> getAcupointList() {
        // Same on-demand parse for acupoint. toString prints this field under the label massage.
        Gson gson = new Gson();
        Type type = new TypeToken<List<FitnessDetailMassageModel>>() {
        }.getType();
        return gson.fromJson(acupoint, type);
    }

    /**
     * 获取 健身天数
     *
     * @return 返回天数
     */
    public int getDays() {
        return days;
    }

    /**
     * 获取 参与人数
     *
     * @return 返回人数
     */
    public long getJoinNumber() {
        return joinNumber;
    }

    /**
     * 获取 改善体质人数
     *
     * @return 返回人数
     */
    public long getImproveNumber() {
        return improveNumber;
    }

    /**
     * 获取 钟表
     *
     * @return 返回时间
     */
    public String getClock() {
        // Falls back to the string 09:00 when StringUtils.isEmpty reports the stored clock empty.
        // The raw field, not the fallback, is what writeToParcel and toString show.
        return StringUtils.isEmpty(clock) ? "09:00" : clock;
    }

    public void setClock(String clock) {
        this.clock = clock;
    }

    /**
     * 获取 今天参与打卡人数
     *
     * @return 返回人数
     */
    public long getTodaySignNum() {
        return todaySignNum;
    }

    /**
     * 获取 饮品
     *
     * @return 返回饮品模型
     */
    public FitnessDetailVegetableModel getPlanDrinkTea() {
        return planDrinkTea;
    }

    /**
     * 获取 草本茶
     *
     * @return 返回草本茶
     */
    public FitnessDetailHerbTeaModel getPlanHerbTea() {
        return planHerbTea;
    }

    /**
     * 获取 六类茶
     *
     * @return 返回六类茶
     */
    public FitnessDetailCommonTeaModel getPlanSixTea() {
        return planSixTea;
    }

    /**
     * 获取图片
     *
     * @return 返回图片地址
     */
    public String getPicAddress() {
        // Converts the raw picAddress on each call. The parcel stores the raw value, so a restored
        // instance converts it the same way.
        return StringUtils.getImageUrl(picAddress);
    }

    /**
     * 获取签到列表 {@link FitnessDetailSignedModel}
     *
     * @return 返回签到列表
     */
    public List<FitnessDetailSignedModel> getPlanSigns() {
        // Rewrites each entry's type in place on every call. Entries before the first today entry
        // become 1001, a today entry becomes 1002, and later entries become 1003. For example,
        // with three entries where the second is today, the types come out 1001, 1002, 1003; with
        // no today entry, all are 1001. A null or empty list is returned unchanged.
        if (planSigns != null && !planSigns.isEmpty()) {
            // Stays -1 until a today entry is seen, which is what separates earlier entries from
            // later ones in the loop.
            int index = -1; // 今天所在的索引
            for (int i = 0; i < planSigns.size(); i++) {
                FitnessDetailSignedModel signedModel = planSigns.get(i);
                // 如果是今天，则直接填充1002今天
                signedModel.setType(1001);
                if (signedModel.isToday()) {
                    index = i;
                    signedModel.setType(1002);
                } else { // 如果不是，今天之后的填充1003，今天之前的填充1001
                    // index is set once a today entry is met, so every entry after it takes this
                    // branch. If several entries are marked today, each gets 1002 and index moves
                    // to the latest one.
                    if (-1 != index) {
                        signedModel.setType(1003);
                    } else {
                        signedModel.setType(1001);
                    }
                }
            }
        }
        return planSigns;
    }

    /**
     * 获取闹钟是否开启
     *
     * @return true 开启 false 关闭
     */
    public boolean isOpenClock() {
        // Only 1 counts as on, and the setter stores 1 or -1. The field starts at 1, and because
        // the class has a no-argument constructor, Gson keeps it on when the JSON omits
        // isOpenClock.
        return 1 == isOpenClock;
    }

    public void setOpenClock(boolean openClock) {
        isOpenClock = openClock ? 1 : -1;
    }

    /**
     * 获取 今天是否签到
     *
     * @return True 已签到 false 未签到
     */
    public boolean isSign() {
        // Any value other than 1, including 0 from a missing key, reads as not signed.
        return 1 == isSign;
    }

    /**
     * 获取 当前状态
     *
     * @return 返回状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 获取 是否评价
     *
     * @return True 需要评价 False 无需评价
     */
    public boolean isNeedFeedback() {
        return 1 == isNeedFeedback;
    }

    @Override
    public String toString() {
        // Labels userPlanId as fitnessId, acupoint as massage, and the three tea models as
        // vegetable, herbTea and commonTea. Log output therefore uses names that differ from the
        // fields and JSON keys.
        return "FitnessDetailModel{" +
                "fitnessId=" + userPlanId +
                ", isSign=" + isSign +
                ", isNeedFeedback=" + isNeedFeedback +
                ", status=" + status +
                ", planDays=" + planDays +
                ", title='" + title + '\'' +
                ", picAddress='" + picAddress + '\'' +
                ", exhort='" + exhort + '\'' +
                ", living='" + living + '\'' +
                ", diet='" + diet + '\'' +
                ", fitness='" + fitness + '\'' +
                ", massage='" + acupoint + '\'' +
                ", days=" + days +
                ", joinNumber=" + joinNumber +
                ", improveNumber=" + improveNumber +
                ", clock='" + clock + '\'' +
                ", isOpenClock=" + isOpenClock +
                ", totalSign=" + totalSign +
                ", todaySignNum=" + todaySignNum +
                ", vegetable=" + planDrinkTea +
                ", herbTea=" + planHerbTea +
                ", commonTea=" + planSixTea +
                ", signs=" + planSigns +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These 23 writes are the wire format, and the Parcel constructor mirrors them line for
        // line. Ints, longs and strings must be read with the matching call, since reading a long
        // as an int would misalign everything after it.
        dest.writeInt(this.userPlanId);
        dest.writeInt(this.isSign);
        dest.writeInt(this.isNeedFeedback);
        dest.writeInt(this.status);
        dest.writeInt(this.planDays);
        dest.writeString(this.title);
        dest.writeString(this.picAddress);
        dest.writeString(this.exhort);
        dest.writeString(this.living);
        dest.writeString(this.diet);
        dest.writeString(this.fitness);
        dest.writeString(this.acupoint);
        dest.writeInt(this.days);
        dest.writeLong(this.joinNumber);
        dest.writeLong(this.improveNumber);
        dest.writeString(this.clock);
        dest.writeInt(this.isOpenClock);
        dest.writeInt(this.totalSign);
        dest.writeLong(this.todaySignNum);
        // Nested tea models are written with their class name so readParcelable can find their
        // CREATOR. A null model is written as null and read back as null.
        dest.writeParcelable(this.planDrinkTea, flags);
        dest.writeParcelable(this.planHerbTea, flags);
        dest.writeParcelable(this.planSixTea, flags);
        dest.writeTypedList(this.planSigns);
    }

    protected FitnessDetailModel(Parcel in) {
        this.userPlanId = in.readInt();
        this.isSign = in.readInt();
        this.isNeedFeedback = in.readInt();
        this.status = in.readInt();
        this.planDays = in.readInt();
        this.title = in.readString();
        this.picAddress = in.readString();
        this.exhort = in.readString();
        this.living = in.readString();
        this.diet = in.readString();
        this.fitness = in.readString();
        this.acupoint = in.readString();
        this.days = in.readInt();
        this.joinNumber = in.readLong();
        this.improveNumber = in.readLong();
        this.clock = in.readString();
        this.isOpenClock = in.readInt();
        this.totalSign = in.readInt();
        this.todaySignNum = in.readLong();
        // The class loader lets readParcelable resolve each nested model's class and CREATOR from
        // the stored name.
        this.planDrinkTea = in.readParcelable(FitnessDetailVegetableModel.class.getClassLoader());
        this.planHerbTea = in.readParcelable(FitnessDetailHerbTeaModel.class.getClassLoader());
        this.planSixTea = in.readParcelable(FitnessDetailCommonTeaModel.class.getClassLoader());
        // Restores the sign list with each entry's stored type; getPlanSigns still recomputes the
        // types when it is called.
        this.planSigns = in.createTypedArrayList(FitnessDetailSignedModel.CREATOR);
    }

    public static final Parcelable.Creator<FitnessDetailModel> CREATOR = new Parcelable.Creator<FitnessDetailModel>() {
        public FitnessDetailModel buildFromParcel(Parcel source) {
            return new FitnessDetailModel(source);
        }

        public FitnessDetailModel[] buildArray(int size) {
            return new FitnessDetailModel[size];
        }

        @Override
        public FitnessDetailModel createFromParcel(Parcel source) {
            return buildFromParcel(source);
        }

        @Override
        public FitnessDetailModel[] newArray(int size) {
            return buildArray(size);
        }
    };
}
