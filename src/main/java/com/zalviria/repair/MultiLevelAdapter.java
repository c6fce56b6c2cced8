package com.zalviria.repair;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.base.MultiLevelListener;

import java.util.List;

/**
 * One level of a tree picker, for AlertDialog.Builder.setAdapter: each row shows its text, which
 * picks the entry (selected), and an arrow, which opens the entries below it (diveIn). The
 * context is the parent's when none is given.
 */
public class MultiLevelAdapter extends BaseAdapter {

    private final List<String> items;
    private final Context context;
    private MultiLevelListener listener;

    public MultiLevelAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(MultiLevelListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // If the adapter was given no context, it uses the parent's context.
        Context c = context != null ? context : parent.getContext();
        // A new row is built every time, ignoring convertView, so each row's listeners always
        // match its position.
        LinearLayout row = new LinearLayout(c);
        // Converts 16 dp to pixels, e.g. 32 px at density 2.0.
        int padding = (int) (16 * c.getResources().getDisplayMetrics().density);
        TextView text = new TextView(c);
        text.setText(getItem(position));
        text.setPadding(padding, padding, padding, padding);
        // The text and the arrow take the taps themselves; with no listener set, a tap does
        // nothing.
        text.setOnClickListener(v -> {
            if (listener != null) listener.selected(position);
        });
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView more = new TextView(c);
        more.setText("›");
        more.setGravity(Gravity.CENTER);
        more.setPadding(padding, padding, padding, padding);
        more.setOnClickListener(v -> {
            if (listener != null) listener.diveIn(position);
        });
        row.addView(more);
        return row;
    }
}
