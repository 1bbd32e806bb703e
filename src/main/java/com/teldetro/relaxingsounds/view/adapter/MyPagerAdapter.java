/*
 * Shows PagerFeedItem entries as ViewPager pages. Each page inflates one layout with header text,
 * detail text and two images, and its view is removed when the pager discards the page.
 */
package com.teldetro.relaxingsounds.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.databinding.PagerLayoutBinding;
import com.teldetro.relaxingsounds.model.PagerFeedItem;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter
{
    private List<PagerFeedItem> items;
    public MyPagerAdapter(List<PagerFeedItem> items)
    {
        this.items = items;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // Inflated through the application instance with attach set to false; the root is attached
        // by the addView below.
        PagerLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RelaxingSounds.Companion.getInstance()), R.layout.pager_layout, container, false);
        PagerFeedItem pagerFeedItem = items.get(position);
        binding.headerText.setText(pagerFeedItem.getHeaderText());
        binding.detailText.setText(pagerFeedItem.getDetailText());
        binding.backgroundImage.setImageResource(pagerFeedItem.getBackgroundImage());
        binding.forgroundImage.setImageResource(pagerFeedItem.getRoundedImage());
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed at 3 whatever the list size, so items must hold at least three entries.
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key, so comparing identity matches a
        // page to its view.
        return view == object;
    }
}
