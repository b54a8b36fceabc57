/*
 * Home value card view that inflates its layout, reads the simple attribute, then binds a
 * HomeValueCardViewModel's LiveData to texts, groups, chart and legend. The three overrides depend
 * on each other. Binding reads simple, which is set during inflation, and the view model, which is
 * fetched in onLifecycleOwnerSet, so both must run before bindLifecycleOwner. In simple mode the
 * card has no border, shows the chart layout and lets sectionVisible drive the container.
 * Otherwise the whole card is clickable and opens the home landing screen.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.charts.homevalue.HomeValueChart;
import com.valdatro.lsd.bklibrary.charts.homevalue.HomeValueDataSet;
import com.valdatro.lsd.bklibrary.charts.homevalue.HomeValueEntry;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

public class HomeCardView extends LifecycleFrameLayout {

    private HomeValueCardViewModel viewModel;

    /**
     * Read from the HomeCardView_simple attribute in inflateLayout, and false when the attribute
     * is absent.
     */
    private boolean simple;

    private ConstraintLayout container;
    private TextView title;
    private TextView homeValue;
    private TextView lowValue;
    private TextView highValue;
    private TextView equity;
    private TextView dykText;
    private Button viewButton;
    private Group equityGroup;
    private HomeValueChart chart;
    private ConstraintLayout chartLayout;
    private TextView legend;
    private Group homeValueGroup;
    private Group avmGroup;
    private View chevron;

    public HomeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setEquityText(String text) {
        equity.setText(text);
    }

    private void setChartData(HomeValueDataSet dataSet) {
        chart.setDataSet(dataSet);
        // The chart layout is shown only in simple mode, whatever the data set holds.
        setVisibleIf(chartLayout, simple);
    }

    private void onCardClick(View v) {
        navigateToHome();
    }

    private void navigateToHome() {
        // Finds the NavController from this view's place in the hierarchy. Navigation throws
        // IllegalStateException if the view is not inside a navigation host.
        NavController navCtrl = Navigation.findNavController(HomeCardView.this);
        navCtrl.navigate(HomeNavDirections.toHomeLanding());
    }

    private void updateContainerVisibility(Boolean homeEnabled) {
        // A null value, such as before the view model has emitted, counts as disabled.
        boolean enabled = homeEnabled != null && homeEnabled;

        // The container is only ever made visible here, never hidden. When enabled, its visibility
        // is left to setContainerVisible.
        if (!enabled) {
            setVisibleIf(container, !enabled);
        }

        // Disabled shows the title and view button. Enabled shows dykText and the chevron instead.
        setVisibleIf(title, !enabled);
        setVisibleIf(viewButton, !enabled);
        setVisibleIf(dykText, enabled);
        setVisibleIf(chevron, enabled);
    }

    private void setHomeValueText(String text) {
        homeValue.setText(text);
    }

    private void onViewButtonClick(View v) {
        navigateToHome();
    }

    private void setChartLegend(HomeValueEntry homeValueEntry) {
        String legendValue;
        // A null date selects the "today" legend string. Otherwise the date is parsed, formatted
        // with toDefaultString and passed as the format argument of the dated legend string.
        if (homeValueEntry.getDate() == null) {
            legendValue = getResources().getString(R.string.bklib_home_home_card_chart_legend_2_today);
        } else {
            String day = BklibDate.parse2(homeValueEntry.getDate()).toDefaultString();
            legendValue = getResources().getString(R.string.bklib_home_home_card_chart_legend_2, day);
        }

        legend.setText(legendValue);
    }

    private void setContainerVisible(Boolean visible) {
        // Only simple cards let sectionVisible show or hide the container. Bordered cards ignore
        // it.
        if (simple) {
            setVisibleIf(container, visible);
        }
    }

    private void setLowValueText(String text) {
        lowValue.setText(text);
        // The accessibility description is the range label string followed directly by the value,
        // with no separator added here.
        lowValue.setContentDescription(getResources()
                .getString(R.string.bklib_home_home_card_home_value_range) + text);
    }

    private void setHighValueText(String text) {
        highValue.setText(text);
        highValue.setContentDescription(getResources()
                .getString(R.string.bklib_home_home_card_home_value_range_to) + text);
    }

    private void setEquityGroupVisible(Boolean show) {
        // Null leaves the equity group as it is. The two group setters below pass their value
        // straight through.
        if (show != null) {
            setVisibleIf(equityGroup, show);
        }
    }

    private void setHomeValueGroupVisible(Boolean show) {
        setVisibleIf(homeValueGroup, show);
    }

    private void setAvmGroupVisible(Boolean show) {
        setVisibleIf(avmGroup, show);
    }

    @Override
    public void bindLifecycleOwner(LifecycleOwner owner) {
        // Passes the simple flag to the view model before any observer is attached.
        viewModel.setFeatureEnabled(simple);
        viewModel.featureEnabled2.observe(owner, this::updateContainerVisibility);

        viewModel.estimatedValueText.observe(owner, this::setHomeValueText);
        viewModel.lowValueText.observe(owner, this::setLowValueText);
        viewModel.highValueText.observe(owner, this::setHighValueText);
        // Equity group visibility follows chartVisible.
        viewModel.chartVisible.observe(owner, this::setEquityGroupVisible);

        viewModel.trendVisible.observe(owner, this::setHomeValueGroupVisible);
        viewModel.homeValueEnabled.observe(owner, this::setAvmGroupVisible);
        viewModel.equityText.observe(owner, this::setEquityText);
        viewModel.homeValueChart.observe(owner, this::setChartData);

        // Only non-simple cards react to taps on the whole card. The view button navigates in both
        // modes.
        if (!simple) {
            setOnClickListener(this::onCardClick);
        }
        viewButton.setOnClickListener(this::onViewButtonClick);

        viewModel.homeValueHistory.observe(owner, this::setChartLegend);
        viewModel.sectionVisible.observe(owner, this::setContainerVisible);
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View view = inflater.inflate(R.layout.bklib_cardview_home, this, true);

        container = view.findViewById(R.id.bklib_container);
        title = view.findViewById(R.id.bklib_title);
        homeValue = view.findViewById(R.id.bklib_home_value);
        lowValue = view.findViewById(R.id.bklib_avm_chart_low_value);
        highValue = view.findViewById(R.id.bklib_avm_chart_high_value);
        equity = view.findViewById(R.id.bklib_current_equity);
        dykText = view.findViewById(R.id.bklib_homevalue_home_dyk);
        viewButton = view.findViewById(R.id.bklib_view_home_button);
        equityGroup = view.findViewById(R.id.bklib_current_equity_group);
        chart = view.findViewById(R.id.bklib_homevalue_chart);
        chartLayout = view.findViewById(R.id.bklib_chart_layout);
        legend = view.findViewById(R.id.bklib_bar_legend_2);
        homeValueGroup = view.findViewById(R.id.bklib_home_value_group);
        avmGroup = view.findViewById(R.id.bklib_avm_group);
        chevron = view.findViewById(R.id.bklib_chevron);

        TypedArray array = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.HomeCardView, 0, 0);

        try {
            // The TypedArray is recycled in finally, so it is released even if reading throws.
            simple = array.getBoolean(R.styleable.HomeCardView_simple, false);
        } finally {
            array.recycle();
        }

        // Resource 0 clears the background, so simple cards draw no rounded border.
        container.setBackgroundResource(simple ? 0 : R.drawable.bklib_border_rounded);
    }

    @Override
    public void onLifecycleOwnerSet(ViewModelProvider store, LifecycleOwner owner) {
        // Store-scoped, so views using the same ViewModelProvider share one
        // HomeValueCardViewModel.
        viewModel = store.get(HomeValueCardViewModel.class);
    }

    /**
     * Exposes equityLoading. Valid only after onLifecycleOwnerSet, since viewModel is null before
     * it.
     */
    public LiveData<Boolean> getCardVisible() {
        return viewModel.equityLoading;
    }
}
