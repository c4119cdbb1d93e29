// A stand-in for SectionedRecyclerViewAdapter's Section (io.github.luizgrp), which is not served: a
// block of rows under an optional header, shown by SectionedRecyclerViewAdapter.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    final SectionParameters parameters;

    public Section(SectionParameters sectionParameters) {
        parameters = sectionParameters;
    }

    public abstract int getContentItemsTotal();

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("getHeaderViewHolder");
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    int getSectionItemsTotal() {
        // Counts no footer and no loading, failed or empty row, which the library's Section adds.
        return getContentItemsTotal() + (parameters.headerResourceId != null ? 1 : 0);
    }
}
