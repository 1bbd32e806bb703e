/*
 * Shows a vertical list of sound categories. Each row holds a nested horizontal RecyclerView whose
 * CategorySoundsAdapter is made on a holder's first bind and kept for later binds. All nested
 * lists take row views from one shared pool. Every nested adapter created is kept, so
 * favorite-button, stop and release requests reach all of them at once. A row's show-all link logs
 * an analytics event and opens the category through the listener when the network is available,
 * and shows a snackbar otherwise.
 */
package com.teldetro.relaxingsounds.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.databinding.CategoriesRowLayoutBinding;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.CustomDividerItemDecoration;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.model.SoundCategory;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.relaxingsounds.viewmodel.CategoriesViewModel;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    public List<SoundCategory> categories = new ArrayList<>();
    private Communication.CategoryListener listener;
    private CategoriesViewModel categoriesViewModel;
    private Context context;
    /**
     * Grows by one each time a holder builds its nested adapter and is never pruned, so the
     * fan-out methods also reach adapters of holders that are off screen.
     */
    private List<CategorySoundsAdapter> adapterList = new ArrayList<>();
    /**
     * One pool for every nested list, so sound item views can move between categories instead of
     * being inflated for each row.
     */
    private RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();

    public CategoriesAdapter(List<SoundCategory> categories,
                             Communication.CategoryListener listener,
                             CategoriesViewModel categoriesViewModel,
                             Context context){

        this.categories = categories;
        this.listener = listener;
        this.categoriesViewModel = categoriesViewModel;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoriesRowLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.categories_row_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final SoundCategory category = categories.get(position);
        // The Unicode left-to-right mark in front keeps the label's base direction left to right
        // even when the text starts with right-to-left characters.
        holder.binding.categoryName.setText("\u200e" + category.getName());
        holder.binding.showAll.setText("\u200e" +  Utils.getStaticString("CATEGORIES_SCREEN_SHOW_ALL"));

        // Runs once per holder. The view type is the category id, so a holder is only rebound to
        // rows of the same category and the adapter built here stays valid. The decoration is
        // added only here so it does not stack on each bind.
        if (holder.adapter == null) {
            // Whether this nested list hosts an ad container is fixed by the position at this
            // first bind.
            holder.adapter = new CategorySoundsAdapter(category, listener, categoriesViewModel, this, context, isAdContainerAdapter(holder));
            CustomDividerItemDecoration itemDecorator = new CustomDividerItemDecoration(Utils.dpToPx(8), 2);
            itemDecorator.setOrientation(CustomDividerItemDecoration.Spacing.HORIZONTAL_LINEAR);
            holder.binding.categorySoundsRViev.addItemDecoration(itemDecorator);
            holder.binding.categorySoundsRViev.setRecycledViewPool(mSharedPool);
            holder.binding.categorySoundsRViev.setHasFixedSize(true);
            holder.binding.categorySoundsRViev.setAdapter(holder.adapter);
            adapterList.add(holder.adapter);
        }

        // Replaced on every bind so the click uses this row's category.
        holder.binding.showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isNetworkAvailable()) {

                    /** Firebase Event: show all sounds from a category. **/
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", category.getId() + "");
                    FirebaseHelper.getInstance().firebaseLogEvent(v.getContext(), "show_all_sound", bundle);

                    listener.onCategoryClicked(category.getId(), category.getName());
                }else {
                    ((MainActivity) v.getContext()).showSnackBar("ALERT_NOT_SUPPORTED");
                }
            }
        });


    }

    public void removeFavoriteButtonIfExist(){
        for (CategorySoundsAdapter adapter:adapterList){
            adapter.removeFavoriteButtonIfExist();
        }
    }

    /**
     * Stops playback in every collected nested adapter.
     */
    public void stopPlayerOnPageNavigation(CategorySoundsAdapter categorySoundsAdapter) {
        for (CategorySoundsAdapter adapter:adapterList){
            adapter.stopPlayerOnPageNavigation();
        }
    }

    /**
     * Releases the player of every nested adapter created by this adapter.
     */
    public void releasePlayers() {
        for (CategorySoundsAdapter adapter:adapterList){
            adapter.releasePlayer();
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return categories.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the category id as view type gives each category its own holder pool.
        return categories.get(position).getId();
    }

    // Every fourth row, starting with the second, hosts an ad container.
    private boolean isAdContainerAdapter(ViewHolder holder) {
        // Position 5 gives (5+1) % 4 == 2, so true; position 4 gives 1, so false.
        return (holder.getAdapterPosition()+1) % 4 == 2;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        CategoriesRowLayoutBinding binding;
        CategorySoundsAdapter adapter;

        ViewHolder(CategoriesRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
