/*
 * Drives the cash bonus task page. start fetches today's tasks into the bindable tasks list and
 * asks the page to refresh its bonus, and taps are passed to a weakly held listener. Withdrawal is
 * a chain of steps. withdraw checks the bind status, bindWechat checks whether the WeChat account
 * already belongs to someone, and combineAccount binds it. Each success ends in openWithdraw, and
 * errors show the server message as a toast.
 */
package com.cytevan.health.library.bonus;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.widget.Toast;

import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.bonus.data.CashBonusTaskModel;
import com.cytevan.health.library.bonus.data.source.CashBonusDataSource;
import com.cytevan.health.library.bonus.data.source.CashBonusRepository;
import com.cytevan.health.userlibrary.data.BindStatus;
import com.cytevan.health.userlibrary.data.ShareUser;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.enums.LoginModeEnum;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 现金红包任务: today's task list, and withdrawing, which needs the account bound to WeChat.
 */
public class CashBonusTaskViewModel extends BaseViewModel<Object, CashBonusTaskListener> {

    /**
     * Observable, so bound views see the clear and addAll done when tasks load.
     */
    public final ObservableArrayList<CashBonusTaskModel> tasks = new ObservableArrayList<>();

    private CashBonusRepository repository;

    /**
     * Weak so the page can be collected; every use checks the reference and its target.
     */
    private WeakReference<CashBonusTaskListener> listener;

    public CashBonusTaskViewModel(Context context, CashBonusRepository repository) {
        super(context);
        this.repository = repository;
    }

    public void setListener(CashBonusTaskListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void setNavigator(CashBonusTaskListener navigator) {
        // The navigator and the listener are the same object; both setters end in the same field.
        setListener(navigator);
    }

    /**
     * Loads today's tasks, then lets the page claim the reward of a task started from it.
     */
    @Override
    public void start(Object args) {
        repository.fetchTasks(context, new CashBonusDataSource.TaskListCallback() {
            @Override
            public void onSuccess(List<CashBonusTaskModel> list) {
                // The old rows are cleared first, so a successful response with a null list leaves
                // the page empty.
                tasks.clear();
                if (list != null) {
                    tasks.addAll(list);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // The list stays as it was.
            }
        });
        // This call does not wait for the fetch result; it runs whether the fetch later succeeds
        // or fails.
        if (listener != null && listener.get() != null) {
            listener.get().refreshCashBonus();
        }
    }

    public void onRecordsClick() {
        if (listener != null && listener.get() != null) {
            listener.get().onRecordsClick();
        }
    }

    public void onWithdrawClick() {
        if (listener != null && listener.get() != null) {
            listener.get().onWithdrawClick();
        }
    }

    /**
     * The bonus is paid out through WeChat: with WeChat bound the withdraw page opens, otherwise
     * the page asks the user to log in with WeChat first.
     */
    public void withdraw() {
        UserRepository.getInstance().fetchBindStatus(context, new ApiCallbacks.AuthTypeCallback() {
            @Override
            public void onSuccess(BindStatus bindStatus) {
                // A null status counts as not bound, which leads to the WeChat step instead of the
                // withdraw page.
                if (bindStatus != null && bindStatus.isWechatBound()) {
                    openWithdraw();
                } else if (listener != null && listener.get() != null) {
                    // The page is expected to log in with WeChat and then come back through
                    // bindWechat with the resulting user model.
                    listener.get().bindWechat();
                }
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the WeChat account just logged in. One that belongs to another user is bound only
     * after the user agrees to combine the accounts.
     */
    public void bindWechat(UserModel model) {
        UserRepository.getInstance().checkThirdPartyExist(context, model.getUnionId(), LoginModeEnum.WECHAT.getModeCode(),
                new ApiCallbacks.OnAttentionDiseaseCallback() {
                    @Override
                    public void onSuccess() {
                        // The check passed, so the account is bound at once with no prompt.
                        combineAccount(model);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Only error code 11015 leads to the combine prompt, and agreeing there is
                        // expected to call combineAccount. Any other code only shows its message.
                        if (11015 == code) {
                            if (listener != null && listener.get() != null) {
                                listener.get().showCombineAccountDialog(model);
                            }
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void combineAccount(UserModel model) {
        // The binding is built from the WeChat login's union id, nickname, avatar and sex, tagged
        // with the WeChat login mode.
        ShareUser shareUser = new ShareUser(model.getUnionId(), LoginModeEnum.WECHAT.getModeCode(),
                model.getNickname(), model.getAvatar(), model.getSex());
        UserRepository.getInstance().bindThirdParty(context, shareUser, new ApiCallbacks.OnFinishCallback() {
            @Override
            public void onSuccess() {
                openWithdraw();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openWithdraw() {
        Intent intent = new Intent(context, CashBonusQRCodeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity, and
        // Android throws when a non-Activity context starts an activity without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // After this, callbacks skip the listener, but openWithdraw and the toasts still use the
        // stored context if a response arrives later.
        listener = null;
    }
}
