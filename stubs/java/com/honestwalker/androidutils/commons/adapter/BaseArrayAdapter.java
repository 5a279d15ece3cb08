// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): list adapter that inflates one layout per row and keeps a view holder on it.
package com.honestwalker.androidutils.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.util.List;

public abstract class BaseArrayAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected int screenWidth;
    private int layoutId;
    private List<T> data;

    public BaseArrayAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.data = data;
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        }
        addItemData(convertView, getItem(position), position);
        return convertView;
    }

    protected abstract void addItemData(View view, T item, int position);

    // Built once per row by its only constructor: (adapter, View) for an inner class, (View) for a static one.
    protected Object getViewHolder(View view, Class<?> holderClass) {
        Object holder = view.getTag();
        if (holder == null) {
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                holder = constructor.getParameterCount() == 1
                        ? constructor.newInstance(view) : constructor.newInstance(this, view);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            view.setTag(holder);
        }
        return holder;
    }
}
