/*
 * Base RecyclerView holder built either from a data binding or from a bare view; exactly one of
 * binding and adView is set.
 */
package com.teldetro.relaxingsounds.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

class BaseViewHolder extends RecyclerView.ViewHolder {

    ViewDataBinding binding;
    private View adView;

    BaseViewHolder(ViewDataBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }

    BaseViewHolder(View adView) {
        super(adView);
        this.adView = adView;
    }

    Context getContext() {
        // Uses whichever source the constructor set.
        return binding != null ? binding.getRoot().getContext() : adView.getContext();
    }
}
