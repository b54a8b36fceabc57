/*
 * Shows a detail screen with a title and a linkified body taken from navigation arguments, under a
 * toolbar whose navigation button goes up the nav stack. onCreateView inflates the binding, reads
 * the arguments and wires the toolbar. onActivityCreated runs after it and copies title and body
 * into the views, so it relies on those fields already being set.
 */
package com.valdatro.lsd.bklibrary.homevalue.learnmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valdatro.lsd.bklibrary.databinding.BklibFragmentLearningCenterDetailBinding;
import com.valdatro.lsd.bklibrary.main.BaseNavFragment;

public final class LearnMoreFragment extends BaseNavFragment {

  private String title;
  private String body;
  private BklibFragmentLearningCenterDetailBinding binding;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView has assigned binding; with no arguments, title and body are still
    // null here.
    binding.bklibTitle.setText(title);
    setLinkifiedText(binding.bklibBody, body);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    binding = BklibFragmentLearningCenterDetailBinding.inflate(getLayoutInflater());

    // Without getArguments() the title and body stay null. fromBundle throws if either key is missing or
    // holds null.
    if (getArguments() != null) {
      // Each fromBundle call parses and checks both keys again, so a bad bundle throws on the
      // first call.
      title = LearnMoreFragmentArgs.fromBundle(getArguments()).getTitle();
      body = LearnMoreFragmentArgs.fromBundle(getArguments()).getBody();
    }

    // The controller is looked up once per view and captured by the listener.
    final NavController controller = NavHostFragment.findNavController(this);
    binding.bklibToolbar.setNavigationOnClickListener(v -> controller.navigateUp());

    return binding.getRoot();
  }
}
