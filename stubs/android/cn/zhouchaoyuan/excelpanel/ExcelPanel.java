// Stand-in for the ExcelPanel library's ExcelPanel view (cn.zhouchaoyuan.excelpanel): a grid with a fixed top header row over scrolling rows.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The top-left view and the top headers form a header row that stays in place; below it a
 * RecyclerView holds one row per left header: the left header and then that row's cells. Both
 * scroll sideways together.
 */
public class ExcelPanel extends RelativeLayout {

    private final LinearLayout topRow;
    private final RecyclerView rows;
    private final HorizontalScrollView horizontal;
    private BaseExcelPanelAdapter<?, ?, ?> adapter;
    /** Width of the left headers, given to the top-left view so the header row lines up. */
    private int leftWidth;

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        topRow = new LinearLayout(context);
        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.addView(topRow);
        grid.addView(rows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
        horizontal = new HorizontalScrollView(context);
        horizontal.setFillViewport(true);
        horizontal.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(horizontal, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the adapter's data with newly created view holders; the adapter's notifyDataSetChanged
     * rebinds them in place.
     */
    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        if (this.adapter != null && this.adapter != adapter) {
            this.adapter.panel = null;
        }
        this.adapter = adapter;
        leftWidth = 0;
        if (adapter != null) {
            adapter.panel = this;
        }
        rows.setAdapter(new RowAdapter());
        refresh();
    }

    /**
     * This panel loads no pages of earlier columns, so there is no shift to make for them.
     */
    public void addHistorySize(int historySize) {
    }

    /**
     * Scrolls back to the first row and column.
     */
    public void reset() {
        rows.scrollToPosition(0);
        horizontal.scrollTo(0, 0);
    }

    void refresh() {
        topRow.removeAllViews();
        if (adapter != null) {
            FrameLayout corner = new FrameLayout(getContext());
            View topLeft = adapter.onCreateTopLeftView();
            corner.addView(topLeft);
            topRow.addView(corner, new LinearLayout.LayoutParams(leftWidth > 0 ? leftWidth : widthOf(topLeft), ViewGroup.LayoutParams.MATCH_PARENT));
            for (int column = 0; column < adapter.getTopCount(); column++) {
                RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(topRow, 0);
                adapter.onBindTopViewHolder(holder, column);
                topRow.addView(holder.itemView);
            }
        }
        if (rows.getAdapter() != null) {
            rows.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Widens the top-left view to the widest left header seen, so the header row lines up with the
     * rows below.
     */
    private void fitLeftWidth(int width) {
        if (width > leftWidth) {
            leftWidth = width;
            if (topRow.getChildCount() > 0) {
                View corner = topRow.getChildAt(0);
                corner.getLayoutParams().width = width;
                corner.requestLayout();
            }
        }
    }

    private static int widthOf(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width > 0) {
            return params.width;
        }
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final FrameLayout leftSlot;
        RecyclerView.ViewHolder left;
        final List<RecyclerView.ViewHolder> cells = new ArrayList<>();

        RowHolder(LinearLayout row, FrameLayout leftSlot) {
            super(row);
            this.leftSlot = leftSlot;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout leftSlot = new FrameLayout(parent.getContext());
            row.addView(leftSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RowHolder(row, leftSlot);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            if (holder.left == null) {
                holder.left = adapter.onCreateLeftViewHolder(holder.leftSlot, 0);
                holder.leftSlot.addView(holder.left.itemView);
                fitLeftWidth(widthOf(holder.left.itemView));
            }
            adapter.onBindLeftViewHolder(holder.left, position);
            int columns = adapter.getTopCount();
            while (holder.cells.size() < columns) {
                RecyclerView.ViewHolder cell = adapter.onCreateCellViewHolder(row, 0);
                holder.cells.add(cell);
                row.addView(cell.itemView);
            }
            while (holder.cells.size() > columns) {
                row.removeView(holder.cells.remove(holder.cells.size() - 1).itemView);
            }
            for (int column = 0; column < columns; column++) {
                adapter.onBindCellViewHolder(holder.cells.get(column), position, column);
            }
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : adapter.getLeftCount();
        }
    }
}
