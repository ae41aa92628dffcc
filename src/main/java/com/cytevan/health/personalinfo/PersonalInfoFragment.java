/*
 * Shows the personal-info form through data binding, using the presenter supplied by the hosting
 * activity, and draws a QR code built from the current user's id. It starts the presenter once the
 * activity exists. While started, it listens on the default EventBus for height and weight events
 * and answers each with a picker popup dropped below its root view.
 */
package com.cytevan.health.personalinfo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.QrCodeBuilder;
import com.cytevan.health.base.QrCodeInfo;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.databinding.PersonalInfoFragmentBinding;
import com.cytevan.health.event.ShowHeightPopupEvent;
import com.cytevan.health.event.ShowWeightPopupEvent;
import com.cytevan.health.library.zxing.QrCodeManager;
import com.cytevan.health.widget.HeightPickerPopup;
import com.cytevan.health.widget.WeightPickerPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoFragment extends BaseFragment<PersonalInfoPresenter> {

    private PersonalInfoFragmentBinding binding;
    /**
     * Set by the activity through setPresenter; it must be in place before onCreateView, which
     * binds it, and before onActivityCreated, which starts it.
     */
    private PersonalInfoPresenter presenter;
    private ImageView qrCodeImage;
    private View rootView;

    public static PersonalInfoFragment newInstance() {
        return new PersonalInfoFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is checked first so that a repeated onStart does not register twice; onStop
        // unregisters, so events posted while stopped are not handled here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.personal_info_fragment, container, false);
        binding = PersonalInfoFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(presenter);
        qrCodeImage = binding.qrCodeImage;
        // The QR content comes from QrCodeBuilder applied to an info object holding the constant 1
        // and the logged-in user's id. The bitmap is rendered 200dp square, converted to pixels
        // for this device.
        QrCodeInfo mCodeInfo = new QrCodeInfo(1,
                BaseApplication.getInstance().getUserModel().getId());
        Bitmap qrCodeBitmap = QrCodeManager.getInstance().createQrCode(QrCodeBuilder.build(mCodeInfo), null,
                ViewAnimator.dp2px(getContext(), 200),
                ViewAnimator.dp2px(getContext(), 200));
        qrCodeImage.setImageBitmap(qrCodeBitmap);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start(null);
    }

    public void setPresenter(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the popup needs; the popup is
     * seeded with the height carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHeightPopup(ShowHeightPopupEvent event) {
        HeightPickerPopup heightPopup = new HeightPickerPopup(getContext());
        heightPopup.setHeight(event.height);
        heightPopup.showAsDropDown(rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowWeightPopup(ShowWeightPopupEvent event) {
        WeightPickerPopup weightPopup = new WeightPickerPopup(getContext());
        weightPopup.setWeight(event.weight);
        weightPopup.showAsDropDown(rootView);
    }

}
