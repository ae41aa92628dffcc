/*
 * Shows the about screen. The version line joins the app name with a formatted string built from
 * the installed version name, and tapping the call row opens the phone dialer with a service
 * number filled in.
 */
package com.cytevan.health.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.PageTitle;

@PageTitle(title = "about_us")
public class AboutUsActivity extends BaseLinearActivity {

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_activity);

        addDefaultCustomView();
        ((TextView)findViewById(R.id.version_text)).setText(getString(R.string.app_name)
                + getString(R.string.text_settings_version, DeviceUtils.getAppVersionName(this)));

        ((LinearLayout) findViewById(R.id.call_our_linear)).setOnClickListener(view -> dialCustomerService());
    }

    private void dialCustomerService() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000-0000"));
        // ACTION_DIAL only fills the dialer and the user still places the call; the flag asks
        // Android to start the dialer as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
