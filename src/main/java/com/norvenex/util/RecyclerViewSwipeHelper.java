package com.norvenex.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Swiping a row to the left uncovers buttons drawn behind it (for the cart, a delete button).
 * The row stays open until a button is tapped, another row is swiped or the list is touched
 * elsewhere. Button width and icon margins come from ProfileData.setSwipeButtonParam.
 */
public abstract class RecyclerViewSwipeHelper extends ItemTouchHelper.SimpleCallback {

    private final RecyclerView recyclerView;
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    private List<UnderlayButton> buttons = new ArrayList<>();
    private int swipedPos = -1;
    private boolean tapPending;
    private float downX;
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    public RecyclerViewSwipeHelper(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        ProfileData.getInstance().setSwipeButtonParam(context);
        recyclerView.setOnTouchListener((view, event) -> {
            if (swipedPos < 0) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                RecyclerView.ViewHolder swipedHolder = recyclerView.findViewHolderForAdapterPosition(swipedPos);
                if (swipedHolder == null) {
                    resetSwipedPos();
                    return false;
                }
                Rect rect = new Rect();
                swipedHolder.itemView.getGlobalVisibleRect(rect);
                float y = event.getRawY();
                if (rect.top < y && rect.bottom > y) {
                    tapPending = true;
                    downX = event.getX();
                    downY = event.getY();
                } else {
                    tapPending = false;
                    resetSwipedPos();
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && tapPending) {
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    tapPending = false;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP && tapPending) {
                tapPending = false;
                for (UnderlayButton button : buttons) {
                    if (button.onClick(event.getX(), event.getY())) {
                        break;
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                tapPending = false;
            }
            return false;
        });
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        if (swipedPos != pos && swipedPos >= 0) {
            resetSwipedPos();
        }
        swipedPos = pos;
        buttons = buttonsBuffer.containsKey(pos) ? buttonsBuffer.get(pos) : new ArrayList<>();
        buttonsBuffer.clear();
    }

    /** A row counts as swiped once half its buttons are uncovered. */
    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        int width = viewHolder.itemView.getWidth();
        List<UnderlayButton> rowButtons = buttonsBuffer.get(viewHolder.getAdapterPosition());
        int count = rowButtons != null && !rowButtons.isEmpty() ? rowButtons.size() : 1;
        return width > 0 ? 0.5f * count * ProfileData.getInstance().getSwipeDeleteButtonSize() / width : 0.5f;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;
        if (pos < 0) {
            swipedPos = pos;
            return;
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = buttonsBuffer.get(pos);
            if (rowButtons == null) {
                rowButtons = new ArrayList<>();
                instantiateUnderlayButton(viewHolder, rowButtons);
                buttonsBuffer.put(pos, rowButtons);
            }
            translationX = dX * rowButtons.size() * ProfileData.getInstance().getSwipeDeleteButtonSize() / itemView.getWidth();
            drawButtons(c, itemView, rowButtons, pos, translationX);
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /** Closes the open row, if any, and redraws it in place. */
    public synchronized void resetSwipedPos() {
        int pos = swipedPos;
        swipedPos = -1;
        if (pos >= 0 && recyclerView.getAdapter() != null && pos < recyclerView.getAdapter().getItemCount()) {
            recyclerView.getAdapter().notifyItemChanged(pos);
        }
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> rowButtons, int pos, float dX) {
        float right = itemView.getRight();
        float buttonWidth = -1 * dX / Math.max(rowButtons.size(), 1);
        for (UnderlayButton button : rowButtons) {
            float left = right - buttonWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos);
            right = left;
        }
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    /** A button behind a row: an icon on a coloured background, with optional text. */
    public static class UnderlayButton {
        private final String text;
        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener clickListener;
        private final Context context;
        private int pos;
        private RectF clickRegion;

        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener clickListener, Context context) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
            this.context = context;
        }

        boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        void onDraw(Canvas c, RectF rect, int pos) {
            Paint paint = new Paint();
            paint.setColor(color);
            c.drawRect(rect, paint);

            ProfileData profileData = ProfileData.getInstance();
            Drawable icon = imageResId != 0 ? ContextCompat.getDrawable(context, imageResId) : null;
            if (icon != null) {
                int horizontal = profileData.getDeleteIconHorizontalMargin();
                int vertical = profileData.getDeleteIconVerticalMargin();
                int size = (int) Math.min(rect.width() - 2 * horizontal, rect.height() - 2 * vertical);
                if (size > 0) {
                    int left = (int) (rect.centerX() - size / 2f);
                    int top = (int) (rect.centerY() - size / 2f);
                    icon.setBounds(left, top, left + size, top + size);
                    icon.draw(c);
                }
            }
            if (text != null && !text.isEmpty()) {
                paint.setColor(0xFFFFFFFF);
                paint.setTextSize(Utility.dpToPx(context, 12));
                paint.setTextAlign(Paint.Align.CENTER);
                c.drawText(text, rect.centerX(), rect.bottom - Utility.dpToPx(context, 6), paint);
            }
            clickRegion = rect;
            this.pos = pos;
        }
    }
}
