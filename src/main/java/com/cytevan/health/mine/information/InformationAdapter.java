/*
 * Recycler adapter for message items. onCreateHolder inflates one item layout into an
 * InformationViewHolder. onBindHolder fills the title and content from the entity, hides the
 * publish time, and shows the red dot only while the entity is unread. The read state comes from
 * the entity's read flag, which the hosting activity sets before it redraws the list.
 */
package com.cytevan.health.mine.information;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.userlibrary.data.InformationEntity;

import java.util.List;

/**
 * 个人消息主页adapter
 */

public class InformationAdapter extends BaseCommonRecyclerAdapter<InformationEntity> {
 /**
  * Context of the latest parent passed to onCreateHolder.
  */
 private Context context;
 /**
  * Holds the tag of the most recently bound entity; setDatas resets it to null.
  */
 private String selectedTag;
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.information_item,parent,false);
        return new InformationViewHolder(convertView);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder,int position,InformationEntity entity) {
        if (holder instanceof InformationViewHolder) {
            InformationViewHolder informationViewHolder = (InformationViewHolder) holder;
            informationViewHolder.publishTimeText.setText(entity.getPublishTime());
            // The publish time is set and then hidden, so it does not show for any item.
            informationViewHolder.publishTimeText.setVisibility(View.GONE);
            informationViewHolder.titleText.setText(entity.getTitle());
            informationViewHolder.contentText.setText(entity.content);
            selectedTag=entity.tag;
            // The dot is set in both branches because views are recycled; otherwise a holder
            // reused from another item would keep that item's dot visibility.
            if(entity.read)
                informationViewHolder.redDotImage.setVisibility(View.GONE);
            else
                informationViewHolder.redDotImage.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void setDatas(List<InformationEntity> datas) {
        selectedTag = null;
        super.setDatas(datas);
    }

    /**
     * Looks up the four item views once per holder, so binding does not search the view tree
     * again.
     */
    public class InformationViewHolder extends ViewHolder {
       public TextView publishTimeText,titleText,contentText;
        public ImageView redDotImage;
        public InformationViewHolder(View itemView) {
            super(itemView);
            publishTimeText = (TextView) itemView.findViewById(R.id.publish_time_text);
            titleText = (TextView) itemView.findViewById(R.id.informtion_child_title_text);
            contentText = (TextView) itemView.findViewById(R.id.informtion_child_content_text);
            redDotImage=(ImageView)itemView.findViewById(R.id.red_circle_image);
        }
    }
}
