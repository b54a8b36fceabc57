/*
 * Renders one news card whose visibility and headline follow a NewsCardModel and whose button
 * reports which news item was chosen. setNewsCardViewModel wires the LiveData observers and the
 * button. It must follow setLifecycleOwner so that the stored owner is set. Clicks go to the
 * listener from setNewsButtonClickListener with the model's position and card type, or to the
 * listener's fallback when either value is missing.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.dashboard.cards.NewsCardModel;
import com.valdatro.lsd.bklibrary.main.NewsCardType;

public class NewsCard extends LifecycleFrameLayout {

    private NewsCardListener listener;
    NewsCardModel viewModel;

    private LifecycleOwner lifecycleOwner;
    private ConstraintLayout layoutRoot;
    private Button button;
    private TextView headlineView;

    public NewsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onLifecycleOwnerSet(androidx.lifecycle.ViewModelProvider viewModelStoreOwner, LifecycleOwner lifecycleOwner) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, AttributeSet attrs) {
        View rootView = inflater.inflate(LayoutIds.bklib_news_card, this, true);

        layoutRoot = rootView.findViewById(BklibResourceIds.bklib_dashboard_news_layout);

        headlineView = rootView.findViewById(BklibResourceIds.bklib_news_card_headline);
        button = rootView.findViewById(BklibResourceIds.bklib_news_card_button);
    }

    public void setNewsCardViewModel(NewsCardModel viewModel) {
        this.viewModel = viewModel;

        this.viewModel.getVisibleLive().observe(lifecycleOwner, this::setVisibleState);
        this.viewModel.getTitleLive().observe(lifecycleOwner, this::setHeadline);

        button.setOnClickListener(this::onButtonClick);
    }

    /**
     * A null emission is ignored, which keeps the current visibility rather than hiding the card.
     */
    private void setVisibleState(Boolean visible) {
        if (visible != null) {
            setVisibleIf(layoutRoot, visible);
        }
    }

    /**
     * The headline is parsed as HTML. A null headline leaves the previous text in place.
     */
    private void setHeadline(String headline) {
        if (headline != null) {
            headlineView.setText(Html.fromHtml(headline));
        }
    }

    /**
     * Position and type are read from the model at click time, not when the card was bound.
     * Without a listener the click is dropped. A null position or type calls onFallback instead of
     * onNewsClicked.
     */
    private void onButtonClick(View view) {
        if (listener != null) {
            final Integer position = viewModel.getPosition();
            final NewsCardType newsCardType = viewModel.getType();
            if (position == null || newsCardType == null) {
                listener.onFallback();
                return;
            }

            listener.onNewsClicked(position, newsCardType);
        }
    }

    public void setNewsButtonClickListener(NewsCardListener listener) {
        this.listener = listener;
    }

    /**
     * The host implements this to open a news item by index and type, or to handle a card that
     * lacks them.
     */
    public interface NewsCardListener {
        void onNewsClicked(Integer newsIndex, NewsCardType newsCardType);
        void onFallback();
    }
}
