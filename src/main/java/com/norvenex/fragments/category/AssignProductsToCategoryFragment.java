/*
 * Screen that assigns products to a category and an optional sub-category. It lists every product
 * with a checkbox and a search filter, then writes the ticked codes to the database on save.
 * onAttach keeps the host context. onCreateView reads the category names from the arguments. init
 * then looks up the views, builds the adapter and wires the listeners. The adapter's hooks copy
 * each tick into selectedProductList, which the save button reads. Saving writes the codes, builds
 * an UploadProduct with the app key, notifies CategoryObserver and removes the fragment. The back
 * key on the root, the list or the search box, and the back image, all hide the keyboard and close
 * the screen without saving.
 */
package com.norvenex.fragments.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.UploadProduct;
import com.norvenex.models.Login;
import com.norvenex.observers.CategoryObserver;
import com.norvenex.util.DataBase;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public class AssignProductsToCategoryFragment extends BaseFragment implements View.OnKeyListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private View rootView;
    private TextView categoryTextView, subCategoryTextView , subCategoryTextTextView;
    private LinearLayout subCategoryLayout;
    private RecyclerView productRecyclerView;
    private DataBase dataBase;
    private List<GetProductAdapter> productList;
    private Button saveButton;
    private Context context;
    private Activity activity;
    private ImageView backImageView;
    /**
     * category and subCategory come from the fragment arguments; keyId is the app key handed to
     * UploadProduct on save.
     */
    private String category, subCategory, keyId;
    private TextInputLayout search_wrapper;
    private EditText searchView;
    private ImageButton closeSearchImageButton;
    private AssignProductAdapter assignProductAdapter;
    /**
     * Fed only by the adapter's addProduct and removeProduct hooks, so it mirrors the ticked
     * checkboxes.
     */
    private List<String> selectedProductList = new ArrayList<>();

    public AssignProductsToCategoryFragment() {
        // Required empty public constructor
    }

    public static AssignProductsToCategoryFragment newInstance(String param1, String param2) {
        AssignProductsToCategoryFragment fragment = new AssignProductsToCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host is cast to Activity because the save path needs its Application; a host that is not
     * an Activity throws ClassCastException here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (Activity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("__CurrentFrag__", "AssignProductsToCategoryFragment");
        if (getArguments() != null) {
            category = getArguments().getString("category");
    }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_assign_products_to_category, container, false);
        // Retrieve arguments
        Bundle args = getArguments();
        // Defaults of "" give blank labels and a hidden sub-category row when a key is missing.
        if (args != null) {
            category = args.getString("category", "");
            subCategory = args.getString("subCategory", "");
        }
        // Must come after inflation, since init finds every view inside rootView.
        init();

        // Setup key listener
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps the matching ACTION_UP from closing the screen
                // a second time; returning true consumes the key.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    back();
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * The order matters: views are found before showProductList passes the search views to the
     * adapter, and the text watcher, which uses assignProductAdapter, is added after it exists.
     */
    private void init() {
        dataBase = new DataBase(context);
        // Retrieve keyId using Login singleton
        keyId = Login.getInstance().getAppKey();
        productRecyclerView = rootView.findViewById(R.id.product_list);
        // The list gets its own back handling because key events go to whichever view holds focus.
        productRecyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    back();
                    return true;
                }
                return false;
            }
        });
        saveButton = rootView.findViewById(R.id.save);
        backImageView = rootView.findViewById(R.id.back_btn_iv);
        subCategoryTextTextView = rootView.findViewById(R.id.sub_category_text);
        categoryTextView = rootView.findViewById(R.id.category);
        subCategoryTextView = rootView.findViewById(R.id.sub_category);
        search_wrapper = rootView.findViewById(R.id.search_wrapper);
        closeSearchImageButton = rootView.findViewById(R.id.close_search);
        searchView = rootView.findViewById(R.id.search);
        subCategoryLayout = rootView.findViewById(R.id.sub_category_layout);

        // The leading space separates the value from its label in the layout.
        categoryTextView.setText(" " + category);
        // If subCategory is empty, hide the sub-category views.
        if (subCategory.isEmpty()){
            subCategoryLayout.setVisibility(View.GONE);
            subCategoryTextTextView.setVisibility(View.GONE);
        } else{
            subCategoryLayout.setVisibility(View.VISIBLE);
            subCategoryTextTextView.setVisibility(View.VISIBLE);
        }
        // Ensure a leading space is added when joining text elements.
        subCategoryTextView.setText(" " + subCategory);

        // Also sets the layout manager; see showProductList.
        showProductList();
        // The search box reuses this fragment's onKey, so back works while typing.
        searchView.setOnKeyListener(this);
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus changes the colour: red if an error is showing, blue
                // otherwise.
                if (b){
                    if (search_wrapper.getError() != null) {
                        closeSearchImageButton.setColorFilter(Color.RED);
                    } else{
                        closeSearchImageButton.setColorFilter(Color.BLUE);
                    }
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any typing clears the "select products" error raised by save.
                search_wrapper.setError("");
                closeSearchImageButton.setColorFilter(Color.BLUE);
                String searchData = editable.toString();
                // An empty box sends null, which the adapter's publishResults treats as "show
                // everything".
                if (TextUtils.isEmpty(searchData)) {
                    assignProductAdapter.getFilter().filter(null);
                } else {
                    assignProductAdapter.getFilter().filter(searchData);
                }
            }
        });

        closeSearchImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text goes through the watcher above, so the full list comes back
                // with it.
                searchView.setText("");
            }
        });

        // Back button click closes this fragment
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With nothing ticked, nothing is written; the error and the red clear button
                // prompt a choice instead.
                if (!selectedProductList.isEmpty()) {
                    search_wrapper.setError("");
                    String products = "";
                    // Builds a comma-separated list of quoted codes, e.g. codes A1 and O'B give
                    // 'A1','O''B'; the last code gets no trailing comma.
                    for (int i = 0; i < selectedProductList.size(); i++) {
                        // Escape quotes so each code stays a single SQL literal
                        if (i == selectedProductList.size() - 1) {
                            products = products + "'" + selectedProductList.get(i).replace("'", "''") + "'";
                        } else {
                            products = products + "'" + selectedProductList.get(i).replace("'", "''") + "',";
                        }
                    }
                    // Call the DataBase method for multiple insertion
                    dataBase.addMultipleProductsToCategory(products, category, subCategory);
                    // Confirms the save before the screen closes.
                    Toast.makeText(context, getString(R.string.assign_product_to_category_frag_multiple_products_added_to_category), Toast.LENGTH_SHORT).show();
                    // The keyboard is hidden while the search box's window token is still valid,
                    // before the fragment is removed.
                    InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    // Upload the updated products
                    UploadProduct uploadProduct = new UploadProduct(keyId, dataBase, activity.getApplication(), true, null);
                    // Tells category listeners to refresh so other screens see the new
                    // assignments.
                    CategoryObserver.getInstance().categoryUpdated();
                    getNavigator().removeThisFragment();
                } else{
                    search_wrapper.setError(getString(R.string.assign_product_to_category_frag_select_products));
                    closeSearchImageButton.setColorFilter(Color.RED);
                }
            }
        });
    }

    /**
     * Shared by the back key, the list, the search box and the back image; closes without saving.
     */
    private void back() {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        getNavigator().removeThisFragment();
    }

    private void showProductList() {
        productList = dataBase.getAllProductForProduct();
        // The hooks copy each tick and untick into this fragment's selectedProductList, which the
        // save button reads.
        assignProductAdapter = new AssignProductAdapter(context,search_wrapper,closeSearchImageButton, searchView) {
            @Override
            public void addProduct(String productCode) {
                selectedProductList.add(productCode);
            }

            @Override
            public void removeProduct(String productCode) {
                selectedProductList.remove(productCode);
            }
        };
        productRecyclerView.setAdapter(assignProductAdapter);
        // Rows are stacked vertically with a LinearLayoutManager.
        productRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Same rule as the root listener: back on key down only, consuming the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            back();
            return true;
        }
        return false;
    }
}
