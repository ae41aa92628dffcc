package com.cytevan.health.tea;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.testing.AppTestCase;

import org.junit.Test;

public class ExploreTeaTest extends AppTestCase {

    @Test
    public void exploreSearch() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent(context(), HomeActivity.class));
        System.out.println("HOME " + texts(home));
        home.findViewById(R.id.main_toolbar_content).performClick();
        Intent next = nextStarted(home);
        System.out.println("NEXT " + next);
        Activity search = follow(next);
        System.out.println("SEARCH " + texts(search));
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("龙井");
        settle();
        System.out.println("SEARCH2 " + texts(search));
    }
}
