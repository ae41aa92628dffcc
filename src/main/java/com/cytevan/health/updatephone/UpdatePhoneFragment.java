package com.cytevan.health.updatephone;

import android.support.v4.app.Fragment;

/**
 * 更换手机号页面（update_phone_fragment 的视图类型）
 */
public class UpdatePhoneFragment extends Fragment {
}
