/*
 * Shows a list of ModelBlogRadio items as RecyclerView cards inflated from album_card_table. Each
 * card's thumbnail is fetched by Glide from Global.HOST_URL followed by the item's thumbnail path,
 * with a loading placeholder. A tap on the thumbnail opens FullscreenActivity, passing every item
 * field and the current list size as Intent extras. The list passed to the constructor is kept by
 * reference rather than copied into the adapter.
 */
package valmeria.com.blogradio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import colection.wallpaper.hd.FullscreenActivity;
import colection.wallpaper.hd.Global;
import colection.wallpaper.hd.R;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;

import valmeria.com.blogradio.model.ModelBlogRadio;

public class AdpterListViewTable extends  RecyclerView.Adapter<AdpterListViewTable.MyViewHolder> implements Serializable {
    private ArrayList<ModelBlogRadio> listData;
    private Context mContext;
    private String urlHosting = Global.HOST_URL;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView count;
        public ImageView thumbnail;
        public ImageView overflow;

        /**
         * Only the thumbnail view is bound, so the other holder fields remain null.
         */
        public MyViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }
    public AdpterListViewTable(Context mContext, ArrayList<ModelBlogRadio> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card_table, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ModelBlogRadio item = listData.get(position);

        // The two strings are concatenated directly. The path must therefore match how the host
        // string ends, for example "h/" plus "b.png" gives "h/b.png".
        String url = urlHosting+item.getThumnailImage().toString();

        //Load on ImageView
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.loadingthumbnail)
                .into(holder.thumbnail);
        // The size is captured at bind time and sent as text, for example "5" for five items.
        final String countItemListView = Integer.toString(listData.size());
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent hd = new Intent(mContext, FullscreenActivity.class);
                hd.putExtra("tabView",item.getTabView());
                hd.putExtra("bgType",item.getBgType());
                hd.putExtra("id",item.getId());
                hd.putExtra("imgethumb",item.getThumnailImage());
                hd.putExtra("imgeview",item.getViewImage());
                hd.putExtra("typeaudio",item.getTypeAudio());
                hd.putExtra("like",item.getImageLike());
                hd.putExtra("countItemListView",countItemListView);
                mContext.startActivity(hd);
            }
        });
    }
    @Override
    public int getItemCount() {
        // The count comes straight from the referenced list on every call.
        return listData.size();
    }
}
