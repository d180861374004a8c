/*
 * Stand-in for com.asksira.loopingviewpager.LoopingPagerAdapter (LoopingViewPager library, not
 * served by a registry): a PagerAdapter over a list whose pages subclasses inflate and bind. When
 * infinite and the list has more than one item, the pager holds a copy of the last item before the
 * first and a copy of the first after the last; LoopingViewPager jumps from a copy to the real page.
 */
package com.asksira.loopingviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    private final List<T> itemList;
    private final boolean isInfinite;

    /** The pages are inflated by the subclass, so the context is not kept. */
    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public T getItem(int listPosition) {
        return itemList.get(listPosition);
    }

    int getListCount() {
        return itemList.size();
    }

    boolean loops() {
        return isInfinite && itemList.size() > 1;
    }

    int toListPosition(int pagerPosition) {
        return loops() ? (pagerPosition - 1 + itemList.size()) % itemList.size() : pagerPosition;
    }

    @Override
    public int getCount() {
        return loops() ? itemList.size() + 2 : itemList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int listPosition = toListPosition(position);
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
