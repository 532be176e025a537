/*
 * Shows the inventory categories with their product counts in a list, with search, opening or
 * adding a category, and deleting one or several categories behind a PIN check. Rows come from
 * DataBase2 into categoryList and then into a CategoryAdapter whose callbacks switch the header
 * between its normal title-and-search mode and a selection mode with close and delete buttons. A
 * delete goes through PinValidationDialog, then DeleteCategoryExecutor on a background pool; its
 * callback reloads the rows and notifies CategoryObserver. The fragment listens to
 * CategoryObserver only between onResume and onPause.
 */
package com.norvenex.fragments.inventory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvenex.adapter.CategoryAdapter;
import com.norvenex.dbThread.DeleteCategoryExecutor;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.UploadProduct;
import com.norvenex.observers.CategoryObserver;
import com.norvenex.util.CategoryWithProductCount;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

public class CategoryListFragment extends BaseFragment implements CategoryObserver.CallBack {

    private View rootView;
    private RecyclerView rv_category;
    private FloatingActionButton add_category;
    /**
     * Holds the rows as last loaded by getCategories or by a finished delete; search results go
     * straight into the adapter and do not change this field.
     */
    private List<CategoryWithProductCount> categoryList;
    private ImageView back;
    private ImageView delete;
    private ImageView close;
    private TextView title;
    private SearchView search;

    private Context context;
    private Activity activity;

    private CategoryAdapter categoryAdapter;
    /**
     * Read in onCreateView and passed to UploadProduct after a delete.
     */
    String appKey;

