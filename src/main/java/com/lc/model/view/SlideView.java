/*
 * Draws a vertical strip of text marks, each in an equal slice of the view height, and turns
 * touches on it into mark selections. As the finger moves, the mark under it is shown in the
 * optional prompt TextView and passed to the listener once per change of mark. Lifting or
 * cancelling hides the prompt and resets the selection. setMark replaces the marks and redraws;
 * with no marks nothing is drawn and touches are not consumed.
 */
package com.lc.model.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter bar: touching a mark shows it in the prompt box and reports it to the listener.
 */
public class SlideView extends View {
    /**
     * Starts empty so onDraw and onTouchEvent can read its length before setMark is called.
     */
    private String[] marks = new String[0];
    private TextView promptBox;
    private OnTouchLetterListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index last reported in the current gesture, or -1 when none; it stops a move within one
     * slice from reporting again.
     */
    private int choose = -1;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#506787"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels, scaled by the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPromptBox(TextView promptBox) {
        this.promptBox = promptBox;
    }

    public void setMark(String[] marks) {
        this.marks = marks;
        invalidate();
    }

    public void setListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (marks.length == 0) {
            return;
        }
        float itemHeight = (float) getHeight() / marks.length;
        for (int i = 0; i < marks.length; i++) {
            // Each mark is centred horizontally in its slice, and adding a third of the text size
            // lowers the baseline so the glyphs sit near the slice middle. E.g. 520 px with 26
            // marks gives 20 px slices, with mark 0's slice centre at 10.
            canvas.drawText(marks[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (marks.length == 0) {
            return false;
        }
        // Maps touch y to a slice; e.g. y 250 in a 520 px view with 26 marks gives index 12.
        // Out-of-range indexes are ignored below.
        int index = (int) (event.getY() / getHeight() * marks.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (promptBox != null) {
                    promptBox.setVisibility(View.GONE);
                }
                break;
            default:
                if (index != choose && index >= 0 && index < marks.length) {
                    choose = index;
                    if (promptBox != null) {
                        promptBox.setText(marks[index]);
                        promptBox.setVisibility(View.VISIBLE);
                    }
                    if (listener != null) {
                        listener.onTouch(marks[index]);
                    }
                }
                break;
        }
        // Returns true for every event so this view receives the rest of the gesture.
        return true;
    }

    public interface OnTouchLetterListener {
        void onTouch(String letter);
    }
}
