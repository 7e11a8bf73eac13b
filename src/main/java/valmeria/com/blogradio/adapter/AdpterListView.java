/*
 * Binds a list of ModelBlogRadio items to RecyclerView cards inflated from album_card. Each
 * thumbnail is loaded with Glide from Global.HOST_URL joined to the item's thumbnail path, with a
 * placeholder shown while it loads. Tapping a thumbnail starts FullscreenActivity with the item's
 * fields and the list size as Intent extras. The adapter holds the caller's list by reference, so
 * the row count follows that list.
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

public class AdpterListView extends RecyclerView.Adapter<AdpterListView.MyViewHolder> implements Serializable {
    private ArrayList<ModelBlogRadio> listData;
    private Context mContext;
    private String urlHosting = Global.HOST_URL;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        public ImageView like;

        /**
         * Only the thumbnail view is looked up here, so the other holder fields stay null.
         */
        public MyViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);

        }
    }
    public AdpterListView(Context mContext, ArrayList<ModelBlogRadio> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ModelBlogRadio item = listData.get(position);

        // The host string and the stored path are joined as is, with no separator added: a host
        // "h/" and a path "a.jpg" give "h/a.jpg".
        String url =urlHosting+ item.getThumnailImage().toString();

        //Load on ImageView
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.loadingthumbnail)
                .into(holder.thumbnail);
        // Taken when the row is bound, not when it is tapped. For a list of 12 items the extra is
        // the string "12".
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
        // Reads the size of the shared list on each call.
        return listData.size();
    }

}
