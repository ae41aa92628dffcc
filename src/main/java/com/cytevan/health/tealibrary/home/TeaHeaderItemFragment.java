/*
 * Shows one header item for a tea. The BaseTeaModel is read from the fragment arguments under
 * extra_tea_detail when the view is created. It is handed to the injected presenter once the
 * activity exists. The like icon is tinted white in code rather than in the layout.
 */
package com.cytevan.health.tealibrary.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.databinding.HomeTeaHeaderItemBinding;
import com.cytevan.health.tealibrary.data.BaseTeaModel;

/**
 * 茶叶库header item fragmet
 */
public class TeaHeaderItemFragment extends BaseFragment<TeaHeaderPresenter> {

    private TeaHeaderPresenter presenter;
    private HomeTeaHeaderItemBinding binding;
    // 当前TeaFragment对应的tea model
    private BaseTeaModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without arguments the model stays null, and that null is what later reaches the
        // presenter.
        if (getArguments() != null) {
            model = getArguments().getParcelable("extra_tea_detail");
        }
        View view = inflater.inflate(R.layout.home_tea_header_item, container, false);
        binding = HomeTeaHeaderItemBinding.bind(view);
        binding.setPresenter(presenter);
        binding.setNavigator(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The unlike mipmap is tinted with the white colour resource before it is shown.
        binding.image.setImageBitmap(BitmapUtils.tintBitmap(getContext(), R.mipmap.ic_unlike, R.color.color_ffffff));
        // With no presenter injected, the model is never delivered, and the view is still shown.
        if (null != presenter) {
            presenter.setTeaModel(model);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setPresenter(TeaHeaderPresenter presenter) {
        this.presenter = presenter;
    }
}
