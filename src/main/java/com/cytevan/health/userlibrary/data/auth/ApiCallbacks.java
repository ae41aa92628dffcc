/*
 * Groups the listeners that asynchronous user and account requests report to, nested so they are
 * named as ApiCallbacks members. Most pair an onSuccess, carrying the parsed payload or nothing
 * when only the outcome matters, with onError(int code, String message). Twelve no-argument
 * variants share one shape but are distinct types, so an implementation of one cannot be passed
 * where another is declared.
 */
package com.cytevan.health.userlibrary.data.auth;

import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.userlibrary.data.BindStatus;
import com.cytevan.health.userlibrary.data.BmiInfo;
import com.cytevan.health.userlibrary.data.CountDisplay;
import com.cytevan.health.userlibrary.data.DiseaseClassResponse;
import com.cytevan.health.userlibrary.data.HealthProfile;
import com.cytevan.health.userlibrary.data.NamedItem;
import com.cytevan.health.userlibrary.data.OnlineActivityModel;
import com.cytevan.health.userlibrary.data.PointCount;
import com.cytevan.health.userlibrary.data.PreferenceItem;
import com.cytevan.health.userlibrary.data.QuestionnaireStatus;
import com.cytevan.health.userlibrary.data.SignStatus;
import com.cytevan.health.userlibrary.data.UnreadCount;
import com.cytevan.health.userlibrary.data.UrlResponse;
import com.cytevan.health.userlibrary.data.UserModel;

import java.util.List;

public interface ApiCallbacks {

    interface OnAckCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    interface OnCompleteCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    interface OnAckDoneCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    interface OnEmptyCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    interface OnBindDoneCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    /**
     * Carries a UserModel, the payload type of the UserApi login, profile and invite-code calls.
     */
    interface UserCallback {
        void onSuccess(UserModel userModel);

        void onError(int code, String message);
    }

    interface OnLogoutDoneCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    /**
     * Carries a BindStatus, the payload of UserApi.getBindStatus.
     */
    interface AuthTypeCallback {
        void onSuccess(BindStatus bindStatus);

        void onError(int code, String message);
    }

    interface OnDoneCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    /**
     * Reports a single boolean instead of a payload object.
     */
    interface BooleanCallback {
        void onSuccess(boolean isTrue);

        void onError(int code, String message);
    }

    interface OnFinishCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    interface OnActionDoneCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    interface OnSimpleResultCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    /**
     * Declares only onSuccess; StringListWithErrorCallback carries the same List<String> and adds
     * onError.
     */
    interface StringListCallback {
        void onSuccess(List<String> list);
    }

    /**
     * Declares only onSuccess; its element type matches the list UserApi.getSysMessages returns.
     */
    interface InformationListCallback {
        void onSuccess(List<InformationModel> list);
    }

    interface OnAttentionDiseaseCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    /**
     * Carries a DiseaseClassResponse, the payload of UserApi.getAttentionDisease.
     */
    interface IntegralCallback {
        void onSuccess(DiseaseClassResponse diseaseClassResponse);

        void onError(int code, String message);
    }

    /**
     * Matches the List<String> payload of UserApi.getDiseaseInput and UserApi.submitDiseaseInput.
     */
    interface StringListWithErrorCallback {
        void onSuccess(List<String> list);

        void onError(int code, String message);
    }

    /**
     * Carries the PreferenceItem list returned by UserApi.getFactorPreference.
     */
    interface TagListCallback {
        void onSuccess(List<PreferenceItem> list);

        void onError(int code, String message);
    }

    /**
     * Carries a NamedItem, the payload of UserApi.bindInviteCode.
     */
    interface CourseCallback {
        void onSuccess(NamedItem namedItem);

        void onError(int code, String message);
    }

    /**
     * Names its methods onUploadAvatarSuccess and onUploadAvatarFailed instead of onSuccess and
     * onError; the UrlResponse matches the payload of UserApi.uploadPicture.
     */
    interface AvatarUploadCallback {
        void onUploadAvatarSuccess(UrlResponse response);

        void onUploadAvatarFailed(int code, String message);
    }

    interface OnStatusDoneCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    /**
     * Carries a HealthProfile, the payload of UserApi.getUserDocument.
     */
    interface ProgressCallback {
        void onSuccess(HealthProfile healthProfile);

        void onError(int code, String message);
    }

    /**
     * Carries a BmiInfo, the payload of UserApi.getBmiRecord.
     */
    interface DocumentCallback {
        void onSuccess(BmiInfo bmiInfo);

        void onError(int code, String message);
    }

    /**
     * Carries a QuestionnaireStatus, the payload of UserApi.getUserProgress.
     */
    interface OrderCallback {
        void onSuccess(QuestionnaireStatus questionnaireStatus);

        void onError(int code, String message);
    }

    /**
     * Carries a SignStatus, the payload of UserApi.getContinuousSignDays.
     */
    interface VersionCallback {
        void onSuccess(SignStatus signStatus);

        void onError(int code, String message);
    }

    /**
     * Carries an UnreadCount, the payload of UserApi.getUserDynamic.
     */
    interface DynamicCallback {
        void onSuccess(UnreadCount unreadCount);

        void onError(int code, String message);
    }

    /**
     * Carries a CountDisplay, the payload of UserApi.getPrizeNumber.
     */
    interface PrizeCallback {
        void onSuccess(CountDisplay countDisplay);

        void onError(int code, String message);
    }

    /**
     * Carries a PointCount, the payload of UserApi.getUserPoint.
     */
    interface PointCallback {
        void onSuccess(PointCount pointCount);

        void onError(int code, String message);
    }

    /**
     * Carries the OnlineActivityModel list returned by UserApi.getBanners.
     */
    interface OnlineActivityListCallback {
        void onSuccess(List<OnlineActivityModel> list);

        void onError(int code, String message);
    }

}
