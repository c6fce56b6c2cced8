/*
 * A SeekBar whose range follows a list of step labels. setAdapter sets max to one less than the
 * step count, so progress i means step i, and onDraw draws a dot and a label at each step.
 * setColor tints the dots, labels, progress and thumb alike.
 */
package com.zalviria.zalviria_android.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A seek bar over a list of steps: a tick and the step's label are drawn at each step, and the
 * bar is filled up to the selected step in the given colour.
 */
public class ComboSeekBar extends SeekBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> steps = new ArrayList<>();

    public ComboSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 10);
    }

    public void setAdapter(List<String> steps) {
        this.steps = steps != null ? steps : new ArrayList<>();
        // For example, 4 steps give max 3; with 0 or 1 steps max is still 1.
        setMax(Math.max(this.steps.size() - 1, 1));
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        setProgressTintList(ColorStateList.valueOf(color));
        setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setSelection(int position) {
        setProgress(position);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = steps.size();
        // With fewer than two steps no ticks or labels are drawn.
        if (count < 2) return;
        float left = getPaddingLeft(), width = getWidth() - getPaddingLeft() - getPaddingRight();
        float middle = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Step i sits at fraction i/max of the padded width. For example, with 4 steps after
            // setAdapter (max 3) and a padded width of 300, the ticks fall at left + 0, 100, 200
            // and 300.
            float x = left + width * i / getMax();
            canvas.drawCircle(x, middle, 4 * getResources().getDisplayMetrics().density, paint);
            // The bottom padding line is used as the text baseline, and the paint's CENTER
            // alignment centres each label on its tick.
            canvas.drawText(steps.get(i), x, getHeight() - getPaddingBottom(), paint);
        }
    }
}
