/*
 * Provides a screen for creating or showing a product category, adding and deleting its
 * subcategories, and moving on to the add-product or assign-products screens. onCreate reads the
 * arguments, and onCreateView calls findViews before initial, which wires every listener against
 * those views. A category is written through CategoryAddtoDB and a subcategory through
 * createSubCategory, and each sets the imeiPresent flags that the calling code reads straight
 * after. One layout holds two panels, the category form and the subcategory list, and back()
 * closes the subcategory panel before it leaves the fragment. subCategoryArrayList backs the
 * spinner and always begins with two fixed entries.
 */
package com.norvenex.fragments.category;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.dbThread.DeleteSubCategoryExecutor;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.CheckInternet;
import com.norvenex.job.FormValidation;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.job.UploadProduct;
import com.norvenex.models.Category;
import com.norvenex.models.FormField;
import com.norvenex.models.Login;
import com.norvenex.observers.CategoryObserver;
import com.norvenex.observers.SubCategoryObserver;
import com.norvenex.util.Constant;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

/**
 * Implements SubCategoryObserver.CallBack so that onSubCategoryUpdate reloads both subcategory
 * lists, but only while the fragment is between onResume and onPause.
 */
public class CategoryFragment extends BaseFragment implements SubCategoryObserver.CallBack {
    /**
     * Set by CategoryAddtoDB when a category with the same name already exists, ignoring case, and
     * by createSubCategory when the subcategory already exists under selectedCategory; its meaning
     * depends on which of the two ran last.
     */
    private boolean imeiPresentCategoryName = false;
    /**
     * Set only by CategoryAddtoDB, when a non-empty code matches an existing
     * item_classification_code in a row whose name did not match.
     */
    private boolean imeiPresentCategoryCode = false;
    private Context context;
    private Activity activity;
    private ArrayAdapter<String> spinnerArrayAdapter;
    private SubCategoryAdapter subCategoryAdapter;
    /**
     * Null until CategoryAddtoDB first copies it from Login; the subcategory upload and delete
     * paths pass it to UploadProduct as it stands.
     */
    private String appKey;
    /**
     * Taken from the "category" argument; when non-empty the fragment shows an existing category,
     * so the name and code fields are locked and the save button is hidden.
     */
    private String category = "";
    /**
     * Name of the calling screen, taken from the arguments; initial compares it with fixed screen
     * names to lock fields or hide buttons, and nothing in the shown code defaults it when the
     * argument is missing.
     */
    private String from;
    private CheckBox showSubCategoryCheckBox;
    private EditText subCategoryEditText;
    private EditText categoryEditText;
    private EditText categoryCodeEditText;
    private TextView categoryInSubCategory;
    private ImageButton addSubCategoryImageButton;
    private Spinner subCategory;
    private CustomSpinner customSubCategorySpinner;
    private String subCategoryName;
    private LinearLayout categoryLinearLayout;
    private LinearLayout subCategoryLinearLayout;
    private LinearLayout subCategoryCheckBoxLayout;
    private TextInputLayout categoryWrapper;
    private TextInputLayout categoryCodeWrapper;
    private TextInputLayout subCategoryWrapper;
    private View rootView;
    /**
     * Category name handed on to the product screens and used for every subcategory query and
     * insert.
     */
    private String selectedCategory = "";
    /**
     * Subcategory chosen in the spinner; cleared when the subcategory checkbox is unchecked.
     */
    private String selectedSubCategory = "";
    private ImageView backImageView;
    private TextView titleTextView;
    /**
     * True only while the add button runs createSubCategory, so a successful save leaves the
     * subcategory panel open; it is cleared inside that success branch.
     */
    private boolean isFromCreateSubCategoryLayout = false;
    private boolean isSubCategoryVisible = false;
    private RecyclerView subCategoryRecyclerView;
    /**
     * Set after a subcategory is saved so that back() selects the last spinner entry once and then
     * clears it.
     */
    private boolean isSubCategoryCreated = false;
    /**
     * Spinner data: index 0 is the "select" prompt, index 1 is the "create sub category" action,
     * and entries from index 2 are names loaded from the database; the adapter holds this same
     * list object.
     */
    private ArrayList<String> subCategoryArrayList = new ArrayList<>();
    private ImageView closeBtn;
    private ImageView deleteBtn;
    private Button saveButton;
    /**
     * Code from the arguments; sent as the uniqueValue of the code check, while
     * validateCategoryCode's parameter of the same name holds the typed code.
     */
    private String categoryCode = "";
    /**
     * Set when the user leaves the subcategory panel through back() or saves from it. The category
     * was inserted on the first visit, so a later CategoryAddtoDB call reports the name as
     * present, and this flag lets the spinner and the buttons go on instead of showing the
     * duplicate error.
     */
    private boolean backFromSubCategory = false;
    private Button assignProductButton;
    private Button createProductButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("__CurrentFrag__", "CategoryFragment");
        // Without arguments the fields keep their defaults: empty strings, and null for from.
        if (getArguments() != null) {
            from = getArguments().getString("from");
            category = getArguments().getString("category");
            selectedCategory = getArguments().getString("category");
            selectedSubCategory = getArguments().getString("subCategory");
            isSubCategoryVisible = getArguments().getBoolean("isSubCategoryVisible");
            categoryCode = getArguments().getString("categoryCode");

            if (category == null)
                category = "";
            if (selectedCategory == null)
                selectedCategory = "";
            if (selectedSubCategory == null)
                selectedSubCategory = "";
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        System.out.println("_currentFrag_  CategoryFragment");
        findViews();
        initial();
        categoryEditText.requestFocus();
        // The root view must be focusable in touch mode to receive key events, so the hardware
        // back key reaches back(), which closes the subcategory panel before it removes the
        // fragment.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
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
     * Fills the spinner list, sets each field and panel for new or existing mode and for the
     * calling screen, and attaches all listeners; the views must already be found.
     */
    private void initial() {
        // The two fixed entries go in first, so that positions 0 and 1 keep their special meaning
        // in onItemSelected.
        subCategoryArrayList.add(getString(R.string.create_category_select_sub_category));
        subCategoryArrayList.add(getString(R.string.create_category_create_sub_category));

        // For an existing category, its stored subcategories are added after the two fixed
        // entries.
        if (!category.isEmpty()) {
            if (category != null) {
                selectedCategory = category;
                subCategoryArrayList.addAll(dataBase.getAllSubCategoryByCategory(category));
            }
        }

        categoryEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    back();
                    return true;
                }
                return false;
            }
        });

        // New category: the code field is hidden and the soft keyboard is forced open for typing
        // the name. Existing category: name and code are shown read-only and save is hidden.
        if (category == null || category.isEmpty()) {
            categoryCodeWrapper.setVisibility(View.GONE);
            InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            saveButton.setVisibility(View.GONE);
            selectedCategory = category;
            categoryEditText.setText(category);
            categoryEditText.setEnabled(false);
            categoryCodeEditText.setText(categoryCode);
            categoryCodeEditText.setEnabled(false);
            categoryCodeWrapper.setVisibility(View.VISIBLE);
        }

        // The spinner shows when the caller asks for it or when the list holds more than the two
        // fixed entries; for example, a category with one subcategory gives 3 entries, so the
        // spinner shows.
        if (isSubCategoryVisible) {
            subCategory.setVisibility(View.VISIBLE);
            showSubCategoryCheckBox.setChecked(true);
        } else if (subCategoryArrayList.size() > 2) {
            subCategory.setVisibility(View.VISIBLE);
            showSubCategoryCheckBox.setChecked(true);
        } else {
            // Otherwise the spinner is hidden, and the selection is reset to the prompt so no
            // stale subcategory is passed on.
            subCategory.setVisibility(View.GONE);
            showSubCategoryCheckBox.setChecked(false);
            selectedSubCategory = "";
            subCategory.setSelection(0);
        }

        // Unchecking hides the spinner and clears the chosen subcategory, so navigation then sends
        // an empty subcategory.
        showSubCategoryCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    subCategory.setVisibility(View.VISIBLE);
                    isSubCategoryVisible = true;
                } else {
                    subCategory.setVisibility(View.GONE);
                    isSubCategoryVisible = false;
                    selectedSubCategory = "";
                    subCategory.setSelection(0);
                }
            }
        });

        // The caller decides the controls: from the assign or add-product screens the fields lock
        // and save hides; from the three AddProduct* flows only the category form with save
        // remains.
        if (from.equals("AssignProductsToCategoryFragment")) {
            categoryEditText.setEnabled(false);
            categoryCodeEditText.setEnabled(false);
            saveButton.setVisibility(View.GONE);
        } else if (from.equals("AddProduct")) {
            categoryEditText.setEnabled(false);
            categoryCodeEditText.setEnabled(false);
            saveButton.setVisibility(View.GONE);
        } else if (from.equals("AddProductCategory")) {
            assignProductButton.setVisibility(View.GONE);
            createProductButton.setVisibility(View.GONE);
            subCategory.setVisibility(View.GONE);
            subCategoryCheckBoxLayout.setVisibility(View.GONE);
        } else if (from.equals("AddProductInvoice")) {
            assignProductButton.setVisibility(View.GONE);
            createProductButton.setVisibility(View.GONE);
            subCategory.setVisibility(View.GONE);
            subCategoryCheckBoxLayout.setVisibility(View.GONE);
        } else if (from.equals("AddProductViewProduct")) {
            assignProductButton.setVisibility(View.GONE);
            createProductButton.setVisibility(View.GONE);
            subCategory.setVisibility(View.GONE);
            subCategoryCheckBoxLayout.setVisibility(View.GONE);
        }

        subCategoryEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    back();
                    return true;
                }
                return false;
            }
        });

        // When the subcategory field gains focus, the add button turns red if an error is still
        // set on the wrapper and blue otherwise.
        subCategoryEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (subCategoryWrapper.getError() != null) {
                        addSubCategoryImageButton.setColorFilter(Color.RED);
                    } else {
                        addSubCategoryImageButton.setColorFilter(Color.BLUE);
                    }
                }
            }
        });

        subCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps subCategoryArrayList itself, so every later change to that list must
        // be followed by notifyDataSetChanged.
        spinnerArrayAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, subCategoryArrayList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        subCategory.setAdapter(spinnerArrayAdapter);

        // A preselected subcategory from the arguments is restored only when it is in the loaded
        // list; otherwise the spinner stays on the prompt.
        if (!selectedSubCategory.isEmpty()) {
            if (subCategoryArrayList.contains(selectedSubCategory)) {
                subCategory.setSelection(subCategoryArrayList.indexOf(selectedSubCategory));
            }
        }

        categoryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable mEdit) {
                // The error is cleared only once the text is non-blank; blank input keeps it.
                if (!mEdit.toString().trim().isEmpty()) {
                    categoryWrapper.setError("");
                }
            }
        });

        categoryCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable mEdit) {
                // Same rule for the code field: a non-blank value clears its error.
                if (!mEdit.toString().trim().isEmpty()) {
                    categoryCodeWrapper.setError("");
                }
            }
        });

        subCategoryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable mEdit) {
                // Any edit resets the add button tint and clears the duplicate or required error.
                addSubCategoryImageButton.setColorFilter(Color.BLUE);
                subCategoryWrapper.setError("");
            }
        });

        subCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String categoryName = categoryEditText.getText().toString().trim();
                if (position == 1) {
                    // A blank name or the favourites category name is refused, and the spinner
                    // goes back to the prompt so the create entry does not stay selected.
                    if (categoryName.isEmpty() || categoryName.equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                        subCategory.setSelection(0);
                        categoryWrapper.setError(getString(R.string.create_category_category_name_required));
                    } else {
                        // Inserts the category or finds it already present; the returned message
                        // is ignored and only the flags are read below.
                        CategoryAddtoDB(categoryName);
                        selectedCategory = categoryName;
                        // Reports the category to the previous screen and notifies
                        // CategoryObserver before the panel opens.
                        sendCategoryDataBack(selectedCategory);
                        // Null only when arguments exist without a category value; with no
                        // arguments the value is "", which takes the direct branch below.
                        String categoryFromArgument = getArguments() != null ? getArguments().getString("category") : "";
                        if (categoryFromArgument == null) {
                            // The name was already present: either the user typed an existing
                            // name, which is an error, or they came back from the panel, where the
                            // insert had already happened.
                            if (imeiPresentCategoryName) {
                                // Reloads the spinner entries for this category before the panel
                                // opens again.
                                updateSubCategoryList(categoryName);

                                if (backFromSubCategory) {
                                    // The panel adapter is rebuilt for the current name; selection
                                    // changes update the toolbar, and a single removal goes
                                    // through the PIN dialog as a one-entry map.
                                    subCategoryAdapter = new SubCategoryAdapter(context, dataBase, categoryName, subCategoryEditText, subCategoryWrapper, addSubCategoryImageButton) {
                                        @Override
                                        public void onSelected() {
                                            showHideMultipleDelete();
                                        }

                                        @Override
                                        public void subCategoryRemoved(String subCategory) {
                                            HashMap<String, String> deleteMap = new HashMap<>();
                                            deleteMap.put(subCategory, "");
                                            deleteSubCategories(deleteMap);
                                        }
                                    };

                                    subCategoryRecyclerView.setAdapter(subCategoryAdapter);
                                    categoryInSubCategory.setText(" " + selectedCategory);
                                    saveButton.setVisibility(View.GONE);
                                    titleTextView.setText(getString(R.string.create_category_create_sub_category));
                                    categoryLinearLayout.setVisibility(View.GONE);
                                    subCategoryLinearLayout.setVisibility(View.VISIBLE);
                                    categoryWrapper.setError("");
                                } else {
                                    categoryWrapper.setError(getString(R.string.create_category_toast_category_error));
                                }
                            } else {
                                // A new category was just inserted, so the panel opens without the
                                // duplicate check.
                                subCategoryAdapter = new SubCategoryAdapter(context, dataBase, categoryName, subCategoryEditText, subCategoryWrapper, addSubCategoryImageButton) {
                                    @Override
                                    public void onSelected() {
                                        showHideMultipleDelete();
                                    }

                                    @Override
                                    public void subCategoryRemoved(String subCategory) {
                                        HashMap<String, String> deleteMap = new HashMap<>();
                                        deleteMap.put(subCategory, "");
                                        deleteSubCategories(deleteMap);
                                    }
                                };

                                subCategoryRecyclerView.setAdapter(subCategoryAdapter);
                                categoryInSubCategory.setText(" " + selectedCategory);
                                saveButton.setVisibility(View.GONE);
                                titleTextView.setText(getString(R.string.create_category_create_sub_category));
                                categoryLinearLayout.setVisibility(View.GONE);
                                subCategoryLinearLayout.setVisibility(View.VISIBLE);
                                categoryWrapper.setError("");
                            }
                        } else {
                            // A category came in the arguments, or there were no arguments, so the
                            // panel opens without checking the flags.
                            subCategoryAdapter = new SubCategoryAdapter(context, dataBase, categoryName, subCategoryEditText, subCategoryWrapper, addSubCategoryImageButton) {
                                @Override
                                public void onSelected() {
                                    showHideMultipleDelete();
                                }

                                @Override
                                public void subCategoryRemoved(String subCategory) {
                                    HashMap<String, String> deleteMap = new HashMap<>();
                                    deleteMap.put(subCategory, "");
                                    deleteSubCategories(deleteMap);
                                }
                            };

                            subCategoryRecyclerView.setAdapter(subCategoryAdapter);
                            categoryInSubCategory.setText(" " + selectedCategory);
                            saveButton.setVisibility(View.GONE);
                            titleTextView.setText(getString(R.string.create_category_create_sub_category));
                            categoryLinearLayout.setVisibility(View.GONE);
                            subCategoryLinearLayout.setVisibility(View.VISIBLE);
                            categoryWrapper.setError("");
                        }
                    }
                } else if (position > 1) {
                    // Entries from index 2 are real subcategory names, so the position indexes
                    // subCategoryArrayList directly.
                    selectedSubCategory = subCategoryArrayList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        assignProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String categoryName = categoryEditText.getText().toString().trim();
                if (categoryName.isEmpty() || categoryName.equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                    categoryWrapper.setError(getString(R.string.create_category_category_name_required));
                } else {
                    categoryWrapper.setError("");
                    CategoryAddtoDB(categoryName);
                    selectedCategory = categoryName;
                    String categoryFromArgument = getArguments() != null ? getArguments().getString("category") : "";

                    if (categoryFromArgument == null) {
                        if (imeiPresentCategoryName) {
                            if (from.equals("AssignProductsToCategoryFragment")) {
                                navigateToAssignProducts(view);
                            } else if (backFromSubCategory) {
                                navigateToAssignProducts(view);
                            } else {
                                categoryWrapper.setError(getString(R.string.create_category_toast_category_error));
                            }
                        } else {
                            navigateToAssignProducts(view);
                        }
                    } else {
                        navigateToAssignProducts(view);
                    }
                }
            }
        });

        createProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String categoryName = categoryEditText.getText().toString().trim();
                selectedCategory = categoryName;
                if (categoryName.isEmpty() || categoryName.equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                    categoryWrapper.setError(getString(R.string.create_category_category_name_required));
                } else {
                    CategoryAddtoDB(categoryName);
                    sendCategoryDataBack(selectedCategory);
                    String categoryFromArgument = getArguments() != null ? getArguments().getString("category") : "";

                    if (categoryFromArgument == null) {
                        if (imeiPresentCategoryName) {
                            if (from.equals("AddProduct")) {
                                navigateToCreateProducts();
                            } else if (backFromSubCategory) {
                                navigateToCreateProducts();
                            } else {
                                categoryWrapper.setError(getString(R.string.create_category_toast_category_error));
                            }
                        } else {
                            navigateToCreateProducts();
                        }
                    } else {
                        navigateToCreateProducts();
                    }
                }
            }
        });

        addSubCategoryImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFromCreateSubCategoryLayout = true;
                createSubCategory();
                subCategoryAdapter = new SubCategoryAdapter(context, dataBase, selectedCategory, subCategoryEditText, subCategoryWrapper, addSubCategoryImageButton) {
                    @Override
                    public void onSelected() {
                        showHideMultipleDelete();
                    }

                    @Override
                    public void subCategoryRemoved(String subCategory) {
                        HashMap<String, String> deleteMap = new HashMap<>();
                        deleteMap.put(subCategory, "");
                        deleteSubCategories(deleteMap);
                    }
                };
                subCategoryRecyclerView.setAdapter(subCategoryAdapter);
                showHideMultipleDelete();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedSubCategories();
                showHideMultipleDelete();
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> selectedSubCategoryMap = subCategoryAdapter.getSelectedSubCategories();
                deleteSubCategories(selectedSubCategoryMap);
            }
        });

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subCategoryLinearLayout.getVisibility() == View.VISIBLE) {
                    backFromSubCategory = true;
                    createSubCategory();
                } else {
                    String categoryName = categoryEditText.getText().toString().trim();
                    String categoryCode = categoryCodeEditText.getText().toString().trim();

                    // A blank name gets the required error and the favourites name gets the
                    // duplicate error; neither reaches the server check.
                    if (categoryName.trim().isEmpty()) {
                        categoryWrapper.setError(getString(R.string.create_category_category_name_required));
                    } else if (categoryName.trim().equals(Category.FAVOURITE_PRODUCTS_CATEGORY)) {
                        categoryWrapper.setError(getString(R.string.create_category_toast_category_error));
                    } else {
                        validateCategoryCode(categoryName, categoryCode);
                    }
                }
            }
        });
    }

    /**
     * Hands the category name to the fragment lifecycle observer under this fragment's tag, then
     * tells the CategoryObserver singleton that categories changed.
     */
    private void sendCategoryDataBack(String categoryName) {
        Bundle result = new Bundle();
        result.putString("category", categoryName);
        getFragmentLifeCycleObserver().sendData(getTag(), result);
        CategoryObserver.getInstance().categoryUpdated();
    }

    /**
     * Opens a PIN dialog built from the delete texts; deletion runs only when validation succeeds
     * with isCloseApp true, and closing the dialog leaves the selection as it is.
     */
    private void deleteSubCategories(HashMap<String, String> deleteMap) {
        String btnName = getResources().getString(R.string.category_fragment_delete_delete_btn);
        String btnName1 = getResources().getString(R.string.category_fragment_delete_cancel_btn);
        String headerText = getResources().getString(R.string.category_fragment_delete_category_delete_alert_heading);
        String contentText = getResources().getString(R.string.category_fragment_delete_alert_message);
        PinValidationDialog dialog = PinValidationDialog.Companion.newInstance(
                headerText,
                contentText,
                btnName,
                btnName1,
                true,
                "3011"
        );

        dialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(String productCode, boolean isCloseApp) {
                if (isCloseApp) {
                    performBackgroundDeletion(deleteMap);
                }
            }

            @Override
            public void onPinValidationClosed() {
            }
        });

        dialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
    }

    /**
     * Runs DeleteSubCategoryExecutor on the thread-pool executor. When it completes: clear
     * selections, reload the spinner and the panel list for selectedCategory, start an upload,
     * then update the toolbar, which by then sees no selection.
     */
    private void performBackgroundDeletion(HashMap<String, String> deleteMap) {
        new DeleteSubCategoryExecutor(context, dataBase, "", category, deleteMap) {
            @Override
            public void onTaskComplete() {
                clearSelectedSubCategories();
                updateSubCategoryList(selectedCategory);
                subCategoryAdapter.setCategoryList(dataBase.getAllSubCategoryListByCategory(selectedCategory));
                new UploadProduct(appKey, dataBase, activity.getApplication(), true, null);
                showHideMultipleDelete();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Needs subCategoryAdapter to be set; it is created when the subcategory panel opens or the
     * add button is used.
     */
    private void clearSelectedSubCategories() {
        subCategoryAdapter.clearSelectedItems();
    }

    /**
     * Rebuilds the same list object in place, so the spinner adapter stays valid; for a category
     * with subcategories "Hot" and "Cold" the list becomes prompt, create, Hot, Cold, a size of 4.
     */
    private void updateSubCategoryList(String categoryName) {
        subCategoryArrayList.clear();
        subCategoryArrayList.add(getString(R.string.create_category_select_sub_category));
        subCategoryArrayList.add(getString(R.string.create_category_create_sub_category));
        subCategoryArrayList.addAll(dataBase.getAllSubCategoryByCategory(categoryName));
        spinnerArrayAdapter.notifyDataSetChanged();
    }

    /**
     * Validates the typed name, checks it against existing subcategories of selectedCategory,
     * inserts it, and updates the spinner and panels only after the server answers that it is
     * available.
     */
    private void createSubCategory() {
        subCategoryName = subCategoryEditText.getText().toString().trim();

        if (subCategoryName.trim().equals("")) {
            addSubCategoryImageButton.setColorFilter(Color.RED);
            subCategoryWrapper.setError(getString(R.string.create_category_sub_category_name_required));
        } else {
            addSubCategoryImageButton.setColorFilter(Color.BLUE);
            subCategoryWrapper.setError("");

            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            String sql;

            // Reset before the query so a value left by CategoryAddtoDB cannot look like a
            // subcategory duplicate.
            imeiPresentCategoryName = false;

            // Both sides are uppercased, so the match ignores case: "tea" under "drinks" matches a
            // stored "Tea" under "Drinks"; sqlEscapeString quotes each value.
            sql = "SELECT sub_Category_name FROM sub_Category WHERE UPPER(sub_category_name) = " + DatabaseUtils.sqlEscapeString(subCategoryName.toUpperCase()) + "  AND UPPER(category_name) = " + DatabaseUtils.sqlEscapeString(selectedCategory.toUpperCase());

            Cursor c = db.rawQuery(sql, null);

            if (c.getCount() > 0) {
                imeiPresentCategoryName = true;
            }

            c.close();
            // The cursor is closed before the shared database is released through DatabaseManager.
            DatabaseManager.getInstance().closeDatabase();

            if (!imeiPresentCategoryName) {
                // A result above 0 counts as a successful insert; any other result shows the same
                // "already exists" error as the duplicate check.
                if (dataBase.insertSubCatergory(selectedCategory, subCategoryName, 0) > 0) {
                    isServerAvailable(new DraneTiaServerAvailabilityChecker.Listener() {
                        @Override
                        public void OnServerAvailable(boolean status) {
                            // When the server is not available nothing on screen changes, and the
                            // row inserted above stays in the local database.
                            if (status) {
                                new UploadProduct(appKey, dataBase, activity.getApplication(), true, null);
                                subCategoryArrayList.add(subCategoryName);
                                spinnerArrayAdapter.notifyDataSetChanged();
                                // Selecting the appended last entry fires onItemSelected with a
                                // position above 1, which records it as the selected subcategory.
                                subCategory.setSelection(subCategoryArrayList.size() - 1);
                                selectedSubCategory = subCategoryName;
                                isSubCategoryCreated = true;

                                // When the save came from the save button rather than the add
                                // button, the screen returns to the category form.
                                if (!isFromCreateSubCategoryLayout) {
                                    titleTextView.setText(getString(R.string.create_category_create_category));
                                    categoryLinearLayout.setVisibility(View.VISIBLE);
                                    subCategoryLinearLayout.setVisibility(View.GONE);
                                    saveButton.setVisibility(View.GONE);
                                }

                                isFromCreateSubCategoryLayout = false;

                                addSubCategoryImageButton.setColorFilter(Color.BLUE);
                                subCategoryWrapper.setError("");
                                subCategoryEditText.setText("");
                                Toast.makeText(context, getResources().getString(R.string.create_category_msg_sub_cat_sucess), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    addSubCategoryImageButton.setColorFilter(Color.RED);
                    subCategoryWrapper.setError(getString(R.string.create_category_subcategory_already_exists));
                }
            } else {
                addSubCategoryImageButton.setColorFilter(Color.RED);
                subCategoryWrapper.setError(getString(R.string.create_category_subcategory_already_exists));
            }
        }
    }


    /**
     * An empty code means the code is neither checked for duplicates nor stored.
     */
    private String CategoryAddtoDB(String category) {
        return CategoryAddtoDB(category, "");
    }

    /**
     * Scans every Category row and stops at the first row whose name matches ignoring case or,
     * when a code is given, whose code matches ignoring case. In each row the name is tested
     * first, but an earlier code match ends the scan; for example, with rows (Food, A1) and
     * (Drinks, B2), inserting (drinks, A1) sets only the code flag. A row is inserted only when
     * neither flag is set. Callers read the flags and mostly ignore the returned message.
     */
    private String CategoryAddtoDB(String category, String code) {
        appKey = Login.getInstance().getAppKey();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String msg;
        imeiPresentCategoryName = false;
        imeiPresentCategoryCode = false;
        // Reads the whole table, because the name and code comparisons are done in Java.
        Cursor cur = db.rawQuery("SELECT category_name, item_classification_code FROM Category ;", null);

        while (cur.moveToNext()) {
            String presentCategory = cur.getString(cur.getColumnIndexOrThrow("category_name"));
            String presentCode = cur.getString(cur.getColumnIndexOrThrow("item_classification_code"));

            if (presentCategory.toLowerCase().equals(category.toLowerCase())) {
                imeiPresentCategoryName = true;
                break;
            } else if (!code.isEmpty() && presentCode.equalsIgnoreCase(code)) {
                imeiPresentCategoryCode = true;
                break;
            }
        }

        if (imeiPresentCategoryName || imeiPresentCategoryCode) {
            msg = getResources().getString(R.string.create_category_toast_category_error);
        } else {
            ContentValues values = new ContentValues();
            values.put("category_name", category);

            // The code column is written only when a code was supplied.
            if (!code.isEmpty())
                values.put("item_classification_code", code);

            db.insert("Category", null, values);
            msg = getResources().getString(R.string.create_category_toast_category_save_success);

            // After a new category is stored, an upload starts only if CheckInternet reports a
            // connection.
            new CheckInternet(context) {
                @Override
                public void result(Boolean internet) {
                    if (internet) {
                        new UploadProduct(appKey, dataBase, activity.getApplication(), true, null);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Closed only after the insert, so the cursor and the database stay open for the whole
        // scan.
        cur.close();
        DatabaseManager.getInstance().closeDatabase();
        return msg;
    }

    /**
     * Sends the typed code for a server check while a progress dialog shows, then saves locally
     * from the response callback. A blank code sends an empty field list. The FormValidation
     * object is not kept, and its callbacks drive the rest.
     */
    private void validateCategoryCode(final String category, final String categoryCode) {
        List<FormField> formFields = new ArrayList<>();

        if (!categoryCode.trim().isEmpty()) {
            FormField field = new FormField();
            field.dataType = "CATEGORY";
            field.filedName = "item_classification_code";
            field.fieldValue = categoryCode;
            // uniqueValue is the code from the arguments, not the typed one; actionType is NEW
            // when no category came in and UPDATE otherwise.
            field.uniqueValue = this.categoryCode;

            if (this.category.isEmpty()) {
                field.actionType = "NEW";
            } else {
                field.actionType = "UPDATE";
            }

            formFields.add(field);
        }

        DraneTiaProgressDialog dialog = new DraneTiaProgressDialog(context, "");
        dialog.show();
        new FormValidation(ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), formFields) {
            @Override
            public void error() {
                dialog.dismiss();
                Toast.makeText(context, context.getString(R.string.select_customer_internet_required), Toast.LENGTH_LONG).show();
            }

            @Override
            public void getFormFiled(List<FormField> formFields) {
                // Every returned field named item_classification_code puts the code error on the
                // code input itself.
                for (int i = 0; i < formFields.size(); i++) {
                    String fieldName = formFields.get(i).filedName;

                    if (fieldName.equals("item_classification_code"))
                        categoryCodeEditText.setError(context.getString(R.string.create_category_category_code_error));
                }
                dialog.dismiss();
                // The insert runs after the dialog closes, and the flags it sets choose between
                // the two errors and success.
                CategoryAddtoDB(category, categoryCode);

                if (imeiPresentCategoryName) {
                    categoryWrapper.setError(getString(R.string.create_category_toast_category_error));
                } else if (imeiPresentCategoryCode) {
                    categoryCodeWrapper.setError(getString(R.string.create_category_category_code_error));
                } else {
                    // On success the category is reported back and the fragment closes through
                    // back(), which leaves it because the category form is showing.
                    selectedCategory = category;
                    categoryWrapper.setError("");
                    sendCategoryDataBack(selectedCategory);
                    back();
                }
            }
        };
    }

    private void navigateToCreateProducts() {
        // Reads the user's access level for code "2011" and opens add-product as a new product,
        // with empty productCode and isEdit false, carrying the current category, subcategory and
        // spinner visibility.
        int access = getValidator().getUserEnable("2011");
        Bundle bundle = new Bundle();
        bundle.putInt("from", Constant.fromCategoryFragment);
        bundle.putInt("access", access);
        bundle.putString("productCode", "");
        bundle.putBoolean("isEdit", false);
        bundle.putString("category", selectedCategory);
        bundle.putString("subCategory", selectedSubCategory);
        bundle.putBoolean("isSubCategoryVisible", isSubCategoryVisible);
        getNavigator().toAddProduct(1, bundle);
    }

    private void navigateToAssignProducts(View view) {
        // Hides the keyboard with the clicked view's window token before opening the
        // assign-products screen with the same category state.
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        Bundle bundle = new Bundle();
        bundle.putString("category", selectedCategory);
        bundle.putString("subCategory", selectedSubCategory);
        bundle.putBoolean("isSubCategoryVisible", isSubCategoryVisible);
        getNavigator().toAssignProductsToCategoryFragment(1, bundle);
    }

    /**
     * Works in two steps: on the subcategory panel it returns to the category form and marks
     * backFromSubCategory; on the category form it hides the keyboard and removes the fragment.
     */
    private void back() {
        if (subCategoryLinearLayout.getVisibility() == View.VISIBLE) {
            InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
            backFromSubCategory = true;
            titleTextView.setText(getString(R.string.create_category_create_category));
            saveButton.setVisibility(View.GONE);
            categoryLinearLayout.setVisibility(View.VISIBLE);
            subCategoryLinearLayout.setVisibility(View.GONE);
            // The add button gets a fixed neutral tint in SRC_IN mode, replacing the red or blue
            // set while typing.
            addSubCategoryImageButton.setColorFilter(Color.parseColor("#7C7C7C"), PorterDuff.Mode.SRC_IN);
            subCategoryWrapper.setError("");

            // After a save, the last entry is selected once; for example, with 3 entries position
            // 2 is chosen and stored as selectedSubCategory. Otherwise the spinner goes back to
            // the prompt.
            if (isSubCategoryCreated && subCategoryArrayList.size() > 2) {
                isSubCategoryCreated = false;
                int pos = subCategoryArrayList.size() - 1;
                subCategory.setSelection(pos);
                selectedSubCategory = subCategoryArrayList.get(pos);
            } else {
                subCategory.setSelection(0);
            }
        } else {
            // The keyboard is hidden with the name field's token when that field has focus, and
            // with the root view's token otherwise.
            if (categoryEditText.hasFocus()) {
                InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(categoryEditText.getWindowToken(), 0);
            } else {
                InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
            }
            getNavigator().removeThisFragment();
        }
    }

    /**
     * Normal toolbar when the adapter exists and nothing is selected, with a title that matches
     * the visible panel; otherwise selection mode shows close and delete and uses the count as the
     * title, so 2 selected items show "2".
     */
    private void showHideMultipleDelete() {
        if (subCategoryAdapter != null && subCategoryAdapter.getSelectedSubCategories().isEmpty()) {
            backImageView.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            closeBtn.setVisibility(View.GONE);
            if (subCategoryLinearLayout.getVisibility() == View.VISIBLE) {
                titleTextView.setText(getString(R.string.create_category_create_sub_category));
            } else {
                titleTextView.setText(getString(R.string.create_category_create_category));
            }
        } else {
            closeBtn.setVisibility(View.VISIBLE);
            backImageView.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.VISIBLE);
            titleTextView.setText(String.valueOf(subCategoryAdapter.getSelectedSubCategories().size()));
        }
    }

    private void findViews() {
        // The spinner is wrapped by CustomSpinner and hidden until initial decides whether to show
        // it.
        customSubCategorySpinner = new CustomSpinner(rootView.findViewById(R.id.category_sub_category_list),context,R.color.input_under_line);;
        subCategory = customSubCategorySpinner.getSpinner();
        subCategory.setVisibility(View.GONE);
        assignProductButton = rootView.findViewById(R.id.category_assign_products);
        createProductButton = rootView.findViewById(R.id.category_create_products);

        categoryLinearLayout = rootView.findViewById(R.id.category_layout);
        showSubCategoryCheckBox = rootView.findViewById(R.id.show_sub_category_check_box);
        subCategoryLinearLayout = rootView.findViewById(R.id.create_sub_category_layout);

        categoryWrapper = rootView.findViewById(R.id.category_wrapper);
        categoryCodeWrapper = rootView.findViewById(R.id.category_code_wrapper);
        subCategoryWrapper = rootView.findViewById(R.id.sub_category_wrapper);

        categoryEditText = rootView.findViewById(R.id.category_category);
        categoryCodeEditText = rootView.findViewById(R.id.category_code);
        saveButton = rootView.findViewById(R.id.save);
        subCategoryCheckBoxLayout = rootView.findViewById(R.id.subcategory_check_box_layout);
        categoryInSubCategory = rootView.findViewById(R.id.category_in_sub_category);
        addSubCategoryImageButton = rootView.findViewById(R.id.add_sub_category);
        subCategoryEditText = rootView.findViewById(R.id.createCategory_sub_category);
        backImageView = rootView.findViewById(R.id.back_btn_iv);
        titleTextView = rootView.findViewById(com.hbb20.R.id.title);
        subCategoryRecyclerView = rootView.findViewById(R.id.createCategory_sub_category_list_recycler);
        closeBtn = rootView.findViewById(R.id.close_btn);
        deleteBtn = rootView.findViewById(R.id.deleteBtn);
    }

    @Override
    public void onResume() {
        // Registering on resume and unregistering on pause means subcategory updates arrive only
        // while the fragment is in the foreground.
        super.onResume();
        SubCategoryObserver.getInstance().registerListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SubCategoryObserver.getInstance().unRegisterListener(this);
    }

    @Override
    public void onSubCategoryUpdate() {
        // The spinner adapter exists only after initial has run, so the list is reloaded only once
        // it is set up.
        if (spinnerArrayAdapter != null) {
            // keep the two fixed leading entries, reload the rest
            subCategoryArrayList.subList(2, subCategoryArrayList.size()).clear();
            // Reloads using selectedCategory.
            subCategoryArrayList.addAll(dataBase.getAllSubCategoryByCategory(selectedCategory));
            spinnerArrayAdapter.notifyDataSetChanged();
        }

        // The panel adapter is created only when the subcategory panel or the add button is used,
        // so its list is reloaded only after that.
        if (subCategoryAdapter != null) {
            subCategoryAdapter.setCategoryList(dataBase.getAllSubCategoryListByCategory(selectedCategory));
            subCategoryAdapter.notifyDataSetChanged();
        }
    }
}
