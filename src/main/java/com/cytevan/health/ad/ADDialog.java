/*
 * Shows an ad dialog whose ActivityPresenter, built on the shared TeaRepository, reports back
 * through the ActivityNavigator methods here. The constructor binds the layout and starts the
 * presenter, but the dialog only becomes visible when the presenter reports a new activity
 * version. When it reports none, the optional close listener is told instead. Opening the
 * activity's web link and tapping the close icon both mark the activity visible on the presenter
 * before dismissing.
 */
package com.cytevan.health.ad;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.cytevan.health.R;
import com.cytevan.health.base.dialog.BaseDialog;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.databinding.AdDialogBinding;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.tealibrary.data.VersionInfoModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.webviewlibrary.jsbridge.WebLinkOpener;

@PageTitle(title = "home_ad_dialog")
public class ADDialog extends BaseDialog implements ActivityNavigator {

    private ActivityPresenter adViewModel;
    private OnAdCloseListener listener;

    public void setOnAdCloseListener(OnAdCloseListener listener) {
        this.listener = listener;
    }

    public interface OnAdCloseListener {
        void onAdClose();
    }

    public ADDialog(Context context) {
        super(context, R.layout.ad_dialog, true);
        adViewModel = new ActivityPresenter(getContext(), TeaRepository.getInstance());
        // Registered before start so that callbacks from the presenter reach this dialog.
        adViewModel.setNavigatorRef(this);
        AdDialogBinding binding = AdDialogBinding.bind(contentView);
        binding.setView(this);
        binding.setViewModel(adViewModel);
        adViewModel.start(null);

        ImageView imageView = findViewById(R.id.user_prize_close);
        imageView.setOnClickListener(v -> {
            adViewModel.setActivityVisible(true);
            dismiss();
        });
    }

    @Override
    public void onActivityReady(VersionInfoModel versionInfo) {
        if (versionInfo != null) {
            adViewModel.setActivityVisible(true);
            // The dialog context is a ContextWrapper whose base must be the HomeActivity; any
            // other host makes this cast throw ClassCastException.
            WebLinkOpener.getInstance().open((HomeActivity) ((ContextWrapper) getContext()).getBaseContext(), getClass().getName(), versionInfo.getWebLinkage());
            dismiss();
        }
    }

    @Override
    public void onNewActivityVersion(VersionInfoModel versionInfo) {
        show();
    }

    @Override
    public void onNoNewActivity() {
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
