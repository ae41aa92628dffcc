package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.R;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.testing.AppTestCase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** J06 browse the home feed; J07 answer the daily physique question. */
public class HomeFeedJobTest extends AppTestCase {

    @Test
    public void feedShowsServerItemsAndOpensArticle() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView list = home.findViewById(R.id.main_recycler);
        System.out.println("HOME " + texts(home));
        System.out.println("COUNT " + list.getAdapter().getItemCount());
        list.scrollToPosition(6);
        settle();
        System.out.println("SCROLLED " + texts(home));
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("POS " + list.getChildAdapterPosition(list.getChildAt(i)));
        SmartRefreshLayout refresh = home.findViewById(R.id.main_refresh_layout);
        refresh.autoLoadmore();
        settle();
        System.out.println("COUNT2 " + list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent next = nextStarted(home);
        System.out.println("NEXT " + next + " " + next.getExtras());
    }
}
