/*
 * Drives the page tab strip shown above the product grid: it turns the view model's list of pages
 * into tabs, lets the user switch between saved pages and the home grid, and, in edit mode, add,
 * rename, reorder and delete pages or place products on them. Changes flow one way: user actions
 * call the PageViewModel, its pages LiveData fires, and updateTabs rebuilds the tabs and reselects
 * the stored position. Page tabs carry their Page object as tag, while the home tab carries the
 * HOME string tag and is kept as the last tab only outside edit mode. Screen switching and home
 * product refresh are handed to the PageListener.
 */
package com.norvenex.pages;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.models.Category;
import com.norvenex.pages.adapters.PagesProductAdapter;
import com.norvenex.pages.models.Page;
import com.norvenex.productsView.PagesProductsViewController;
import com.norvenex.productsView.adapter.PagesAdapterController;
import com.norvenex.repositories.PagesRepository;
import com.norvenex.util.AppExecutors;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.validator.ShiftEnded;
import com.norvenex.validator.Validator;
import com.norvenex.viewmodels.PageViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import dranetia.NCPOS.R;

public class PagesView {

    /**
     * Holds the page list, the selected tab position and the edit flag; each tab decision below
     * reads from it rather than from the TabLayout.
     */
    private final PageViewModel pageViewModel;
    private final PagesProductsViewController pagesProductsViewController;
    private final View homeView;
    /**
     * Host callbacks used to swap between the home grid and the page grid and to open the drawer.
     */
    private final PageListener pageListener;

    // Tablayout
    private TabLayout pagerTabLayout;
    private CardView pagerTabLayoutWrapper;
    private ImageButton drawerImageButton;
    private TextView pageNameHeaderTextView;
    /**
     * Upper bound on pages: the add button shows and addPageTab adds only while the count is below
     * this.
     */
    private final int maxTabs = 6;
    private final int minTabs = 1;
    /**
     * Tag placed on the home tab so the tab listeners and updateTabs can tell it apart from page
     * tabs, which are tagged with their Page.
     */
    private final String TAB_TAG_TITLE_HOME = "HOME";
    private final String TAB_TAG_TITLE_ADD_PAGE = "ADD PAGE";
    /**
     * Page position saved when edit mode toggles or a page tab is selected; -1 means none, and
     * then the home tab is selected when it is added.
     */
    private int lastSelectedEditablePagePosition = -1;
    private Button addPageButton;
    private final DataBase dataBase;
    private final Context context;
    private final Validator validator;
    private final Executor main;
    private final AppExecutors executors = AppExecutors.getInstance();
    /**
     * Add-product dialog kept between clicks so a dialog already on screen is reused instead of
     * stacked.
     */
    private PagesSelectProductDialog dialog;
    private Fragment baseFragment;

    //tooltip
    private LinearLayout toolTipLayout;
    private TextView toolTipLearnMore;


    /**
     * Callbacks into the host that owns the home and pages views.
     */
    public interface PageListener
    {
        void openDrawer();

        void showPagesView();

        void showHomeView();

        void syncHomeProducts();
    }


    /**
     * Must be built after the fragment's view exists, because initTabObservers calls
     * getViewLifecycleOwner, which throws before then. Views are looked up first, listeners wired
     * second, and the observer attached last so its first updateTabs call finds every listener in
     * place.
     */
    public PagesView(Context context, BaseFragment fragment, DataBase dataBase, Validator validator, PagesProductsViewController pagesProductsViewController, PageViewModel pageViewModel, View homeView, PageListener listener)
    {
        this.main = AppExecutors.getInstance().mainThreadExecutor();
        this.context = context;
        this.baseFragment = fragment;
        this.dataBase = dataBase;
        this.validator = validator;
        this.pageViewModel = pageViewModel;
        this.pagesProductsViewController = pagesProductsViewController;
        this.homeView = homeView;
        this.pageListener = listener;
        findViewsById(homeView);
        init();
        initTabObservers();
    }

