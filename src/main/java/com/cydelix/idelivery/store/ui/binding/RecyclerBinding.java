/*
 * The list reaches the RecyclerView only when its adapter is already set and is a
 * HeaderFooterRecyclerViewAdapter; with a null or other adapter the list is silently dropped.
 */
package com.cydelix.idelivery.store.ui.binding;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cydelix.idelivery.store.base.HeaderFooterRecyclerViewAdapter;

import java.util.List;

/**
 * Binding adapter that hands a bound list to the RecyclerView's adapter.
 */
public class RecyclerBinding {

    @BindingAdapter("adapter")
    public static void setAdapter(RecyclerView recyclerView, List list) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderFooterRecyclerViewAdapter) {
            ((HeaderFooterRecyclerViewAdapter) adapter).addData(list);
        }
    }
}
