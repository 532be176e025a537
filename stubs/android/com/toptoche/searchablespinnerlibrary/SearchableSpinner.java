// Stand-in for the SearchableSpinner library (com.toptoche.searchablespinnerlibrary, modified variant): a Spinner whose tap opens a dialog with a search box over its items.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class SearchableSpinner<T> extends Spinner {

    public interface Listener<T> {
        String getItemName(T item);
    }

    public interface ItemSelectListener<T> {
        void onItemSelected(T item, int position);
    }

    private String searchViewHint;
    private String hint;
    private Listener<T> listener;
    private Filter filter;
    private ItemSelectListener<? super T> itemSelectListener;
    /** False until an item is picked or selected, while the hint is shown in place of an item. */
    private boolean hasSelection;
    private HintAdapter hintAdapter;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchViewHint(String searchViewHint) {
        this.searchViewHint = searchViewHint;
    }

    /**
     * Text shown in the spinner while no item is selected.
     */
    public void setHint(String hint) {
        this.hint = hint;
        refresh();
    }

    /**
     * Gives the text each item shows in the search dialog; without it the item's toString is shown.
     */
    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    /**
     * Filters the adapter's items by the text typed in the search box; it is run with "" when the
     * dialog closes, to bring back the whole list.
     */
    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    /**
     * Called when the user picks an item in the search dialog (not on setSelection).
     */
    public void setOnItemSelectedListener(ItemSelectListener<? super T> listener) {
        this.itemSelectListener = listener;
    }

    /**
     * Clears the choice, so the hint shows again.
     */
    public void setDefaultSelection() {
        hasSelection = false;
        super.setSelection(0);
        refresh();
    }

    @Override
    public void setSelection(int position) {
        hasSelection = true;
        super.setSelection(position);
        refresh();
    }

    /**
     * A new list starts with nothing chosen.
     */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        hasSelection = false;
        hintAdapter = adapter == null ? null : new HintAdapter(adapter);
        super.setAdapter(hintAdapter);
    }

    @Override
    public boolean performClick() {
        if (hintAdapter != null) {
            showSearchDialog();
        }
        return true;
    }

    private void refresh() {
        if (hintAdapter != null) {
            hintAdapter.notifyDataSetChanged();
        }
    }

    private String nameOf(int position) {
        @SuppressWarnings("unchecked")
        T item = (T) getItemAtPosition(position);
        return listener != null ? listener.getItemName(item) : String.valueOf(item);
    }

    private void showSearchDialog() {
        Context context = getContext();
        EditText search = new EditText(context);
        search.setHint(searchViewHint);
        search.setSingleLine(true);

        BaseAdapter names = new BaseAdapter() {
            @Override
            public int getCount() {
                return SearchableSpinner.this.getCount();
            }

            @Override
            public Object getItem(int position) {
                return getItemAtPosition(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) (convertView != null ? convertView
                        : View.inflate(context, android.R.layout.simple_list_item_1, null));
                text.setText(nameOf(position));
                return text;
            }
        };
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                names.notifyDataSetChanged();
            }
        };
        hintAdapter.registerDataSetObserver(observer);

        ListView list = new ListView(context);
        list.setAdapter(names);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);

        AlertDialog dialog = new AlertDialog.Builder(context).setView(content).create();
        final Object[] picked = new Object[1];
        list.setOnItemClickListener((parent, view, position, id) -> {
            picked[0] = getItemAtPosition(position);
            dialog.dismiss();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (filter != null) {
                    filter.filter(s.toString());
                }
            }
        });
        dialog.setOnDismissListener(d -> {
            hintAdapter.unregisterDataSetObserver(observer);
            if (filter != null && search.length() > 0) {
                filter.filter("", count -> choose(picked[0]));
            } else {
                choose(picked[0]);
            }
        });
        dialog.show();
    }

    /**
     * Selects the picked item in the whole list and tells the listener; nothing when none was picked.
     */
    @SuppressWarnings("unchecked")
    private void choose(Object item) {
        if (item == null) {
            return;
        }
        for (int i = 0; i < getCount(); i++) {
            if (getItemAtPosition(i) == item) {
                setSelection(i);
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected((T) item, i);
                }
                return;
            }
        }
    }

    /**
     * Passes the caller's adapter through, but shows the hint in the spinner while nothing is chosen.
     */
    private class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter adapter;
        private TextView hintView;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (!hasSelection && hint != null) {
                if (hintView == null) {
                    hintView = new TextView(parent.getContext());
                    hintView.setTextColor(hintView.getHintTextColors());
                }
                hintView.setText(hint);
                return hintView;
            }
            return adapter.getView(position, convertView == hintView ? null : convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return adapter.getDropDownView(position, convertView, parent);
        }
    }
}
