package com.cytevan.health.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.testing.AppTestCase;

import org.junit.Test;

public class PhoneLoginTest extends AppTestCase {

    @Test
    public void signInWithSmsCode() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        System.out.println("TEXTS " + texts(login));
        android.view.View root = login.findViewById(R.id.contentFrame);
        EditText phone = (EditText) root.findViewWithTag("binding_3");
        System.out.println("phone view " + phone);
    }
}
