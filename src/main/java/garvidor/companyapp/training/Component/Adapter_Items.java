/*
 * RecyclerView adapter that turns each item into its row text through the given function and
 * inflates item_text for every row. The caller's list is held by reference, not copied, so changes
 * to it show only after one of the adapter's notify calls. Taps go to the listener with the row's
 * position and item.
 */
package garvidor.companyapp.training.Component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.R;

import webinar.model.Interface_T;

/**
 * A list that shows one text per item; a tap reports the item's position and the item.
 */
public class Adapter_Items<T> extends RecyclerView.Adapter<Adapter_Items.ViewHolder> {
    private List<T> items;
    private Function<T, CharSequence> text;
    /**
     * Receives onClick(position, item) for each tapped row.
     */
    private Interface_T listener;

    public Adapter_Items(List<T> items, Function<T, CharSequence> text, Interface_T listener) {
        this.items = items;
        this.text = text;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; passing parent
        // still lets the layout's own size parameters apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The text function runs on every bind, including each time a recycled row is reused.
        holder.text.setText(text.apply(items.get(position)));
        // Each bind replaces the row's click listener, so a recycled row reports the position and
        // item it was last bound to.
        holder.itemView.setOnClickListener(view -> listener.onClick(position, items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tvItemText);
        }
    }
}
