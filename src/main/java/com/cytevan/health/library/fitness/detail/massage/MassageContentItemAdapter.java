/*
 * Plain RecyclerView adapter that shows a list of massage content entries, each as a title and a
 * content text. onCreateViewHolder and onBindViewHolder delegate to public helpers. The first
 * helper inflates massage_content_item_layout, and the second copies the entry at the given
 * position into the holder's two TextViews. The holder looks up both views once, so binding does
 * not search the view tree again.
 */
package com.cytevan.health.library.fitness.detail.massage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;

import java.util.List;

public class MassageContentItemAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference, so changes to the list show once the adapter is notified; getItemCount
     * reads its size directly.
     */
    private List<FitnessDetailMassageModel.FitnessDetailMassageContentModel> contents;

    public MassageContentItemAdapter(List<FitnessDetailMassageModel.FitnessDetailMassageContentModel> contents) {
        this.contents = contents;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         // The cast holds because every holder comes from createContentViewHolder, which ignores
         // viewType and builds one kind of holder.
         bindViewHolder((MassageContentViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public MassageContentViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached. RecyclerView attaches it to the list later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.massage_content_item_layout,
                parent, false);
        return new MassageContentViewHolder(view);
    }

    public void bindViewHolder(MassageContentViewHolder holder, int position) {
        holder.titleView.setText(contents.get(position).getTitle());
        holder.contentView.setText(contents.get(position).getContent());
    }

    public static class MassageContentViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;

        public MassageContentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.massage_title);
            contentView = itemView.findViewById(R.id.massage_content);
        }
    }
}
