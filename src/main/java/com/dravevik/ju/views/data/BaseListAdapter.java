/*
 * Serves as the base for the list adapters and holds a list, a layout resource and a context. Each
 * getView call becomes a recycled or new ViewHolder, followed by the subclass's bindView for the
 * item at that position. removeItem and addItem change the backing list in place and then call
 * notifyDataSetChanged so the list redraws.
 */
package com.dravevik.ju.views.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	private List<T> items;
	private int layoutId;
	protected Context context; 
	public BaseListAdapter(Context c, List<T> values, int layoutId) {
		this.context = c;
		this.items = values;
		this.layoutId = layoutId;
	}
	
	private ViewHolder obtainViewHolder(int position, View convertView, ViewGroup parent) {
		return ViewHolder.obtain(context, convertView, parent, layoutId, position);
	}
	
	public List<T> getItems() {
		return items;
	}
	
	protected abstract void bindView(ViewHolder holder, T item, int position);
	
	public void removeItem(T item) {
		if(items != null)
			items.remove(item);
		notifyDataSetChanged();
	}
	
	public void addItem(T item, int position) {
		if(items != null) {
			// add(position, item) throws IndexOutOfBoundsException when position is greater than
			// the list size.
			items.add(position, item);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public T getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id shifts whenever items before it are inserted or
		// removed.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder must exist before bindView runs, because bindView looks up child views
		// through it.
		ViewHolder holder = obtainViewHolder(position, convertView, parent);
		bindView(holder, getItem(position), position);
		return holder.getView();
	}

}
