package com.NORTAZA.beautystation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner adapter with a hint. The hint sits at position size(), past the rows the drop-down
 * shows, and is selected until the user picks a row: so getSelectedItemPosition() == size()
 * means "nothing picked". The item layout is a TextView, or holds one with id android:id/text1.
 */
public class SpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final Spinner spinner;
    private final int itemLayout;
    private final int hintId;
    private List<String> dataList = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;

    public SpinnerAdapter(Context context, Spinner spinner, int itemLayout, int hintId) {
        this.context = context;
        this.spinner = spinner;
        this.itemLayout = itemLayout;
        this.hintId = hintId;
        spinner.setAdapter(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position < dataList.size() && onItemClickListener != null)
                    onItemClickListener.onItemClick(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Replaces the rows and shows the hint again. */
    public void setDataList(List<String> list) {
        dataList = list == null ? new ArrayList<String>() : list;
        // Setting the adapter anew (rather than notifyDataSetChanged) keeps the spinner from
        // clamping the hint position to the last row.
        spinner.setAdapter(this);
        spinner.setSelection(dataList.size(), false);
    }

    /** True once a row (not the hint) is selected. */
    public boolean isSelected() {
        int position = spinner.getSelectedItemPosition();
        return position >= 0 && position < dataList.size();
    }

    /** Called when the user picks a row; the hint never reports. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return position < dataList.size() ? dataList.get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemLayout, parent, false);
        TextView textView = view instanceof TextView ? (TextView) view
                : (TextView) view.findViewById(android.R.id.text1);
        if (position < dataList.size()) {
            textView.setText(dataList.get(position));
        } else {
            textView.setText("");
            textView.setHint(hintId);
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
