/*
 * Stand-in for the ScratchImageView library view (not served): an ImageView under a solid scratch
 * coat. Touch moves scratch the coat off along the finger; the revealed share of the card is
 * counted on a grid, reported on each change, and onRevealed is called once half of it is revealed.
 */
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ScratchImageView extends ImageView {

    private static final int GRID = 20;
    private static final float REVEALED = 0.5f;

    private final boolean[][] scratched = new boolean[GRID][GRID];
    private final Path path = new Path();
    private final Paint coat = new Paint();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float brush;
    private float lastX, lastY;
    private int scratchedCells;
    private boolean revealed;
    private IRevealListener listener;

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brush = 16 * getResources().getDisplayMetrics().density;
        coat.setColor(0xFF9E9E9E);
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeWidth(2 * brush);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), coat);
        canvas.drawPath(path, eraser);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            path.moveTo(x, y);
            lastX = x;
            lastY = y;
        } else {
            path.lineTo(x, y);
        }
        int before = scratchedCells;
        int steps = (int) (Math.hypot(x - lastX, y - lastY) / brush) + 1;
        for (int s = 1; s <= steps; s++) {
            scratch(lastX + (x - lastX) * s / steps, lastY + (y - lastY) * s / steps);
        }
        lastX = x;
        lastY = y;
        invalidate();
        if (scratchedCells != before && listener != null) {
            float percent = scratchedCells / (float) (GRID * GRID);
            listener.onRevealPercentChangedListener(this, percent);
            if (percent >= REVEALED && !revealed) {
                revealed = true;
                listener.onRevealed(this);
            }
        }
        return true;
    }

    private void scratch(float x, float y) {
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                float cellX = (i + 0.5f) * getWidth() / GRID, cellY = (j + 0.5f) * getHeight() / GRID;
                if (!scratched[i][j] && Math.hypot(cellX - x, cellY - y) <= brush) {
                    scratched[i][j] = true;
                    scratchedCells++;
                }
            }
        }
    }

    public interface IRevealListener {

        void onRevealed(ScratchImageView iv);

        void onRevealPercentChangedListener(ScratchImageView siv, float percent);
    }
}