    private CardView category_wrapper;
    private LinearLayout no_category_wrapper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.product_category, container, false);

        Log.i("_currentFrag_ "," CategoryListFragment");

        // Order matters: findViews must run before anything that touches views, and getCategories
        // must run before showCategoryList, which calls size() on categoryList.
        // showHideMultipleDelete comes after showCategoryList because with a null adapter it takes
        // its selection branch and shows close and delete.
        findViews();
        initials();
        getCategories();
        showCategoryList();
        showHideMultipleDelete(false);
        buttonClick();
        searchColor();
        search();

        // The root view must be focusable and focused to receive key events, so the hardware back
        // key reaches the listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        appKey = ProfileData.getInstance().getAppKey();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is consumed, so back() runs once per press.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    back();
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onCategoryUpdate() {
        // Rebuilds the adapter from fresh data, so any selection held by the old adapter is
        // dropped.
        getCategories();
        showCategoryList();
    }

    @Override
    public void onResume() {
        super.onResume();
        CategoryObserver.getInstance().registerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CategoryObserver.getInstance().unRegisterListener(this);
    }

    private void back() {
        // With a back arrow shown, the navigator removes this fragment; otherwise the press is
        // passed to the activity.
        if (Utility.showBackArrow(activity, context)) {
            getNavigator().removeThisFragment();
        }else {
            activity.onBackPressed();
        }
    }

    private void searchColor() {
        // The inner views of the SearchView are looked up by ids from com.hbb20.R.
        EditText searchEdt = search.findViewById(com.hbb20.R.id.search_src_text);

        // setTextCursorDrawable exists only from API 29 (Q), so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchEdt.setTextCursorDrawable(R.drawable.custom_cursor_white);  //cursor color change from here
        }

        searchEdt.setHint(getResources().getString(R.string.category_search_hint));
        searchEdt.setHintTextColor(Color.LTGRAY);
        searchEdt.setTextColor(Color.WHITE);

        ImageView imageView = search.findViewById(com.hbb20.R.id.search_button);
        ImageView imageViewClose = search.findViewById(com.hbb20.R.id.search_close_btn);

        imageView.setColorFilter(Color.WHITE);
        imageViewClose.setColorFilter(Color.WHITE);
    }

    //----> search method
    private void search() {
        search.clearFocus();
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering is done on
                // each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText1) {
                if (categoryAdapter != null) {
                    // Each keystroke runs a new database query with the typed text and swaps the
                    // adapter's list in place; categoryList keeps the rows it had.
                    categoryAdapter.setCategoryList(DataBase2.getCategoryListWithProductCount(newText1));
                    categoryAdapter.notifyDataSetChanged();
                    searchColor();
                }
                return false;
            }
        });

        search.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchOpen();
                } else {
                    searchClose();
                }
                // While the search field has focus and nothing is selected, the title is hidden so
                // the search box can take the row.
                showHideMultipleDelete(hasFocus);
            }
        });

    }
    /**
     * The collapsed search wraps its content and the title takes weight 1, so the title fills the
     * rest of the header row; searchOpen swaps these two weights.
     */
    private void searchClose() {
        search.clearFocus();
        search.setIconified(true);

        LinearLayout.LayoutParams searchParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        search.setLayoutParams(searchParam);
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        title.setLayoutParams(titleParam);
    }

    private void searchOpen() {
        LinearLayout.LayoutParams searchParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        search.setLayoutParams(searchParam);
        LinearLayout.LayoutParams titleParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        title.setLayoutParams(titleParam1);
    }

    /**
     * Needs showCategoryList to have run first, since categoryAdapter is null until then.
     */
    public void clearSelectedItems() {
        categoryAdapter.clearSelectedItems();
    }

    private void initials() {
        if (Utility.showBackArrow(activity, context)) {
            back.setVisibility(View.VISIBLE);
        }else {
            back.setVisibility(View.GONE);
        }
        // The same getUserEnable("2014") == 2 check also gates opening a subcategory and selection
        // handling in the adapter callbacks.
        if (getValidator().getUserEnable("2014") == 2) {
            add_category.setVisibility(View.VISIBLE);
        } else {
            add_category.setVisibility(View.GONE);
        }

    }

    private void buttonClick() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               back();
            }
        });

        add_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Opens the category screen with no category keys, unlike openSubCategory, which
                // also passes the category and its code.
                bundle.putString("from", "CategoryListFragment");

                getNavigator().toCategoryFragment(1, bundle);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets fully: drops the selection, reloads rows, rebuilds the adapter, collapses
                // search and restores the normal header.
                clearSelectedItems();
                getCategories();
                showCategoryList();
                searchClose();
                showHideMultipleDelete(false);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCategoryPrompt(categoryAdapter.getSelectedCategories());
            }
        });
    }

    private void showCategoryList() {
        // A new adapter is created on every call, replacing the field that search, close and
        // delete all use.
        categoryAdapter = new CategoryAdapter(categoryList, context, dataBase) {
            @Override
            public void onDeleteCategory(String category, View v) {
                HashMap<String, String> hashMap = new HashMap<>();
                // A single delete is wrapped as a one-entry map keyed by the category, so it takes
                // the same prompt and executor path as a multi-delete.
                hashMap.put(category, "");
                deleteCategoryPrompt(hashMap);
            }

            @Override
            public void openSubCategory(String category, String code) {
                if (getValidator().getUserEnable("2014") == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "CategoryListFragment");
                    bundle.putString("category", category);
                    bundle.putString("categoryCode", code);

                    getNavigator().toCategoryFragment(1, bundle);
                }
            }

            @Override
            public void onSelectedItem() {
                if (getValidator().getUserEnable("2014") == 2) {
                    if (!getSelectedCategories().isEmpty()){
                        // For example three selected rows show "3" as the title; when the
                        // selection is empty the title is left to showHideMultipleDelete, which
                        // resets it.
                        title.setText(String.valueOf(getSelectedCategories().size()));
                    }
                    // The argument is false, so with an empty selection this also collapses the
                    // search box.
                    showHideMultipleDelete(false);
                }
            }
        };

        // With no rows the adapter is still stored but not attached, and the empty-state wrapper
        // is shown instead of the list.
        if (categoryList.size() > 0) {
            rv_category.setAdapter(categoryAdapter);
            rv_category.setLayoutManager(new LinearLayoutManager(context));
            category_wrapper.setVisibility(View.VISIBLE);
            no_category_wrapper.setVisibility(View.GONE);

        } else {
            category_wrapper.setVisibility(View.GONE);
            no_category_wrapper.setVisibility(View.VISIBLE);
        }

    }

    private void getCategories() {
        categoryList = DataBase2.getCategoryListWithProductCount("");
    }

    private void deleteCategoryPrompt(HashMap<String, String> selectedCategories) {
        final String headingText = context.getString(R.string.create_category_delete_alert_heading);
        final String primaryButtonText = context.getResources().getString(R.string.create_category_delete_delete_btn);
        final String secondaryButtonText = context.getResources().getString(R.string.create_category_delete_cancel_btn);
        final String messageText = context.getString(R.string.create_category_delete_alert_message);

        // Show the reusable PIN validation dialog
        PinValidationDialog dialog = PinValidationDialog.Companion.newInstance(
                headingText,
                messageText,
                primaryButtonText,
                secondaryButtonText,
                true,
                "3011"
        );
        dialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(String pin, boolean allowDelete) {
                // Deletion starts only when validation succeeds and the dialog also reports
                // allowDelete as true.
                if (allowDelete) {
                    performBackgroundDeletion(selectedCategories, pin);
                }
            }

            @Override
            public void onPinValidationClosed() {
                // User closed the dialog without completing validation
            }
        });
        dialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
    }

    private void performBackgroundDeletion(HashMap<String, String> selectedCategories, String pin) {
        // Ensure pin is not null
        String safePin = pin != null ? pin : "";
        // Runs on the shared thread pool instead of the default serial executor, so it is not
        // queued behind other AsyncTasks.
        new DeleteCategoryExecutor(context, dataBase, selectedCategories, safePin) {
            @Override
            public void onDelete() {
                CommonMethod.showToast(CategoryListFragment.this.context, R.string.category_list_frag_toast_cat_deleted_sucess);
                // The adapter keeps its instance and gets the reloaded rows in place; the
                // selection is cleared only after the new list is set.
                categoryList = DataBase2.getCategoryListWithProductCount("");
                categoryAdapter.setCategoryList(categoryList);
                categoryAdapter.notifyDataSetChanged();
                categoryAdapter.clearSelectedItems();
                new UploadProduct(appKey, CategoryListFragment.this.dataBase, activity.getApplication(), true,null);
                showHideMultipleDelete(false);
                // Other screens registered with CategoryObserver are told the categories changed.
                CategoryObserver.getInstance().categoryUpdated();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private void showHideMultipleDelete(boolean b) {
        // A null adapter or a non-empty selection selects the second branch; the argument b only
        // matters in the first branch, where true hides the title to make room for a focused
        // search.
        if (categoryAdapter != null && categoryAdapter.getSelectedCategories().isEmpty()) {
            if (Utility.showBackArrow(activity, context)) {
                back.setVisibility(View.VISIBLE);
            } else {
                back.setVisibility(View.GONE);
            }
            delete.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
            if (b) {
                title.setVisibility(View.GONE);
            } else {
                searchClose();
                title.setVisibility(View.VISIBLE);
            }
            title.setText(getString(R.string.view_product_category_category_view));
        } else {
            // Selection mode shows the title, close and delete buttons and hides back, whatever
            // the value of b.
            title.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
            back.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
        }
    }

    private void findViews() {
        add_category = rootView.findViewById(R.id.add_category);
        rv_category = rootView.findViewById(R.id.rv_category);
        back = rootView.findViewById(R.id.back_btn_iv);
        // The title id comes from com.hbb20.R, not from the app's own R.
        title = rootView.findViewById(com.hbb20.R.id.title);
        no_category_wrapper = rootView.findViewById(R.id.no_category_wrapper);
        category_wrapper = rootView.findViewById(R.id.category_wrapper);
        search = rootView.findViewById(R.id.search);
        delete = rootView.findViewById(R.id.deleteBtn);
        close = rootView.findViewById(R.id.close_btn);
    }
}
