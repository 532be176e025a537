package com.norvenex.dialog;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.Pool;
import com.norvenex.adapter.PoolItem;
import com.norvenex.models.ComboItem;
import com.norvenex.models.ReceiptItem1;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class ComboDialog1Test {

    static {
        BackOfficeServer.start();
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    private static PoolItem choice(String productCode) {
        PoolItem item = new PoolItem();
        item.productCode = productCode;
        item.comboCode = "2001";
        item.poolId = "1";
        item.isEnable = 1;
        item.dateTiem = "2026-01-01 00:00:00";
        return item;
    }

    /**
     * A choice tapped before a barcode is scanned stays chosen: tapping it again takes it off,
     * and Done gives only the scanned one.
     */
    @Test
    public void aTappedChoiceStaysChosenAfterAScan() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
        SalesTesting.addProduct("1002", "Coffee 200g", 4.00, "pcs", "4791234567891");
        ReceiptItem1 lunch = new ReceiptItem1();
        lunch.setProductCode("2001");
        lunch.setProductName("Lunch set");
        Pool drink = new Pool();
        drink.poolId = "1";
        drink.comboCode = "2001";
        drink.poolName = "Drink";
        drink.isEnable = 1;
        drink.dateTime = "2026-01-01 00:00:00";
        SalesTesting.database().addPoolData(List.of(drink));
        SalesTesting.database().addPoolItemData(List.of(choice("1001"), choice("1002")));
        MainActivity activity = SalesTesting.openMain().get();
        List<ComboItem> saved = new ArrayList<>();
        ComboDialog1 dialog = new ComboDialog1(activity, activity, lunch) {
            @Override
            public void saved(List<ComboItem> comboItemList) {
                saved.addAll(comboItemList);
            }
        };
        dialog.show();
        RecyclerView pools = dialog.findViewById(R.id.combo_item_list);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pools.getAdapter();
        RecyclerView.ViewHolder pool = adapter.createViewHolder(pools, adapter.getItemViewType(0));
        adapter.bindViewHolder(pool, 0);
        SalesTesting.clickRow(pool.itemView.findViewById(R.id.combo_product_list), 0, R.id.list_view_name);

        EditText barcode = dialog.findViewById(R.id.barcode);
        barcode.setText("4791234567891");
        barcode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        adapter.bindViewHolder(pool, 0);
        SalesTesting.clickRow(pool.itemView.findViewById(R.id.combo_product_list), 0, R.id.list_view_name);
        dialog.findViewById(R.id.done).performClick();

        assertEquals(1, saved.size());
        assertEquals("1002", saved.get(0).getProductCode());
    }
}
