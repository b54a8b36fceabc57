/*
 * Shows a savings chart fed by SaveCardViewModel and a button that navigates to the save-money
 * screen. bindLifecycleOwner uses both the view model obtained in onLifecycleOwnerSet and the
 * button found in inflateLayout, so it must run after both of them.
 */
package com.valdatro.lsd.bklibrary.homevalue.save.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.charts.dashboardcurtailment.DashboardCurtailmentChart;
import com.valdatro.lsd.bklibrary.chart.data.TickAxis;
import com.valdatro.lsd.bklibrary.homevalue.HomeValueFragmentDirections;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

/**
 * Card with the savings chart and a button that opens the save screen.
 */
public class SaveCardView extends LifecycleFrameLayout {
  private DashboardCurtailmentChart chart;
  private Button saveButton;
  private SaveCardViewModel viewModel;

  public SaveCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
    // Inflating with attachToRoot true makes the layout a child of this card and returns the card
    // itself, so the ids are looked up under it.
    View root = inflater.inflate(LayoutIds.bklib_layout_homevalue_savings, this, true);
    chart = root.findViewById(BklibResourceIds.bklib_savings_chart);
    saveButton = root.findViewById(BklibResourceIds.bklib_save_button);
  }

  @Override
  protected void onLifecycleOwnerSet(ViewModelProvider viewModelProvider, LifecycleOwner lifecycleOwner) {
    viewModel = viewModelProvider.get(SaveCardViewModel.class);
  }

  @Override
  protected void bindLifecycleOwner(LifecycleOwner owner) {
    viewModel.cardData.observe(owner, this::updateChart);
    saveButton.setOnClickListener(this::onSaveClicked);
  }

  private void updateChart(TickAxis dataSet) {
    // If the axis minimum is below zero, for example -500, the chart is hidden and keeps whatever
    // data it showed before, since setDataSet is skipped.
    if (dataSet.getMinValue() < 0) {
      setVisibleIf(chart, false);
      return;
    }

    setVisibleIf(chart, true);
    chart.setDataSet(dataSet);
    chart.setSelectedIndex(3);
  }

  private void onSaveClicked(View v) {
    navigateToSave();
  }

  private void navigateToSave() {
    // findNavController looks up the controller from this view's hierarchy, so the card must sit
    // inside a navigation host; the save action gets a null argument.
    Navigation.findNavController(this).navigate(
        HomeValueFragmentDirections.actionToSaveMoney(null)
    );
  }
}