    private void findViewsById(View homeView)
    {
        pagerTabLayout = homeView.findViewById(R.id.pages_nav_tab_layout);
        pagerTabLayoutWrapper = homeView.findViewById(R.id.pages_nav_tab_layout_wrapper);
        drawerImageButton = homeView.findViewById(R.id.drawer_open_image_button_pages);
        pageNameHeaderTextView = homeView.findViewById(R.id.page_name);
        addPageButton = homeView.findViewById(R.id.pages_nav_add_page_btn);

        // tooltip
        toolTipLayout = homeView.findViewById(R.id.tooltip_layout);
        toolTipLearnMore = homeView.findViewById(R.id.pages_tooltip_learn_more);
    }

    private void init()
    {
        // The view model gets a repository on the same database before any page call is made.
        pageViewModel.setPagesRepository(new PagesRepository(dataBase));

        // Once the shift has ended, the tab strip starts hidden; showTabLayout can bring it back.
        if(validator.getShiftState(dataBase) instanceof ShiftEnded)
        {
            pagerTabLayout.setVisibility(View.GONE);
            pagerTabLayoutWrapper.setVisibility(View.GONE);
        }

        toolTipLearnMore.setVisibility(View.GONE);
        toolTipLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            }
        });

        // listeners
        drawerImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                pageListener.openDrawer();
            }
        });

        addPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                addPageTab();
            }
        });

        // initiate tab
        pagerTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // The home tab is matched by its string tag, and any other tag, a Page, means a
                // page tab.
                Object tabTag = tab.getTag();
                if(tabTag != null && tabTag.equals(TAB_TAG_TITLE_HOME))
                {
                    showHome(tab.getPosition());
                    // Selecting home asks the host to refresh the home products, which may have
                    // changed while a page was shown.
                    pageListener.syncHomeProducts();
                }
                else
                {
                    // Remembering the position here lets a later home tab be added without
                    // stealing the selection from this page.
                    lastSelectedEditablePagePosition = tab.getPosition();
                    pageViewModel.setSelectedPageTabPosition(tab.getPosition());
                    // changeTabPageUi sees the tab as selected and calls showPage, so the stored
                    // position must be set on the line before.
                    changeTabPageUi(tab);
                    pageViewModel.syncPages();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                Object tabTag = tab.getTag();
                if(tabTag != null && tabTag.equals(TAB_TAG_TITLE_HOME))
                {
                    changeTabHomeUi(tab);
                }
                else
                {
                    changeTabPageUi(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        pagesProductsViewController.setProductListener(new PagesAdapterController.Listener() {
            @Override
            public void showAddProductDialog(int position)
            {
                // A new dialog is built only when none exists or the previous one is closed; its
                // callback captures the slot position of this click.
                if(dialog == null || !dialog.isShowing())
                {
                    dialog = new PagesSelectProductDialog(context, dataBase, (product) -> {
                        dialog.dismiss();
                        // A product already on the page is refused with a toast, so each product
                        // appears at most once per page.
                        if(!pageViewModel.hasProduct(product))
                        {
                            product.setPosition(position);
                            pageViewModel.addProduct(product, position);
                        }
                        else {
                            CommonMethod.showToast(context, context.getString(R.string.product_already_exists));
                        }
                    });
                }

                dialog.show();

                // The category list is assembled on the database executor and handed to the dialog
                // on the main thread, because initAdapters touches views. An "all" entry with no
                // subcategories is put at index 0, ahead of the main categories loaded when edit
                // mode began; if those are still null, the dialog gets only the "all" entry.
                executors.dbExecutor().execute(() -> {
                    List<Category> categories = new ArrayList<>();
                    if(pageViewModel.getMainCategoryList() != null)
                    {
                        categories.addAll(pageViewModel.getMainCategoryList());
                    }
                    Category allCategory = new Category();
                    allCategory.setCategoryName(context.getString(R.string.home_fragment_all));
                    allCategory.setCategoryCode(Category.ALL_PRODUCTS_CATEGORY);
                    allCategory.setSubCategory(new ArrayList<>());
                    categories.add(0, allCategory);
                    main.execute(() -> {
                        dialog.initAdapters(categories);
                    });
                });
            }
        });

        pagesProductsViewController.setProductSwapListener(new PagesProductAdapter.ProductSwapListener() {
            @Override
            public void onSwapClose(int position)
            {
                // Removes the product from the page and redraws that same slot through
                // notifyItemChanged instead of removing the item.
                pageViewModel.removeProduct(position);
                pagesProductsViewController.notifyItemChanged(position);
            }
        });

        pagesProductsViewController.setTooltipListener(new PagesProductAdapter.TooltipListener() {
            @Override
            public void showHideTooltip(int visibility)
            {
                // The visibility argument is not used; setToolTopVisibility recomputes it from the
                // view model state.
                setToolTopVisibility();
            }
        });

    }


    private void initTabObservers()
    {
        // Bound to the fragment's view lifecycle, so tab rebuilding stops when the view is
        // destroyed and resumes with the next view.
        pageViewModel.getPagesListLiveData().observe(baseFragment.getViewLifecycleOwner(), new Observer<List<Page>>() {
            @Override
            public void onChanged(List<Page> pages)
            {
                updateTabs();
            }
        });

    }

    /**
     * Gives the add button the width of one tab, with the button counted as an extra tab. For
     * example, a 1200 px products section with 4 tabs gives 1200 / 5 = 240 px. Before layout the
     * section width is 0, so the button gets width 0.
     */
    private void updateAddPageButtonWidth()
    {
        int tabCount = pagerTabLayout.getTabCount() + 1;
        int containerWidth = homeView.findViewById(R.id.products_section_landscape).getWidth();
        int tabWidth = containerWidth / tabCount;

        ViewGroup.LayoutParams layoutParams = addPageButton.getLayoutParams();
        layoutParams.width = tabWidth;
        addPageButton.setLayoutParams(layoutParams);
        addPageButton.requestLayout();
    }


    private void showAddPageButton(boolean isVisible)
    {
        if(isVisible)
        {
            addPageButton.setVisibility(View.VISIBLE);
            updateAddPageButtonWidth();
        }
        else
        {
            addPageButton.setVisibility(View.GONE);
        }
    }


    private void showPage(int position)
    {
        // A blank page name is shown as the numbered default name, the same rule the tab titles
        // use.
        Page currentPage = pageViewModel.getPage(position);
        String currentPageName = currentPage.getPageName();

        if (currentPageName.isBlank())
        {
            currentPageName = getDefaultPageName(position);
        }

        pageNameHeaderTextView.setText(currentPageName);
        this.pageListener.showPagesView();
        // Marks the page grid as showing before the controller gets the page to display.
        pageViewModel.setPageViewShowing(true);
        pagesProductsViewController.setPage(currentPage);
    }


    private void showHome(int position)
    {
        // In view mode the home tab sits after all pages, so its position is at least the page
        // count and every selected-position range check in this class then treats no page as
        // selected. With 3 pages the home tab is at 3, and 3 < 3 fails.
        pageViewModel.setPageViewShowing(false);
        pageViewModel.setSelectedPageTabPosition(position);
        changeTabHomeUi(pagerTabLayout.getTabAt(position));
        this.pageListener.showHomeView();
    }

    public void savePages(PagesRepository.SaveListener listener)
    {
        pageViewModel.savePages(listener);
    }

    private void addPageTab()
    {
        // The next free index, the current count, is stored as the selected position before the
        // page is added, so the new page can be selected when the tabs rebuild.
        if(pageViewModel.getCount() < maxTabs)
        {
            pageViewModel.setSelectedPageTabPosition(pageViewModel.getCount());
            pageViewModel.addTab();
        }
    }


    /**
     *
     *  update UI tabs
     *
     */
    private void updateTabs()
    {
        // get current tab count
        int tabLayoutCount;

        // In edit mode every tab is a page tab, since setPageEditableMode removes the home tab
        // before edit mode is switched on.
        if(pageViewModel.isPagesEditable())
        {
            tabLayoutCount = pagerTabLayout.getTabCount();
        }
        else
        {
            // exclude home button.
            tabLayoutCount = pagerTabLayout.getTabCount();
            // Outside edit mode a trailing home tab is left out of the count, so the loops below
            // only compare page tabs with pages. For example, tabs [P0, P1, Home] with 1 page
            // gives 2, one tab P1 is removed, and [P0, Home] remains.
            if(tabLayoutCount > 0
                    && pagerTabLayout.getTabAt(tabLayoutCount - 1) != null
                    && TAB_TAG_TITLE_HOME.equals(pagerTabLayout.getTabAt(tabLayoutCount - 1).getTag()))
            {
                tabLayoutCount--;
            }
        }

        int pageCount = pageViewModel.getCount();

        // remove extra tabs
        while(tabLayoutCount > pageCount)
        {
            // Removes from the end, so the trailing home tab is never counted here and the pages
            // before it keep their indexes.
            pagerTabLayout.removeTabAt(--tabLayoutCount);
        }

        for(int i = 0; i < pageCount; i++)
        {
            TabLayout.Tab tab;
            // Existing tabs are reused and retagged in order; missing ones are inserted at index i
            // without selection, which keeps them ahead of a trailing home tab.
            if(i < tabLayoutCount)
            {
                tab = pagerTabLayout.getTabAt(i);
            }
            else
            {
                tab = pagerTabLayout.newTab();
                tab.setCustomView(R.layout.home_pages_nav_tab);
                pagerTabLayout.addTab(tab, i, false);
            }

            // The tag is refreshed each pass, so after a move or rename each tab holds the Page
            // now at its index.
            tab.setTag(pageViewModel.getPage(i));

            updateTabTitle(tab, i);

            if(
                    pageViewModel.getSelectedPageTabPosition() == i
                    && pageViewModel.getSelectedPageTabPosition() > -1
                    && pageViewModel.getSelectedPageTabPosition() < pageViewModel.getCount()
            )
            {
                pagerTabLayout.selectTab(tab);
            }
        }

        if(pageViewModel.isPagesEditable())
        {
            if(pageViewModel.getCount() < maxTabs)
            {
                // add pages mode
                showAddPageButton(true);
            }
            else
            {
                showAddPageButton(false);
            }
        }
        else
        {
            // hide add page btn
            showAddPageButton(false);

            // home mode
            // if this is the first time or some reason has been removed this, add this or highlight.
            if(
                   pagerTabLayout.getTabCount() > 0
                   && pagerTabLayout.getTabAt(pagerTabLayout.getTabCount() - 1) != null
                   && pagerTabLayout.getTabAt(pagerTabLayout.getTabCount() - 1).getTag() != TAB_TAG_TITLE_HOME
            )
            {
                TabLayout.Tab homeTab = pagerTabLayout.newTab();
                homeTab.setCustomView(R.layout.home_pages_nav_tab);
                createTabHomeView(homeTab);
                pagerTabLayout.addTab(homeTab, lastSelectedEditablePagePosition == -1 ? true : false);

                if(lastSelectedEditablePagePosition == -1)
                {
                    pageViewModel.setSelectedPageTabPosition(pagerTabLayout.getTabCount() - 1);
                }
            }
        }

        // Reselects the stored page tab after the rebuild; for a tab that is already selected,
        // TabLayout calls onTabReselected, which does nothing here.
        if(pageViewModel.getSelectedPageTabPosition() > -1
                && pageViewModel.getSelectedPageTabPosition() < pageViewModel.getCount())
        {
            pagerTabLayout.selectTab(pagerTabLayout.getTabAt(pageViewModel.getSelectedPageTabPosition()));
        }
    }


    private void updateTabTitle(TabLayout.Tab tab, int position)
    {
        // Refreshes color and menu icon first; on a selected tab this also calls showPage.
        changeTabPageUi(tab);

        String tabTitle = pageViewModel.getPageName(position);

        if (tabTitle.isBlank())
        {
            tabTitle = getDefaultPageName(position);
        }

        // Assumes the tab has the custom layout set when it was created in updateTabs.
        TextView title = tab.getCustomView().findViewById(R.id.home_pages_tab_title);

        title.setText(tabTitle);
    }


    /**
     *  change the UI according to the selected state of the tab
     *
     * @param tab - tablayout tab view
     */
    private void changeTabPageUi(TabLayout.Tab tab)
    {
        // A failure inside, such as a tab without a custom view, is caught and printed, so one bad
        // tab does not stop the caller's tab loop.
        try {
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.home_pages_tab_title);
            ImageView menuIcon = (ImageView) tab.getCustomView().findViewById(R.id.home_pages_tab_icon);
            title.setVisibility(View.VISIBLE);
            if(tab.isSelected())
            {
                if(
                        pageViewModel.getSelectedPageTabPosition() > -1
                        && pageViewModel.getSelectedPageTabPosition() < pageViewModel.getCount()
                )
                {
                    // Shows the page at the stored selected position, not at this tab's own
                    // position, so the selection must be stored before a tab is selected.
                    showPage(pageViewModel.getSelectedPageTabPosition());
                }

                title.setTextColor(homeView.getResources().getColor(R.color.colorPrimary));
                if(pageViewModel.isPagesEditable())
                {
                    // The popup menu is tied to this tab's position when the tab is drawn;
                    // updateTabs redraws it after any move or delete.
                    menuIcon.setOnClickListener((view) -> showPopupMenu(view, tab.getPosition()));
                    menuIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    menuIcon.setVisibility(View.GONE);
                }
            }
            else
            {
                title.setTextColor(homeView.getResources().getColor(R.color.text_color));
                menuIcon.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Make a tab view as a home button in ui
     *
     * @param tab - pagerTab layouts
     */
    private void createTabHomeView(TabLayout.Tab tab)
    {
        try {

            View customView = tab.getCustomView();
            if (customView != null) {
                // The HOME tag replaces any Page tag, so the tab listeners route this tab to
                // showHome; the title is hidden and the icon shown in its place.
                tab.setTag(TAB_TAG_TITLE_HOME);
                customView.findViewById(R.id.home_pages_tab_title).setVisibility(View.GONE);
                customView.findViewById(R.id.home_pages_tab_icon).setVisibility(View.VISIBLE);
                ((ImageView) customView.findViewById(R.id.home_pages_tab_icon)).setImageDrawable(this.homeView.getResources().getDrawable(R.drawable.grid_view_24px));
                changeTabHomeUi(tab);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * change ui home button according to selected in pager tab layout
     * @param tab pagerTab layout
     */
    private void changeTabHomeUi(TabLayout.Tab tab)
    {
        try
        {
            ImageView homeIcon = (ImageView) tab.getCustomView().findViewById(R.id.home_pages_tab_icon);
            if(tab.isSelected())
            {
                // Selecting the home tab also asks the host to show the home view from here, as
                // well as from showHome.
                this.pageListener.showHomeView();
                // Tinting is applied only on API 26 and higher; below that the icon keeps its
                // drawable colors in both states.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    homeIcon.setImageTintList(ColorStateList.valueOf(homeView.getResources().getColor(R.color.colorPrimary)));
                }
            }
            else
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    homeIcon.setImageTintList(ColorStateList.valueOf(homeView.getResources().getColor(R.color.text_color)));
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Menu items are reached by index: per the comments, 0 is move right, 1 move left and 3
     * delete, so the menu resource must keep that order.
     */
    private void showPopupMenu(View view, int position)
    {
        PopupMenu menu = new PopupMenu(context, view);
        menu.getMenuInflater().inflate(R.menu.home_pages_popup_menu, menu.getMenu());


        // disabled move right button if this is the last page
        if(position == pageViewModel.getCount() - 1)
        {
            menu.getMenu().getItem(0).setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                menu.getMenu().getItem(0).setIconTintList(ColorStateList.valueOf(homeView.getResources().getColor(R.color.text_color)));
            }
        }
        else
        {
            menu.getMenu().getItem(0).setEnabled(true);
        }

        // disabled move left button if this is the first page
        if(position == 0)
        {
            menu.getMenu().getItem(1).setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                menu.getMenu().getItem(1).setIconTintList(ColorStateList.valueOf(homeView.getResources().getColor(R.color.text_color)));
            }
        }
        else
        {
            menu.getMenu().getItem(1).setEnabled(true);
        }

        // disabled delete buttn if only one page in ui
        if(pagerTabLayout.getTabCount() == 1)
        {
            menu.getMenu().getItem(3).setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                menu.getMenu().getItem(3).setIconTintList(ColorStateList.valueOf(homeView.getResources().getColor(R.color.text_color)));
            }
        }
        else
        {
            menu.getMenu().getItem(3).setEnabled(true);
        }

        //Show icon in popup menu
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            menu.setForceShowIcon(true);
        }

        // click listener
        menu.setOnMenuItemClickListener((item) -> {
            switch (item.getItemId())
            {
                case R.id.home_pages_popup_menu_rename:
                    showRenameDialog(position);
                    break;
                case R.id.home_pages_popup_menu_move_right:
                    if(position < pageViewModel.getCount() - 1)
                    {
                        // After the view model swaps the pages, the tab at the target index is
                        // selected so the moved page stays selected.
                        pageViewModel.moveTab(position, position + 1);
                        pagerTabLayout.selectTab(pagerTabLayout.getTabAt(position + 1));
                    }
                    break;
                case R.id.home_pages_popup_menu_move_left:
                    if(position > 0)
                    {
                        pageViewModel.moveTab(position, position - 1);
                        pagerTabLayout.selectTab(pagerTabLayout.getTabAt(position - 1));
                    }
                    break;
                case R.id.home_pages_popup_menu_delete:
                    if(pagerTabLayout.getTabCount() > 1)
                    {
                        showDeletePageDialog(position);
                    }
                    break;
                default:
                    return false;
            }
            return true;
        });

        menu.show();
    }



    /**
     * Shows rename dialog
     *
     * @param position - relevant page position
     */

    private void showRenameDialog(int position)
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        // The context must be an Activity, since its layout inflater is used for the dialog
        // layout.
        View dialogView = ((Activity)context).getLayoutInflater().inflate(R.layout.home_pages_rename_dialog, null);

        TextView newNameInput = dialogView.findViewById(R.id.page_new_name_input_text);
        TextInputLayout newNameInputWrapper = dialogView.findViewById(R.id.page_new_name_input_wrapper);
        ImageButton cancelBtn = dialogView.findViewById(R.id.page_rename_cancel);
        Button saveBtn = dialogView.findViewById(R.id.page_new_name_save);

        // change title default
        CharSequence currentTitle = ((TextView) pagerTabLayout.getTabAt(position).getCustomView().findViewById(R.id.home_pages_tab_title)).getText();
        newNameInput.setText(currentTitle);

        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();
        // Not cancelable, so the dialog closes only through the cancel button or a valid save.
        dialog.setCancelable(false);
        cancelBtn.setOnClickListener(view -> dialog.cancel());
        saveBtn.setOnClickListener(view -> {
            String pageName = newNameInput.getText().toString();
            // The name is checked again on save, because the text watcher sets the save button
            // state only after the first edit.
            if(pageViewModel.isValidPageName(pageName))
            {
                pageViewModel.renameTab(position, pageName);
                dialog.dismiss();
            }
        });

        // text change listener for dynamic color change on save button and error message in text field.
        newNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Text past 20 characters is cut off; the delete changes the Editable, which makes
                // Android call afterTextChanged again with the shortened text, and that pass runs
                // the checks. Pasting 25 characters leaves the first 20.
                if(editable.length() > 20)
                {
                    editable.delete(20, editable.length());
                }
                else if(!editable.toString().isBlank())
                {
                    // An invalid name that is not blank is reported with the duplicate-name
                    // message.
                    if(pageViewModel.isValidPageName(editable.toString()))
                    {
                        saveBtn.setEnabled(true);
                        saveBtn.setTextColor(homeView.getResources().getColor(R.color.colorPrimary));
                        newNameInputWrapper.setErrorEnabled(false);
                    }
                    else
                    {
                        saveBtn.setEnabled(false);
                        saveBtn.setTextColor(homeView.getResources().getColor(R.color.text_color));
                        newNameInputWrapper.setErrorEnabled(true);
                        newNameInputWrapper.setError(context.getResources().getString(R.string.home_pages_rename_duplicate_name_error));
                    }
                }
                else
                {
                    saveBtn.setEnabled(false);
                    saveBtn.setTextColor(homeView.getResources().getColor(R.color.text_color));
                    newNameInputWrapper.setErrorEnabled(true);
                    newNameInputWrapper.setError(context.getResources().getString(R.string.home_pages_rename_field_cannot_blank));
                }
            }
        });

        dialog.show();
    }


    private void showDeletePageDialog(int position)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(homeView.getResources().getString(R.string.home_pages_delete_page));

        builder.setMessage(homeView.getResources().getString(R.string.home_pages_delete_msg));

        builder.setPositiveButton(homeView.getResources().getString(R.string.home_pages_delete),
                (dialog, id) ->
                {
                    // If the last page is deleted, selection moves to the page before it;
                    // otherwise the index is kept and points to the page that slides into it. With
                    // 3 pages, deleting 2 selects 1, and deleting 1 keeps 1, now the former page
                    // 2.
                    if (position == pageViewModel.getCount() - 1)
                    {
                        pageViewModel.setSelectedPageTabPosition(position - 1);
                    }
                    else
                    {
                        pageViewModel.setSelectedPageTabPosition(position);
                    }

                    pageViewModel.removeTab(position);
                });

        builder.setNegativeButton(homeView.getResources().getString(R.string.home_pages_cancel),
                (dialog, id) -> dialog.cancel());

        builder.setCancelable(false);
        builder.show();
    }


    public void setPageEditableMode(boolean isEditable)
    {
        if(isEditable)
        {
            //check if there's already a home tab, if yes remove it and add for final time to be the last one
            if(
                    pagerTabLayout.getTabCount() > 0
                    && pagerTabLayout.getTabAt(pagerTabLayout.getTabCount() - 1) != null
                    && pagerTabLayout.getTabAt(pagerTabLayout.getTabCount() - 1).getTag() == TAB_TAG_TITLE_HOME
                    )
            {
                pagerTabLayout.removeTabAt(pagerTabLayout.getTabCount() - 1);
            }
            // Main categories are loaded on the database executor for later use by the add-product
            // dialog.
            executors.dbExecutor().execute(() -> pageViewModel.initMainCategoryList());
        }

        pageViewModel.setPagesEditable(isEditable);
        // Saves the selected page so that updateTabs, on leaving edit mode, adds the home tab
        // without selecting it unless no page was selected.
        lastSelectedEditablePagePosition = pageViewModel.getSelectedPageTabPosition();
        setToolTopVisibility();
        updateTabs();
    }

    public String getDefaultPageName(int position)
    {
        // The format argument is one-based, so position 0 is given 1.
        return String.format(context.getResources().getString(R.string.home_pages_tab_default_name), position + 1);
    }


    public void hideTabLayout()
    {
        pagerTabLayout.setVisibility(View.GONE);
        pagerTabLayoutWrapper.setVisibility(View.GONE);

    }

    public void showTabLayout()
    {
        pagerTabLayout.setVisibility(View.VISIBLE);
        pagerTabLayoutWrapper.setVisibility(View.VISIBLE);

        // Showing the strip again reselects the stored page, if a page position is stored.
        if(
                pageViewModel.getSelectedPageTabPosition() > -1
                && pageViewModel.getSelectedPageTabPosition() < pageViewModel.getCount()
        )
        {
            pagerTabLayout.selectTab(pagerTabLayout.getTabAt(pageViewModel.getSelectedPageTabPosition()));
        }
    }


    // shows the tooltip only for a single empty page outside edit mode.
    private void setToolTopVisibility()
    {
        // The tooltip shows only when no products are placed, there is exactly one page and edit
        // mode is off. It throws if the pages LiveData has no value yet.
        boolean isProductsEmpty = pageViewModel.getFullProducts().isEmpty();
        int pagesListSize = pageViewModel.getPagesListLiveData().getValue().size();
        boolean isEditable = pageViewModel.isPagesEditable();
        if(isProductsEmpty && pagesListSize == 1 && !isEditable)
        {
            ViewGroup.LayoutParams lp = toolTipLayout.getLayoutParams();
            // The tooltip's parent must be a RelativeLayout, or this cast throws.
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) lp;

            // Offsets the tooltip by half a grid item from the top and left; a 200 px item gives
            // 100 px margins.
            int itemSize = pagesProductsViewController.getItemSize() / 2;

            rp.setMargins(itemSize, itemSize, 0, 0);
            toolTipLayout.setLayoutParams(rp);
            toolTipLayout.setVisibility(View.VISIBLE);
            return;
        }
        toolTipLayout.setVisibility(View.GONE);
    }

    public boolean isPagesEditable()
    {
        return pageViewModel.isPagesEditable();
    }

    public boolean isPagesSelected()
    {
        // True only when the stored position is a page index; on the home tab it equals the page
        // count and this returns false.
        return pageViewModel.getSelectedPageTabPosition() > -1 && pageViewModel.getSelectedPageTabPosition() < pageViewModel.getCount();
    }

    public void onDestroyView()
    {
        // Detaches the tooltip callback so the products controller stops calling into this object
        // after the fragment's view is gone.
        pagesProductsViewController.setTooltipListener(null);
    }
}
