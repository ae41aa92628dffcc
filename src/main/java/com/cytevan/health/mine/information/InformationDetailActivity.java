/*
 * Shows one message. It reads the InformationModel stored under "information_content" in the
 * launching intent, then puts its title in the toolbar and its content in the body text. Without
 * that extra, both keep their layout defaults.
 */
package com.cytevan.health.mine.information;

import android.os.Bundle;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.base.util.PageTitle;

@PageTitle(title = "message_text")
public class InformationDetailActivity extends BaseLinearActivity {
    private TextView contextText;
    private InformationModel information;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_detail_activity);
        addDefaultCustomView();
        if (getIntent() != null) {
            this.information = getIntent().getParcelableExtra("information_content");
        }
        this.contextText = findViewById(R.id.context_text);
        if (this.information != null) {
            this.mToolBarTitle.setText(this.information.getTitle());
            this.contextText.setText(this.information.getContent());
        }
    }
}
