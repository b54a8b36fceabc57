/*
 * Shows a horizontal list of nearby schools under a plural-aware count heading, plus a button that
 * opens the full schools screen. inflateLayout creates the views and a SchoolsAdapter with the
 * plain card background, onLifecycleOwnerSet fetches SchoolsViewModel, and bindLifecycleOwner
 * observes its schools, schoolCount and schoolIndex and wires the button. bindLifecycleOwner
 * therefore relies on both earlier steps having run.
 */
package com.valdatro.lsd.bklibrary.market.schools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.BklibStrings;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.market.MarketFragmentDirections;
import com.valdatro.lsd.bklibrary.model.closed.property.schools.School;
import com.valdatro.lsd.bklibrary.views.LifecycleConstraintLayout;

import java.util.List;

public class SchoolsView extends LifecycleConstraintLayout
{
    private RecyclerView recyclerView;
    private TextView countText;
    private Button marketSchoolsButton;
    private SchoolsAdapter adapter;
    private SchoolsViewModel viewModel;

    public SchoolsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void onButtonClick(View view)
    {
        openSchoolsMarket();
    }

    private void openSchoolsMarket()
    {
        Navigation.findNavController(this).navigate(MarketFragmentDirections.toSchoolsFragment());
    }

    private void scrollToPosition(Integer pos)
    {
        // A null index means no selection and -1 means the school is not in the current list; both
        // leave the scroll position unchanged.
        if (pos != null && pos >= 0)
        {
            recyclerView.smoothScrollToPosition(pos);
        }
    }

    private void updateCount(Integer count)
    {
        // count is passed twice: once to pick the plural form and once as the format argument.
        // schoolCount maps a missing list to 0, so the unboxing never meets null; a count of 1
        // takes the singular form, while 0 or 5 take whatever form the locale's plural rules
        // choose.
        String text = getResources().getQuantityString(BklibStrings.bklib_market_schools_subheading, count, count);
        countText.setText(text);
    }

    private void updateSchools(List<School> schools)
    {
        // A null list leaves the previously shown schools in place instead of clearing them.
        if (schools != null)
        {
            adapter.setSchools(schools);
        }
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        viewModel.schoolIndex.observe(lifecycleOwner, this::scrollToPosition);
        viewModel.schoolCount.observe(lifecycleOwner, this::updateCount);
        viewModel.schools.observe(lifecycleOwner, this::updateSchools);

        marketSchoolsButton.setOnClickListener(this::onButtonClick);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs)
    {
        View view = inflater.inflate(LayoutIds.bklib_layout_schools, this, true);

        recyclerView = view.findViewById(BklibResourceIds.bklib_recycler_view);
        countText = view.findViewById(BklibResourceIds.bklib_count);
        marketSchoolsButton = view.findViewById(BklibResourceIds.bklib_market_schools_button);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new SchoolsAdapter(getContext(), false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider viewModelStoreOwner, LifecycleOwner lifecycleOwner)
    {
        viewModel = viewModelStoreOwner.get(SchoolsViewModel.class);
    }
}
