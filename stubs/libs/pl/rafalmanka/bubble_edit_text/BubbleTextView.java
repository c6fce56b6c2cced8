// Stand-in for pl.rafalmanka.bubble_edit_text.BubbleTextView (not on Maven Central): a text view
// that draws each entry of its list bubbles, where it occurs in the text, as a bubble (a rounded
// background). refreshBubbles() rebuilds the bubbles from that list; setText does so for the new text.
package pl.rafalmanka.bubble_edit_text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BubbleTextView extends TextView {

    /** The texts shown as bubbles, in the order they stand in the text. */
    public List<String> bubbles = new ArrayList<>();

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshBubbles() {
        setText(getText().toString());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (bubbles == null || text == null) {  // bubbles is still null while TextView's constructor sets the text
            super.setText(text, type);
            return;
        }
        SpannableString bubbled = new SpannableString(text.toString());
        int from = 0;
        for (String entry : bubbles) {
            int at = entry.isEmpty() ? -1 : bubbled.toString().indexOf(entry, from);
            if (at < 0) continue;
            bubbled.setSpan(new Bubble(), at, at + entry.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = at + entry.length();
        }
        super.setText(bubbled, BufferType.SPANNABLE);
    }

    /** A light blue rounded box behind the text, which keeps its own colour. */
    private static final class Bubble extends ReplacementSpan {
        private static final int FILL = 0xFFD6E9FF;

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) paint.getFontMetricsInt(fm);
            return Math.round(paint.measureText(text, start, end) + 2 * pad(paint));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            float pad = pad(paint);
            RectF box = new RectF(x, top, x + paint.measureText(text, start, end) + 2 * pad, bottom);
            int color = paint.getColor();
            paint.setColor(FILL);
            canvas.drawRoundRect(box, box.height() / 2, box.height() / 2, paint);
            paint.setColor(color);
            canvas.drawText(text, start, end, x + pad, y, paint);
        }

        private static float pad(Paint paint) {
            return paint.getTextSize() / 3;
        }
    }
}
