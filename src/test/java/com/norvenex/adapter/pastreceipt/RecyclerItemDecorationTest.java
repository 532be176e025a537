package com.norvenex.adapter.pastreceipt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 61: the receipts' date headers while a settlement reloads the list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecyclerItemDecorationTest {

    /** The list is emptied before its adapter is told (the reload after Settle all); a frame drawn meanwhile asks nothing of it. */
    @Test
    public void rowsTheListNoLongerHoldsGetNoHeader() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> dates = new ArrayList<>(List.of("2026-12-17", "2026-12-17"));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(context)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(dates.get(position));
            }

            @Override
            public int getItemCount() {
                return dates.size();
            }
        });
        // As CustomerAllCreditOutStandingFragment's sections.
        list.addItemDecoration(new RecyclerItemDecoration(context, 40, true, new RecyclerItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return position == 0 || !dates.get(position).equalsIgnoreCase(dates.get(position - 1));
            }

            @Override
            public String getSectionHeaderName(int position) {
                return position < dates.size() ? dates.get(position) : "";
            }
        }));
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);

        dates.clear();
        list.draw(new Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)));
    }
}
