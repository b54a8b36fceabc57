/*
 * Market card view that binds a MarketValueCardViewModel's LiveData to a price chart, area price
 * texts and a trends section. inflateLayout finds the views and reads the simple attribute.
 * onLifecycleOwnerSet fetches the view model, and bindLifecycleOwner needs both. sectionExpanded
 * switches between a compact form, with heading, view button and tap-to-navigate, and an expanded
 * form that shows the trends layout. Trend wording and icon follow the sign of trendPercent, while
 * hasTrend shows or hides that row. Several texts also get accessibility descriptions built by
 * appending label strings.
 */
package com.valdatro.lsd.bklibrary.dashboard.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valdatro.lsd.bklibrary.R;
import com.valdatro.lsd.bklibrary.charts.pricevalue.PriceDataSet;
import com.valdatro.lsd.bklibrary.charts.pricevalue.PriceValueChart;
import com.valdatro.lsd.bklibrary.home.HomeNavDirections;
import com.valdatro.lsd.bklibrary.util.GeneralUtils;
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils;
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout;

public class MarketCardView extends LifecycleFrameLayout {

    private MarketValueCardViewModel viewModel;
    /**
     * Read from the MarketCardView_simple attribute, and false when the attribute is absent. It is
     * passed to the view model before sectionExpanded is observed.
     */
    private boolean simple;

    private TextView heading;
    private TextView subheading;
    private TextView medianPrice;
    private TextView estimatedHomeLabel;
    private ConstraintLayout priceChartLayout;
    private PriceValueChart priceChart;
    private TextView barLegend;
    private Button viewButton;
    private ConstraintLayout trendsLayout;
    private TextView compareText;
    private TextView homeValuesTitle;
    private TextView homeValuesValue;
    private ImageView trendIcon;
    private TextView homeValuesMonthValue;
    private TextView medianValue;
    private TextView recentSalesValue;
    private TextView medianPsfValue;

    public MarketCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setMedianPriceText(String text) {
        medianPrice.setText(text);
    }

    private void setPriceChartData(PriceDataSet priceData) {
        // Null data sets are skipped, leaving the previous chart in place.
        if (priceData != null) {
            priceChart.setDataSet(priceData);

            // The accessibility value is the price of the last item, so the item list must be
            // non-empty for get to succeed.
            String estimatedHomeValue = LoanFormatUtils.formatCurrencyRounded(
                    priceData.getItems().get(priceData.getItems().size() - 1).getPrice()
            );

            estimatedHomeLabel.setContentDescription(
                    getResources().getString(
                            R.string.market_chars_estimated_home_value_cd, estimatedHomeValue
                    )
            );
        }
    }

    private void setCompareText(String text) {
        compareText.setText(text);
    }

    private void setHomeValuesValue(String text) {
        homeValuesValue.setText(text);
    }

    private void setHomeValuesMonth(String text) {
        homeValuesMonthValue.setText(text);
    }

    private void navigateToMarket() {
        // Finds the NavController from this view's place in the hierarchy. Both tap handlers go to
        // the same market destination.
        NavController navCtrl = Navigation.findNavController(MarketCardView.this);
        navCtrl.navigate(HomeNavDirections.toMarket());
    }

    private void onCardClick(View v) {
        navigateToMarket();
    }

    private void onViewButtonClick(View v) {
        navigateToMarket();
    }

    private void setMedianValue(String text) {
        medianValue.setText(text);
        // The description is the value followed directly by the label string, with no separator.
        // The two setters below build theirs the same way.
        medianValue.setContentDescription(text + getResources().getString(R.string.bklib_market_home_value_median));
    }

    private void setRecentSalesText(String text) {
        recentSalesValue.setText(text);
        recentSalesValue.setContentDescription(text + getResources().getString(R.string.bklib_market_home_value_sales));
    }

    private void setMedianPsfText(String text) {
        medianPsfValue.setText(text);
        medianPsfValue.setContentDescription(text + getResources().getString(R.string.bklib_market_home_value_median_price));
    }

    private void setHomeValuesVisible(Boolean show) {
        // Title and value are toggled together, so the trend row never shows one without the
        // other.
        setVisibleIf(homeValuesTitle, show);
        setVisibleIf(homeValuesValue, show);
    }

    private void setTrendIndicator(Double number) {
        // Null leaves the title and icon unchanged.
        if (number != null) {
            // Only strictly positive values count as rising. For example, 1.5 shows the up text
            // and increase icon, while 0.0 or -2.0 take the down branch.
            if (number > 0) {
                homeValuesTitle.setText(R.string.bklib_market_home_value_trend_up);
                trendIcon.setContentDescription(getResources().getString(R.string.bklib_market_home_value_trend_up_cd));
                trendIcon.setImageResource(R.drawable.bklib_ico_increase);
            } else {
                homeValuesTitle.setText(R.string.bklib_market_home_value_trend_down);
                trendIcon.setContentDescription(getResources().getString(R.string.bklib_market_home_value_trend_down_cd));
                trendIcon.setImageResource(R.drawable.bklib_ico_decrease);
            }
        }
    }

