/*
 * RecyclerView adapter with two view types: article rows drawn from mData and an optional footer
 * row after them. getItemCount adds one slot when mShowFooter is set, and getItemViewType marks
 * only that last slot as the footer. Because of this, positions below mData.size() map straight to
 * list indices. setData replaces the list and rebinds everything. isShowFooter(boolean) only sets
 * the flag, which takes effect when the RecyclerView next asks for the count and the view types.
 * Row clicks are passed to an optional OnItemClickListener.
 */
package com.brirolio.media.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolio.media.app.R;
import com.brirolio.media.app.bean.SubscribedArticlesBean;
import com.brirolio.media.app.utils.LoadImageUtil;
import com.brirolio.media.app.utils.Utility;

import java.util.List;

public class SubscribedArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Null until setData is called; getItemCount counts a null list as zero rows.
     */
    private List<SubscribedArticlesBean> mData;
    private Context mContext;

    public SubscribedArticlesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference, and notifyDataSetChanged makes the RecyclerView query
     * the count and rebind every row.
     */
    public void setData(List<SubscribedArticlesBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    private boolean mShowFooter = false;

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 articles and the footer on, the count is 11, so position 10 is
        // TYPE_FOOTER and positions 0 to 9 are TYPE_ITEM.
        return mShowFooter && position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Any view type other than TYPE_ITEM gets a footer holder.
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribed_articles, parent, false);
            holder = new ItemViewHolder(v);
        } else {
            // Inflating with a null root drops the layout params of the footer XML root, so full
            // width and wrap-content height are set explicitly on the next line.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are not bound and keep their inflated content.
        if (holder instanceof ItemViewHolder) {

            // Only item holders reach this line, and the footer is only ever last, so position is
            // a valid index into mData.
            SubscribedArticlesBean subscribedArticlesBean = mData
                    .get(position);

            // A null entry is skipped and leaves the holder's views unchanged.
            if (subscribedArticlesBean != null) {

                ((ItemViewHolder) holder).mTitle.setText(subscribedArticlesBean.getTitle());
                ((ItemViewHolder) holder).mTime.setText(getTimeSrt(subscribedArticlesBean));

                // Only the first image is used; with no images the image view is hidden.
                String imgUrl = subscribedArticlesBean.getImage().isEmpty() ? null : subscribedArticlesBean.getImage().get(0).getUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // recycled holders may have been hidden for an earlier item
                    ((ItemViewHolder) holder).mImage.setVisibility(View.VISIBLE);
                    LoadImageUtil.loadImgByAnimCross(mContext, imgUrl, ((ItemViewHolder) holder).mImage);
                } else {
                    ((ItemViewHolder) holder).mImage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the media name, a space and the friendly time. For example, name "News" with an
     * empty time gives "News " with a trailing space. getMedia() must not be null.
     */
    private String getTimeSrt(SubscribedArticlesBean subscribedArticlesBean) {

        String time = "";
        if (!TextUtils.isEmpty(Utility.getFriendlyTime(mContext,
                subscribedArticlesBean.getPublish_time()))) {
            time = Utility.getFriendlyTime(mContext,
                    subscribedArticlesBean.getPublish_time());
        }

        return subscribedArticlesBean.getMedia().getName()
                + " " + time;
    }

    @Override
    public int getItemCount() {
        // Example: footer on with 5 articles gives 1 + 5 = 6; footer off with no data gives 0.
        int begin = mShowFooter ? 1 : 0;
        if (mData != null) {
            begin += mData.size();
        }
        return begin;
    }

    public void isShowFooter(boolean showFooter) {
        mShowFooter = showFooter;
    }

    /**
     * Returns null when no data has been set. Otherwise position must be below mData.size(), so
     * the footer position is not a valid argument.
     */
    public SubscribedArticlesBean getItem(int position) {

        return mData == null ? null : mData.get(position);
    }

    public boolean isShowFooter() {
        return this.mShowFooter;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mTitle;
        public TextView mTime;
        public ImageView mImage;

        public ItemViewHolder(View v) {
            super(v);
            mTitle = (TextView) v.findViewById(R.id.articles_title);
            mTime = (TextView) v.findViewById(R.id.articles_time);
            mImage = (ImageView) v.findViewById(R.id.articles_img);
            // The whole row view is clickable, and the click is handled by this holder.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // The position is read when the row is clicked rather than stored at bind time, so
                // it follows the holder's current row.
                mOnItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * Holds no child views; the footer layout is shown as it was inflated.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; clicks on rows are ignored until then.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
