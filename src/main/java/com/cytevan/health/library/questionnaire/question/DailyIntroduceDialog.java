/*
 * Dialog with a tappable check row and a confirm button. The check row flips a local flag and
 * swaps its left icon. The confirm button stores true under "key_hide_daily_introduce_dialog" only
 * when the flag is set, then dismisses.
 */
package com.cytevan.health.library.questionnaire.question;

import android.content.Context;
import android.widget.TextView;

import com.cytevan.health.base.dialog.BaseDialog;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.questionnaire.R;

public class DailyIntroduceDialog extends BaseDialog{

    /**
     * Starts false for each new dialog; the stored preference is never written back as false here.
     */
    private boolean checked=false;
    
    public DailyIntroduceDialog(Context context) {
        super(context, R.layout.dialy_introduce_dialog,true);
        initViews();
    }

    private void initViews() {
        TextView checkBox= findViewById(R.id.daily_dialog_check_box);
        checkBox.setOnClickListener(v -> {
            if (checked){
                // Only the left drawable changes; the resource ids are 0 for the top, right and
                // bottom slots, which leaves them empty.
                checkBox.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_uncheck_round,0,0,0);
                checked=false;
            }else {
                checkBox.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_check_round,0,0,0);
                checked=true;
            }
        });
        TextView tv= findViewById(R.id.daily_dialog_btn);
        tv.setOnClickListener(v -> {
            // Leaving the box unticked dismisses without touching the preference, so an earlier
            // stored true value stays.
            if (checked){
                IPreference.PreferenceFactory.create(getContext()).put("key_hide_daily_introduce_dialog",true);
            }
            this.dismiss();
        });
    }


}
