/*
 * Shows a list of WikiSearchTag items, one row each from tea_wiki_search_result_item, with the
 * tag's name in its title_text view. onCreateItemViewHolder inflates a row and wraps it in
 * TagViewHolder, which looks the text view up once; onBindItemViewHolder then writes each tag's
 * name into that cached view.
 */
package com.cytevan.health.tealibrary.wiki.search;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.WikiSearchTag;

public class TeaWikiSearchTagAdapter extends BaseCommonRecyclerAdapter<WikiSearchTag> {

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Log.d("TeaWikiSearchTagAdapter","onCreate: ");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tea_wiki_search_result_item, parent, false);
        return new TagViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, WikiSearchTag data) {
        Log.d("TeaWikiSearchTagAdapter","onBind: ");
        // Holders of any other type are left as they are rather than cast.
        if (holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).tagText.setText(data.name);
        }
    }

    static class TagViewHolder extends BaseCommonRecyclerAdapter.ViewHolder {

        TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Runs once per holder from the constructor, so binding a row never searches its view tree
         * again.
         */
        private void bindViews(View view) {
            tagText = view.findViewById(R.id.title_text);
        }
    }
}
