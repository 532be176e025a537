// Stand-in for the ExcelPanel library's BaseExcelPanelAdapter (cn.zhouchaoyuan.excelpanel): the data and view holders of an ExcelPanel grid.
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Top headers of type T, left headers of type L and cells of type M; cell (row, column) is
 * majorData.get(row).get(column), with one row per left header and one column per top header.
 */
public abstract class BaseExcelPanelAdapter<T, L, M> {

    private List<L> leftData;
    private List<T> topData;
    private List<List<M>> majorData;
    ExcelPanel panel;

    public BaseExcelPanelAdapter(Context context) {
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int verticalPosition, int horizontalPosition);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract View onCreateTopLeftView();

    /**
     * Keeps the lists themselves (callers may change them and set them again) and redraws the panel.
     */
    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData;
        this.topData = topData;
        this.majorData = majorData;
        notifyDataSetChanged();
    }

    public M getMajorItem(int verticalPosition, int horizontalPosition) {
        if (majorData == null || verticalPosition < 0 || verticalPosition >= majorData.size()) {
            return null;
        }
        List<M> row = majorData.get(verticalPosition);
        return row == null || horizontalPosition < 0 || horizontalPosition >= row.size() ? null : row.get(horizontalPosition);
    }

    public T getTopItem(int position) {
        return topData == null || position < 0 || position >= topData.size() ? null : topData.get(position);
    }

    public L getLeftItem(int position) {
        return leftData == null || position < 0 || position >= leftData.size() ? null : leftData.get(position);
    }

    /**
     * Rebinds every header and cell of the panel showing this adapter.
     */
    public void notifyDataSetChanged() {
        if (panel != null) {
            panel.refresh();
        }
    }

    int getTopCount() {
        return topData == null ? 0 : topData.size();
    }

    int getLeftCount() {
        return leftData == null ? 0 : leftData.size();
    }
}
