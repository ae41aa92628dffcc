/*
 * Subclasses WBShareCallBackActivity without adding members, so all its behavior comes from that
 * parent.
 */
package com.cytevan.health;

import com.cytevan.health.userlibrary.sina.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

    // No-op

}
