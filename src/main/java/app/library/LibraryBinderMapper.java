/*
 * Data-binding mapper for a single layout, the network-state row: it maps that layout's id and
 * root tag to each other and builds its binding, returning null or 0 for anything else.
 */
package app.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

import app.databinding.state.NetworkStateItemBindingImpl;

/**
 * Binder mapper for the paged lists' load-state row (network_state_item).
 */
public class LibraryBinderMapper extends DataBinderMapper {
  private static final String TAG_NETWORK_STATE_ITEM = "layout/network_state_item_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id yields null.
    if (layoutId != R.layout.network_state_item) {
      return null;
    }
    // A matching id with a different root tag throws rather than binding the wrong view.
    if (!TAG_NETWORK_STATE_ITEM.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for network_state_item is invalid. Received: " + view.getTag());
    }
    return new NetworkStateItemBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG_NETWORK_STATE_ITEM.equals(tag) ? R.layout.network_state_item : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is named, as "_all"; others are null.
    return localId == 0 ? "_all" : null;
  }
}
