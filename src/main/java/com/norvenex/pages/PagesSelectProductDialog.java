/*
 * Shows a dialog that lists products from a view model in a RecyclerView and lets the user narrow
 * them by a category spinner or by typed text. Taps on a product go to the listener passed to the
 * constructor. onCreate sets the layout, looks up the views, builds the view model and its
 * observer, and wires the buttons. The caller must then call initAdapters with the categories,
 * after the dialog is created, to build the list and spinner adapters. Category picks and search
 * text call the view model's search methods, and the observer attached between onStart and onStop
 * pushes each resulting list into the recycler adapter.
 */
package com.norvenex.pages;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.spinner.CategorySpinnerAdapter;
import com.norvenex.dialog.BaseDialog;
import com.norvenex.models.Category;
import com.norvenex.models.ProductNew;
import com.norvenex.util.DataBase;
import com.norvenex.viewmodels.PagesSelectProductDialogViewModel;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public class PagesSelectProductDialog extends BaseDialog {

    private EditText searchText;
    private ImageButton dialogCloseButton;
    /**
     * Cast to LifecycleOwner in onStart, so the context passed in must implement it.
     */
    Context context;
    DataBase dataBase;
    private PagesSelectProductDialogViewModel pagesSelectProductDialogViewModel;
    private PagesSelectProductDialogRecyclerAdapter dialogSelectProductRecyclerAdapter;
    private LinearLayout searchLayout;
    private ImageButton searchCloseButton, searchOpenButton;
    private RecyclerView productListRecyclerView;
    Spinner categorySpinner;
    private List<Category> categoryList = new ArrayList<>();
    PagesSelectProductDialogRecyclerAdapter.OnProductClickListener onProductClickListener;
    private Observer<List<ProductNew>> productsObserver;

    public PagesSelectProductDialog(Context context, DataBase dataBase, PagesSelectProductDialogRecyclerAdapter.OnProductClickListener onProductClickListener) {
        super(context);
        this.context = context;
        this.dataBase = dataBase;
        this.onProductClickListener = onProductClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because the platform rejects window feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_pages_select_product_dialog);
        // Back presses and outside touches cannot close the dialog, so the cancel button is the
        // only way out.
        setCancelable(false);
        // findViews must run first because initListeners attaches listeners to the views it finds,
        // and onStart needs the view model and observer from initViewModel.
        findViews();
        initViewModel();
        initListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        pagesSelectProductDialogViewModel.getProductsList()
                .observe((LifecycleOwner) context, productsObserver);
    }

    @Override
    protected void onStop() {
        // The observer is bound to the host's lifecycle rather than the dialog's, so removing it
        // here stops updates from reaching a dialog that is no longer shown.
        pagesSelectProductDialogViewModel.getProductsList().removeObserver(productsObserver);
        super.onStop();
    }

    private void initViewModel() {
        pagesSelectProductDialogViewModel = new PagesSelectProductDialogViewModel();
        // The observer follows the host's lifecycle while the dialog is shown; it is added in
        // onStart and removed in onStop.
        productsObserver = new Observer<List<ProductNew>>() {
                    @Override
                    public void onChanged(List<ProductNew> productNews) {
                        // Lists can arrive before initAdapters has created the adapter; these are
                        // skipped, and the adapter is instead seeded with the LiveData's current
                        // value when it is built.
                        if (dialogSelectProductRecyclerAdapter != null) {
                            dialogSelectProductRecyclerAdapter.setProductList(productNews);
                            // No diff is computed, so the whole list is redrawn on every update.
                            dialogSelectProductRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                };
    }

    private void findViews() {

        productListRecyclerView = findViewById(R.id.page_select_product_dialog_recyclerview);
        dialogCloseButton = findViewById(R.id.page_select_product_dialog_cancel);
        categorySpinner = findViewById(R.id.page_select_product_dialog_category_spinner);
        searchLayout = findViewById(R.id.page_select_product_dialog_search_layout);
        searchCloseButton = findViewById(R.id.page_select_product_dialog_search_close);
        searchOpenButton = findViewById(R.id.page_select_product_dialog_search_button);
        searchText = findViewById(R.id.page_select_product_dialog_search_text);
    }

    /**
     * Must be called after the dialog is created, because it uses the found RecyclerView and the
     * view model. The adapter starts from whatever list the LiveData holds at that moment.
     */
    public void initAdapters(List<Category> categoryList) {
        dialogSelectProductRecyclerAdapter = new PagesSelectProductDialogRecyclerAdapter(
                dataBase, pagesSelectProductDialogViewModel.getProductsList().getValue(), onProductClickListener);

        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        productListRecyclerView.setLayoutManager(linearLayoutManager);
        productListRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The RecyclerView's own size does not depend on how many products it holds, so it can
        // skip relayout when items change.
        productListRecyclerView.setHasFixedSize(true);
        productListRecyclerView.setAdapter(dialogSelectProductRecyclerAdapter);
        dialogSelectProductRecyclerAdapter.notifyDataSetChanged();

        SpinnerAdapter categorySpinnerAdapter = new CategorySpinnerAdapter(context, 0, categoryList);
        categorySpinner.setAdapter((SpinnerAdapter) categorySpinnerAdapter);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the spinner adapter was built from. Spinner also
                // reports its initial selection, so the first category's code is searched as soon
                // as the spinner is laid out.
                pagesSelectProductDialogViewModel.searchProductsByCategory(categoryList.get(position).getCategoryCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                pagesSelectProductDialogViewModel.searchProductsByCategory("");
            }
        });
    }

    private void initListeners() {
        dialogCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        searchOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchLayout.setVisibility(View.VISIBLE);
                searchOpenButton.setVisibility(View.GONE);
            }
        });
        searchCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing the text fires onTextChanged with blank text, which performs no search,
                // so the list is reset by the empty-category call at the end.
                searchText.setText("");
                searchLayout.setVisibility(View.GONE);
                searchOpenButton.setVisibility(View.VISIBLE);
                categorySpinner.setSelection(0);
                pagesSelectProductDialogViewModel.searchProductsByCategory("");
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank input never searches, so "  " is ignored while "ab" searches "ab". Erasing
                // all the text leaves the last filtered list in place.
                if (!s.toString().isBlank()) {
                    pagesSelectProductDialogViewModel.searchProductsByText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
