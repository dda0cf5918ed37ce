/*
 * Feeds banner images to the auto-looping pager through RecycleAdapter. The caller assigns the
 * public datas list directly, and getCount reports zero while it is null. Each page is a
 * SimpleDraweeView built in code, and binding joins the banner file name to a fixed base address
 * and hands the result to the view to load.
 */
package com.norvotia.dehli_satta.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvotia.dehli_satta.Model.BannerModel.BannersData;
import com.norvotia.dehli_satta.autolooppager.RecycleAdapter;

import java.util.List;

public class SliderAdapter extends RecycleAdapter<SliderAdapter.ViewHolder> {

    public List<BannersData> datas ;

    @Override
    protected int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override

    protected SliderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // No layout file is used; the image view itself is the page root, full width with its
        // height wrapping the image.
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(parent.getContext());
        simpleDraweeView.setLayoutParams(new RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        return new SliderAdapter.ViewHolder(simpleDraweeView);

    }

    @Override
    protected void onBindViewHolder(SliderAdapter.ViewHolder holder, int position) {

        String banner1 = datas.get(position).getBanner() ;

        // The string is built by plain concatenation, so a null banner name ends the address with
        // "null".
        String ImgUrl = "https://banners.example/admin/" + banner1;

        holder.simpleDraweeView.setImageURI(ImgUrl);

    }

    /**
     * Nothing is held per page, so there is nothing to release when a page is recycled.
     */
    @Override
    protected void onRecycleViewHolder(SliderAdapter.ViewHolder holder) {

    }

    public class ViewHolder extends RecycleAdapter.ViewHolder {
        SimpleDraweeView simpleDraweeView;

        protected ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a SimpleDraweeView.
            this.simpleDraweeView = (SimpleDraweeView) itemView;
        }

    }
}
