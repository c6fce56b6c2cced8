/*
 * Gives a RecyclerView row clicks. The constructor registers an attach listener that sets a click
 * listener on every row view as it attaches and clears it on detach. At click time the row's
 * adapter position is looked up, and the current OnItemClickListener is called, if one is set.
 * Only rows that attach after addTo get a click listener.
 */
package com.zalviria.zalviria_android.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row clicks for a RecyclerView: each row attached to the list gets a click listener that reports
 * the list, the row's adapter position and the row view.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    /**
     * The click lambdas read this field when a click happens, so a listener set after rows attach
     * still receives their clicks.
     */
    private OnItemClickListener onItemClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    int position = ItemClickSupport.this.recyclerView.getChildAdapterPosition(v);
                    // NO_POSITION, for example for a row being removed, is dropped, as is any
                    // click made while no listener is set.
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClicked(ItemClickSupport.this.recyclerView, position, v);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Clearing the listener on detach stops a recycled view from keeping the old click
                // handling while it is off screen.
                view.setOnClickListener(null);
            }
        });
    }

    /**
     * Each call makes a new instance with its own attach listener.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
