/*
 * Holds final references to the environment picker's five build text views and its RecyclerView,
 * assigned once from the subclass's slots 1 to 6. AboutFragmentBindingImpl is the subclass that
 * supplies them after mapping the inflated layout.
 */
package com.ralravia.lsd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.servicemac.servicing.movement.R;

/**
 * Typed access to the build labels and the environment list of R.layout.fragment_environment_picker.
 */
public abstract class EnvironmentPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView buildValue;

  @NonNull
  public final TextView commitLabel;

  @NonNull
  public final TextView uuidLabel;

  @NonNull
  public final RecyclerView recycler;

  protected EnvironmentPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameLabel,
      TextView versionLabel,
      TextView buildValue,
      TextView commitLabel,
      TextView uuidLabel,
      RecyclerView recycler) {
    // The base class receives the component, the root and the observed-field count first, and the
    // views are then stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLabel = nameLabel;
    this.versionLabel = versionLabel;
    this.buildValue = buildValue;
    this.commitLabel = commitLabel;
    this.uuidLabel = uuidLabel;
    this.recycler = recycler;
  }
}
