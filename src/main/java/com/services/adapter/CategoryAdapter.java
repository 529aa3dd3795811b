/*
 * Binds a list of Category objects to a RecyclerView, one row per category showing its name. The
 * list is kept by reference rather than copied, so the count is always its current size, and
 * changes the caller makes show once the adapter is notified.
 */
package com.services.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratanor.freehotmoviehub.R;
import com.services.model.Category;

import java.util.ArrayList;

/**
 * Shows each category's name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Category> categories;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_category must itself be a TextView, or this cast throws; attachToRoot
        // is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(categories.get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView view) {
            super(view);
            // The row view is the name view, so binding needs no findViewById lookup.
            name = view;
        }
    }
}
