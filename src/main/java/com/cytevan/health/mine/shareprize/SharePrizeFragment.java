/*
 * Fragment for the share-prize page. It binds SharePrizeFragmentBinding to itself and the view
 * model, starts the view model's load, and implements SharePrizeNavigator so the view model can
 * call back for copy, invite, the success dialog and code messages. A four-character friend code
 * typed into the field triggers bindFriendCode. Two 1.5-second CountDownTimers hide the copy
 * banner (also re-enabling invite) and the invite-code text, and onDestroy cancels both. Sharing
 * turns the user's nickname, avatar and code into JSON with Gson, puts it in a link and hands that
 * to SharePopup.
 */
package com.cytevan.health.mine.shareprize;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.databinding.SharePrizeFragmentBinding;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.SharePopup;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Description:分享有奖fragment
 */
public class SharePrizeFragment extends BaseFragment implements SharePrizeNavigator {
    private SharePrizeViewModel viewModel;
    private LinearLayout codeContentLayout;
    private TextView yourReceiveCodeView;
    private EditText friendCodeEdit;
    private LinearLayout copyCodeSuccessLayout;
    private TextView inviteCodeView;
    /**
     * Saved state captured in onCreateView and handed to SharePopup when sharing.
     */
    private Bundle savedState;

    /**
     * Entry point for the base classes. The cast means any view model type other than
     * SharePrizeViewModel throws ClassCastException.
     */
    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((SharePrizeViewModel) viewModel);
    }

    public static SharePrizeFragment newInstance() {
        Bundle args = new Bundle();
        SharePrizeFragment fragment = new SharePrizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        View view = inflater.inflate(R.layout.share_prize_fragment, null, false);
        SharePrizeFragmentBinding binding = SharePrizeFragmentBinding.bind(view);
        binding.setView(this);
        // viewModel must already be set through bindViewModel, because the binding and the start
        // call below both use it.
        binding.setViewModel(viewModel);
        codeContentLayout = binding.codeContent;
        yourReceiveCodeView = binding.yourReceiveCode;
        friendCodeEdit = binding.friendCodeEdit;
        copyCodeSuccessLayout = binding.copyCodeSuccessLinear;
        inviteCodeView = binding.inviteCodeTextView;
        // Clears the view model's shared observables and fetches the invite data for the logged-in
        // user.
        viewModel.start(null);
        // The margins depend on a measured height, so layoutViews defers its work with post.
        layoutViews();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here, after onCreateView has assigned friendCodeEdit.
        friendCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String friendCode = s.toString();
                // Only an exact length of 4 sends a request. Typing "AB12" sends once when the
                // fourth character arrives, while 3 or 5 characters send nothing. Deleting the
                // last character and retyping it sends again.
                if (friendCode.length() == 4) {
                    viewModel.bindFriendCode(friendCode);
                }
            }
        });
    }

    private void layoutViews() {
        // post runs after layout, when yourReceiveCodeView has a real height. Read any earlier,
        // getHeight would return 0.
        yourReceiveCodeView.post(new Runnable() {
            @Override
            public void run() {
                int yourReceiveCodeHeight = yourReceiveCodeView.getHeight();
                FrameLayout.LayoutParams codeContentLps = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // For example, a 40px header gives codeContentLayout a 20px top margin, the copy
                // banner 40px and the invite-code text 80px. They stack at half, one and two
                // header heights.
                codeContentLps.setMargins(0, yourReceiveCodeHeight / 2, 0, 0);
                codeContentLayout.setLayoutParams(codeContentLps);

                FrameLayout.LayoutParams copyCodeSuccessLps = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                copyCodeSuccessLps.gravity = Gravity.CENTER_HORIZONTAL;
                copyCodeSuccessLps.setMargins(0, yourReceiveCodeHeight, 0, 0);
                copyCodeSuccessLayout.setLayoutParams(copyCodeSuccessLps);

                FrameLayout.LayoutParams inviteCodeCodeSuccessLps = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                inviteCodeCodeSuccessLps.gravity = Gravity.CENTER_HORIZONTAL;
                inviteCodeCodeSuccessLps.setMargins(0, yourReceiveCodeHeight * 2, 0, 0);
                inviteCodeView.setLayoutParams(inviteCodeCodeSuccessLps);
            }
        });

    }

    private void startCopySuccessTimer() {
        copySuccessTimer.start();
    }

    /**
     * onFinish runs once 1500 ms after start, and onTick takes no action.
     */
    private CountDownTimer copySuccessTimer = new CountDownTimer(1500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The null checks cover a finish after the view model or views are gone. It re-enables
            // the invite button that onCopyClick disabled and hides the banner.
            if (viewModel != null) {
                viewModel.setInviteEnabled(true);
            }
            if (copyCodeSuccessLayout != null) {
                copyCodeSuccessLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Hides the text shown by showInviteCode 1500 ms after it appears.
     */
    private CountDownTimer inviteCodeTimer = new CountDownTimer(1500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (inviteCodeView != null) {
                inviteCodeView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Also registers this fragment as the view model's navigator, which the view model keeps in a
     * static weak reference.
     */
    public void bindViewModel(SharePrizeViewModel viewModel) {
        this.viewModel = viewModel;
        viewModel.bindNavigator(this);
    }

    @Override
    public void onCopyClick() {
        // Invite stays disabled until copySuccessTimer finishes and re-enables it 1.5 s later.
        copyCodeSuccessLayout.setVisibility(View.VISIBLE);
        viewModel.setInviteEnabled(false);
        startCopySuccessTimer();
        //埋点
        EventTracker.getInstance().track(getContext(), "c_app_sc_sharetowinprizes_copy_click",
                "\u9080\u8bf7\u6709\u5956\u590d\u5236\u70b9\u51fb");
    }

    @Override
    public void onInviteClick() {
        // With no network, checkNetworkAndToast returns false, so nothing is shared or tracked.
        if (!DeviceUtils.checkNetworkAndToast(getContext())) {
            return;
        }
        shareInvite(BaseApplication.getInstance().getUserModel());
        //埋点
        EventTracker.getInstance().track(getContext(), "c_app_sc_sharetowinprizes_inviterightnow_click",
                "\u9080\u8bf7\u6709\u5956\u5373\u523b\u9080\u8bf7\u70b9\u51fb");
    }

    @Override
    public void showInviteSuccessDialog() {
        // requireNonNull throws if the fragment is no longer attached to a context.
        new InvitationSuccessDialog(Objects.requireNonNull(getContext())).show();
    }

    @Override
    public void showInviteCode(String code) {
        inviteCodeView.setVisibility(View.VISIBLE);
        inviteCodeView.setText(code);
        inviteCodeTimer.start();
    }

    private void shareInvite(UserModel model) {
        // With the @SerializedName keys this yields JSON such as
        // {"nickname":"A","headPic":"p.png","myCode":"1234"}. By default Gson leaves out null
        // fields.
        ShareInfo shareInfo = new ShareInfo(model.getNickname(), model.getAvatar(), model.getMyCode());
        String share = new Gson().toJson(shareInfo);
        // Uri.encode's second argument lists characters to leave unescaped, and every other JSON
        // character is percent-encoded. The resulting link is used as both the summary and the
        // URL.
        String url = "https://www.health-app.example/active/#/prize-share?params=" + Uri.encode(share, "UTF-8");
        SharePopup sharePopup = new SharePopup(getActivity(), savedState);
        sharePopup.setShareType(3)
                // 设置分享标题
                .setTitle(getString(R.string.invite_friend_share_title))
                // 设置内容
                .setSummary(url)
                .setContent(getString(R.string.invite_friend_share_description))
                .setUrl(url)
                // 设置分享缩略图
                .setBitmapResource(R.mipmap.ic_invite_friends_share_thumb);
        // 在底部显示
        sharePopup.showAtLocation(codeContentLayout, Gravity.BOTTOM, 0, 0);
        // All three callbacks take no action, so the share outcome does not change this page.
        sharePopup.setShareCallback(new ShareCallback() {
            @Override
            public void onSuccess(String message) {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed() {

            }
        });

    }

    /**
     * Payload for the share link, and its field names fix the JSON keys. The no-argument
     * constructor gives Gson a way to build instances.
     */
    private static class ShareInfo {
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("headPic")
        private String headPic;
        @SerializedName("myCode")
        private String myCode;

        public ShareInfo() {
        }

        public ShareInfo(String nickname, String headPic, String myCode) {
            this.nickname = nickname;
            this.headPic = headPic;
            this.myCode = myCode;
        }
    }

    @Override
    public void onDestroy() {
        // Each timer is nulled after cancel, so this block runs at most once. Invite is re-enabled
        // because inviteEnabled is static and start does not reset it, so a copy still counting
        // down would otherwise leave it false on the next visit.
        if (copySuccessTimer != null) {
            copySuccessTimer.cancel();
            copySuccessTimer = null;
            viewModel.setInviteEnabled(true);
        }
        if (inviteCodeTimer != null) {
            inviteCodeTimer.cancel();
            inviteCodeTimer = null;
        }
        super.onDestroy();
    }
}
