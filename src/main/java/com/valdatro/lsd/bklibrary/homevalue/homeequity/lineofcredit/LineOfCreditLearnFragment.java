/*
 * Shows a title and a body, each parsed from HTML, taken from the navigation arguments, plus a
 * toolbar icon that navigates back up the stack. requireArguments throws IllegalStateException
 * when no arguments were set, and fromBundle throws if either argument is missing or null.
 */
package com.valdatro.lsd.bklibrary.homevalue.homeequity.lineofcredit;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdatro.lsd.bklibrary.databinding.BklibFragmentLearningCenterDetailBinding;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public final class LineOfCreditLearnFragment extends BaseNavFragment {

    private BklibFragmentLearningCenterDetailBinding binding;

    private void onNavigationClick(View v)
    {
        navController.navigateUp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = BklibFragmentLearningCenterDetailBinding.inflate(getLayoutInflater());

        LineOfCreditLearnFragmentArgs args = LineOfCreditLearnFragmentArgs.fromBundle(requireArguments());

        binding.bklibTitle.setText(Html.fromHtml(args.getTitle()));
        binding.bklibBody.setText(Html.fromHtml(args.getSection()));

        binding.bklibToolbar.setNavigationOnClickListener(this::onNavigationClick);

        return binding.getRoot();
    }
}
