/*
 * Supplies a list of languages to an Android list widget, with each row showing one language's
 * name. getView inflates a fresh row through data binding on every call without reusing
 * convertView. The binding field holds only the most recently built row. getItem returns null and
 * getItemId returns 0 for every position.
 */
package com.teldetro.relaxingsounds.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.databinding.LanguageRowLayoutBinding;
import com.teldetro.relaxingsounds.model.Language;

import java.util.List;

public class LanguageAdapter extends BaseAdapter {

    private List<Language> languageList;

    private LanguageRowLayoutBinding binding;


    public LanguageAdapter(List<Language> languages) {
         this.languageList = languages;
    }

    @Override
    public int getCount() {
        // Row count follows the list size given to the constructor.
        return languageList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        binding = DataBindingUtil.inflate(inflater, R.layout.language_row_layout, parent, false);

        binding.language.setText(languageList.get(position).getName());

        return binding.getRoot();
    }
}
