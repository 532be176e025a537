package com.norvenex.fragments.modelClass;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import dranetia.shreyans.databinding.RecylerviewOneRowBinding;

/**
 * Lists the companion apps of the other apps screen. Tapping a row opens the app's store page.
 */
public class RecylerviewMyAdapter extends RecyclerView.Adapter<RecylerviewMyAdapter.MyViewHolder> {

    private final List<SalesApps> appsList;
    private final Context context;

    public RecylerviewMyAdapter(List<SalesApps> appsList, Context context) {
        this.appsList = appsList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(RecylerviewOneRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SalesApps app = appsList.get(position);
        holder.binding.name.setText(app.getName());
        holder.binding.body.setText(app.getBody());
        holder.binding.url.setText(app.getUrl());

        // The logo is an asset file; a missing file leaves the image empty.
        holder.binding.imageVLogo.setImageDrawable(null);
        try (InputStream inputStream = context.getAssets().open(app.getLogo())) {
            holder.binding.imageVLogo.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return appsList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final RecylerviewOneRowBinding binding;

        public MyViewHolder(RecylerviewOneRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
