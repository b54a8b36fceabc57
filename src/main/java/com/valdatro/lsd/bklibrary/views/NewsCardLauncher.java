/*
 * Shows an entry card for one news category and routes taps either to a single item or to the
 * whole category. The enabled flag of a NewsCardEnabledModel shows or hides the card, and starts
 * or stops observation of the item ids. Each id list then decides which click handler the card
 * gets. setViewModel must follow setLifecycleOwner. The listener may be set at any time, because
 * it is read at click time.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.dashboard.cards.NewsCardEnabledModel;
import com.valdatro.lsd.bklibrary.main.NewsCardType;

import java.util.List;

public class NewsCardLauncher extends LifecycleFrameLayout {

    private LifecycleOwner lifecycleOwner;
    private ConstraintLayout layoutRoot;
    /**
     * Kept so the ids observer can be removed when the enabled flag changes; it is null while ids
     * are not observed.
     */
    private Observer<List<Integer>> idsObserver;
    NewsCardEnabledModel viewModel;
    NewsCardLauncherListener listener;

    public NewsCardLauncher(Context context, AttributeSet attrs) {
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
        View rootView = inflater.inflate(LayoutIds.bklib_news_card_launcher, this, true);

        layoutRoot = rootView.findViewById(BklibResourceIds.bklib_dashboard_news_layout);
    }

    public void setViewModel(NewsCardEnabledModel viewModel) {
        this.viewModel = viewModel;
        this.viewModel.getEnabledLive().observe(lifecycleOwner, bool -> onVisibilityChanged(viewModel, bool));
    }

    /**
     * Any earlier ids observer is removed first, so repeated true emissions leave only one
     * observer. False hides the card and stops listening, but the last click handler stays on the
     * layout. A null flag changes nothing.
     */
    private void onVisibilityChanged(NewsCardEnabledModel viewModel, Boolean bool) {
        if (bool != null) {
            setVisibleIf(layoutRoot, bool);
            if (idsObserver != null) {
                viewModel.getIds().removeObserver(idsObserver);
                idsObserver = null;
            }
            if (Boolean.TRUE.equals(bool)) {
                idsObserver = list -> bindItemClick(viewModel, list);
                viewModel.getIds().observe(lifecycleOwner, idsObserver);
            }
        }
    }

    /**
     * Exactly one id makes a tap open that item. Any other count, zero included, makes a tap open
     * the whole category and forces the card visible. For ids [7], a tap calls
     * onNewsItemSelected(7, type); for [3, 5], it calls onNewsTypeClicked(type).
     */
    private void bindItemClick(NewsCardEnabledModel viewModel, List<Integer> newsIds) {
        if (newsIds != null) {
            if (newsIds.size() == 1) {
                layoutRoot.setOnClickListener(view -> onSingleItemClick(newsIds, viewModel, view));
            } else {
                setVisibleIf(layoutRoot, true);
                layoutRoot.setOnClickListener(view -> onLauncherClick(viewModel, view));
            }
        }
    }

    private void onLauncherClick(NewsCardEnabledModel viewModel, View view) {
        if (listener != null) {
            listener.onNewsTypeClicked(viewModel.getCardType());
        }
    }

    /**
     * The id list was captured when the handler was set, so the first id of that list is sent.
     */
    private void onSingleItemClick(List<Integer> newsIds, NewsCardEnabledModel viewModel, View view) {
        if (listener != null) {
            listener.onNewsItemSelected(newsIds.get(0), viewModel.getCardType());
        }
    }

    public void setNewsCardLauncherListener(NewsCardLauncherListener listener) {
        this.listener = listener;
    }

    public interface NewsCardLauncherListener {
        void onNewsTypeClicked(NewsCardType cardType);
        void onNewsItemSelected(Integer newsIndex, NewsCardType newsCardType);
    }
}
