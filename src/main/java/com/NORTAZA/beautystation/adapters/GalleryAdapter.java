/*
 * Feeds a ViewPager one page per list item. The pager asks for a page, which is inflated from
 * layoutId, handed with its item to the AdapterListener to fill, and added to the container. It is
 * removed again when the pager drops it. The page view itself is the key object the pager tracks.
 */
package com.NORTAZA.beautystation.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per item, inflated from layoutId and filled by the AdapterListener.
 */
public class GalleryAdapter extends PagerAdapter {

    public interface AdapterListener {
        void fillData(View view, Object item);
    }

    private final Context context;
    private final int layoutId;
    private final List<?> list;
    private final AdapterListener listener;

    public GalleryAdapter(Context context, int layoutId, List<?> list, AdapterListener listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(layoutId, container, false);
        listener.fillData(view, list.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pairs with instantiateItem: the object here is the view added there.
        container.removeView((View) object);
    }
}
