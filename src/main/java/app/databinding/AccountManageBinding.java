/*
 * Declares the view binding for the account management layout. It exposes the phone row and its
 * text view as fields and holds the bound user and click listener, which a concrete subclass
 * pushes into those views. Callers inflate it through the static methods and then supply the
 * variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;
import com.qt300061.village.bean.User;

public abstract class AccountManageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @Bindable
  public User mUser;

  @Bindable
  public View.OnClickListener mClickListener;

  public AccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout phoneLayout, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
  }

  /**
   * Implemented by the concrete binding, which stores the user, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setUser(@Nullable User user);

  /**
   * Uses the default binding component, if one was set through DataBindingUtil.
   */
  @NonNull
  public static AccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<AccountManageBinding>inflateInternal(inflater, R.layout.activity_account_manage, null, false, component);
  }
}