    private void updateTrendsVisibility(Boolean sectionExpanded) {
        // Null leaves all visibilities unchanged.
        if (sectionExpanded != null) {
            // Expanded hides the heading and view button and shows the trends layout.
            if (sectionExpanded) {
                heading.setVisibility(GONE);
                viewButton.setVisibility(GONE);

                trendsLayout.setVisibility(VISIBLE);
            } else {
                heading.setVisibility(VISIBLE);
                viewButton.setVisibility(VISIBLE);

                trendsLayout.setVisibility(GONE);
                // Tap listeners are attached only in the collapsed branch, so a card that only
                // ever receives true never navigates on tap.
                setOnClickListener(this::onCardClick);
                viewButton.setOnClickListener(this::onViewButtonClick);
            }
        }
    }

    private void setPriceChartVisible(Boolean visible) {
        // Null counts as hidden. GONE also frees the chart's space in the layout.
        priceChartLayout.setVisibility(visible != null && visible ? VISIBLE : GONE);
    }

    private void setAveragePriceText(String homeType) {
        // Null skips both labels. The title-cased value fills the format argument of both the
        // subheading and the legend strings.
        if (homeType != null) {
            String spaceName = GeneralUtils.toTitleCase(homeType);
            subheading.setText(getContext().getString(R.string.bklib_market_chars_average_sales_price, spaceName));
            barLegend.setText(getContext().getString(R.string.bklib_market_chars_average_home_values, spaceName));
        }
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner owner) {
        // Called before sectionExpanded is observed, so the attribute reaches the view model
        // first.
        viewModel.setSectionExpanded(simple);
        viewModel.sectionExpanded.observe(owner, this::updateTrendsVisibility);

        viewModel.comparablesVisible.observe(owner, this::setPriceChartVisible);
        viewModel.cityName.observe(owner, this::setAveragePriceText);
        viewModel.areaAverageText.observe(owner, this::setMedianPriceText);
        viewModel.homeValueChart.observe(owner, this::setPriceChartData);

        viewModel.comparisonText.observe(owner, this::setCompareText);
        viewModel.trendPercentText.observe(owner, this::setHomeValuesValue);
        viewModel.trendText.observe(owner, this::setHomeValuesMonth);

        viewModel.medianHomeValueText.observe(owner, this::setMedianValue);
        viewModel.areaSalesCountText.observe(owner, this::setRecentSalesText);
        viewModel.pricePerSqftText.observe(owner, this::setMedianPsfText);

        // hasTrend controls the trend row's visibility, while trendPercent picks its wording and
        // icon. The two arrive independently.
        viewModel.hasTrend.observe(owner, this::setHomeValuesVisible);
        viewModel.trendPercent.observe(owner, this::setTrendIndicator);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View view = inflater.inflate(R.layout.bklib_cardview_market, this, true);

        heading = view.findViewById(R.id.bklib_heading);
        subheading = view.findViewById(R.id.bklib_subheading);
        medianPrice = view.findViewById(R.id.bklib_median_price);
        estimatedHomeLabel = view.findViewById(R.id.estimated_home_label);
        priceChartLayout = view.findViewById(R.id.bklib_price_value_chart_layout);
        priceChart = view.findViewById(R.id.bklib_price_value_chart);
        barLegend = view.findViewById(R.id.bklib_bar_legend);
        viewButton = view.findViewById(R.id.vklib_view_market_button);
        trendsLayout = view.findViewById(R.id.bklib_market_trends);
        compareText = view.findViewById(R.id.bklib_compare);
        homeValuesTitle = view.findViewById(R.id.bklib_home_values_title);
        homeValuesValue = view.findViewById(R.id.bklib_home_values_value);
        trendIcon = view.findViewById(R.id.bklib_home_trend_icon);
        homeValuesMonthValue = view.findViewById(R.id.bklib_home_values_month_value);
        medianValue = view.findViewById(R.id.bklib_median_value);
        recentSalesValue = view.findViewById(R.id.bklib_recent_sales_value);
        medianPsfValue = view.findViewById(R.id.bklib_median_psf_value);

        TypedArray array = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.MarketCardView, 0, 0);

        try {
            // The TypedArray is recycled in finally, so it is released even if reading throws.
            // Unlike HomeCardView, no background depends on simple here.
            simple = array.getBoolean(R.styleable.MarketCardView_simple, false);
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onLifecycleOwnerSet(ViewModelProvider store, LifecycleOwner owner) {
        viewModel = store.get(MarketValueCardViewModel.class);
    }

    /**
     * Exposes placeholderVisible. Valid only after onLifecycleOwnerSet has set viewModel.
     */
    public LiveData<Boolean> getHasData() {
        return viewModel.placeholderVisible;
    }
}
