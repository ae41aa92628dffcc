/*
 * Lists other recommended teas, showing each tea's name and a picture loaded with Glide. Rows are
 * inflated from home_tea_other_recommend_item, and a placeholder image comes from TeaManager's
 * options.
 */
package com.cytevan.health.tealibrary.home.effect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.BaseTeaModel;
import com.bumptech.glide.Glide;

public class TeaEffectOtherAdapter extends BaseCommonRecyclerAdapter<BaseTeaModel> {

    private Context context;

    public TeaEffectOtherAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching it gives the row the RecyclerView's layout
        // params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_tea_other_recommend_item, parent, false);
        return new OtherTeaViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, BaseTeaModel item) {
        // Holders of any other type are left unbound.
        if (holder instanceof OtherTeaViewHolder) {
            OtherTeaViewHolder viewHolder = (OtherTeaViewHolder)holder;
            viewHolder.name.setText(item.name);
            // The image is loaded as a bitmap from getPicPath using TeaManager's options built
            // around the 140 by 140 default mipmap.
            Glide.with(this.context).asBitmap().apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_140_140)).load(item.getPicPath()).into(viewHolder.image);
        }
    }

    /**
     * Looks up the image and name views once when the holder is created, so binding does not
     * search for them again.
     */
    static class OtherTeaViewHolder extends ViewHolder {
        SelectableRoundedImageView image;
        TextView name;

        public OtherTeaViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            image = view.findViewById(R.id.other_tea_iv);
            name = view.findViewById(R.id.other_tea_name);
        }
    }

}
