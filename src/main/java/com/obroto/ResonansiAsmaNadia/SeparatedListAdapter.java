package com.obroto.ResonansiAsmaNadia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Lists its sections one after another, each as a header row with the section's title followed by
 * the rows of the section's adapter. Header rows are not enabled, so they cannot be tapped.
 */
public class SeparatedListAdapter extends BaseAdapter {
	private final ArrayAdapter<String> headers;
	private final ArrayList<Adapter> sections = new ArrayList<Adapter>();

	public SeparatedListAdapter(Context context) {
		headers = new ArrayAdapter<String>(context, R.layout.list_header);
	}

	public void addSection(String title, Adapter adapter) {
		headers.add(title);
		sections.add(adapter);
	}

	/**
	 * Returns the section holding this row, and the row's place in it, where -1 is the header.
	 */
	private int[] locate(int position) {
		int section = 0;
		while (position > sections.get(section).getCount()) {
			position -= sections.get(section++).getCount() + 1;
		}
		return new int[] { section, position - 1 };
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Adapter section : sections)
			count += section.getCount() + 1;
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? headers.getItem(at[0]) : sections.get(at[0]).getItem(at[1]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return locate(position)[1] >= 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return isEnabled(position) ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		return at[1] < 0 ? headers.getView(at[0], convertView, parent)
				: sections.get(at[0]).getView(at[1], convertView, parent);
	}
}
