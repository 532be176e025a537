package com.valvovo.feature.home.presentation.combo;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.GetProductAdapter;
import com.norvenex.adapter.Pool;
import com.norvenex.adapter.PoolItem;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class ComboDialogTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
        GetProductAdapter combo = SalesTesting.addProduct("2001", "Lunch set", 5.00);
        combo.is_combo = 1;
        SalesTesting.database().addProductData(combo);
        // The combo's pool and its choices, as the product download stores them.
        Pool drink = new Pool();
        drink.poolId = "1";
        drink.comboCode = "2001";
        drink.poolName = "Drink";
        drink.isEnable = 1;
        drink.dateTime = "2026-01-01 00:00:00";
        drink.maxSelectableQty = 1;
        SalesTesting.database().addPoolData(List.of(drink));
        PoolItem tea = new PoolItem();
        tea.productCode = "1001";
        tea.comboCode = "2001";
        tea.poolId = "1";
        tea.isEnable = 1;
        tea.dateTiem = "2026-01-01 00:00:00";
        SalesTesting.database().addPoolItemData(List.of(tea));
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** A combo sells with the choice picked from its pool. */
    @Test
    public void comboSellsWithTheChoicePickedFromItsPool() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Lunch set");
        View dialog = SalesTesting.dialog(activity, "ComboDialogFragment").requireView();
        RecyclerView pools = dialog.findViewById(R.id.combo_item_list);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pools.getAdapter();
        RecyclerView.ViewHolder pool = adapter.createViewHolder(pools, adapter.getItemViewType(0));
        adapter.bindViewHolder(pool, 0);
        RecyclerView choices = pool.itemView.findViewById(R.id.combo_product_list);
        SalesTesting.clickRow(choices, 0, R.id.list_view_name);
        dialog.findViewById(R.id.done).performClick();
        SalesTesting.settle();

        List<ReceiptItem1> lines = SingletonReceipt.getInstance().getReceipt().getReceiptItemList();
        assertEquals(1, lines.size());
        assertEquals("Lunch set", lines.get(0).getProductName());
        assertEquals(1, lines.get(0).getComboItemList().size());
        assertEquals("1001", lines.get(0).getComboItemList().get(0).getProductCode());
    }

    /** Two choices of 0.1 and 0.2 fill a pool limit of 0.3, so the combo can be done. */
    @Test
    public void decimalPoolLimitFilledByTwoChoicesShowsDone() {
        Pool drink = new Pool();
        drink.poolId = "1";
        drink.comboCode = "2001";
        drink.poolName = "Drink";
        drink.isEnable = 1;
        drink.dateTime = "2026-01-01 00:00:00";
        drink.maxSelectableQty = 0.3;
        SalesTesting.database().addPoolData(List.of(drink));
        SalesTesting.addProduct("1002", "Coffee 100g", 3.00);
        PoolItem coffee = new PoolItem();
        coffee.productCode = "1002";
        coffee.comboCode = "2001";
        coffee.poolId = "1";
        coffee.isEnable = 1;
        coffee.dateTiem = "2026-01-01 00:00:00";
        SalesTesting.database().addPoolItemData(List.of(coffee));
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Lunch set");
        View dialog = SalesTesting.dialog(activity, "ComboDialogFragment").requireView();

        ComboViewModel combo = new ViewModelProvider(activity).get(ComboViewModel.class);
        combo.onQuantityChanged("1", "1001", 0.1);
        combo.onQuantityChanged("1", "1002", 0.2);
        SalesTesting.settle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.done).getVisibility());
    }
}
