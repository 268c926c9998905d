/*
 * Abstract binding for the network_state_item layout that exposes its error text, progress bar and
 * retry button as final fields, set once by the subclass constructor. The bind methods wrap an
 * already inflated view, fall back to the default component when none is given, and cast the
 * result of the base bind call.
 */
package app.databinding.state;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

public abstract class NetworkStateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  public NetworkStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, ProgressBar progressBar, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  public static NetworkStateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkStateItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the registered mapper returns a NetworkStateItemBinding for
    // network_state_item.
    return (NetworkStateItemBinding)bind(component, view, R.layout.network_state_item);
  }
}
