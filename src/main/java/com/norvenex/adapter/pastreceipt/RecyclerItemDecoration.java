package com.norvenex.adapter.pastreceipt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dranetia.shreyans.databinding.PastReceiptDateHeaderBinding;

/**
 * Section headers for a list (for example the date above each day's receipts). An item that
 * starts a section gets headerHeight of space above it, where the header with its section name is
 * drawn. With sticky headers, the header of the topmost visible item stays at the top of the list.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final int headerHeight;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    private PastReceiptDateHeaderBinding headerBinding;

    public RecyclerItemDecoration(Context context, int headerHeight, boolean sticky, SectionCallback sectionCallback) {
        this.context = context;
        this.headerHeight = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (headerBinding == null) {
            headerBinding = PastReceiptDateHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
        }
        View header = headerBinding.getRoot();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A row still shown for an item the list no longer holds (emptied before the adapter is told) has no header.
            if (position == RecyclerView.NO_POSITION || position >= parent.getAdapter().getItemCount()) {
                continue;
            }
            boolean firstVisible = i == 0 && sticky;
            if (firstVisible || sectionCallback.isSection(position)) {
                headerBinding.date.setText(sectionCallback.getSectionHeaderName(position));
                // Measured again for each header, since the text changes.
                header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
                header.layout(0, 0, parent.getWidth(), headerHeight);
                int top = child.getTop() - headerHeight;
                canvas.save();
                canvas.translate(0, sticky ? Math.max(0, top) : top);
                header.draw(canvas);
                canvas.restore();
            }
        }
    }

    public interface SectionCallback {
        boolean isSection(int position);

        String getSectionHeaderName(int position);
    }
}
