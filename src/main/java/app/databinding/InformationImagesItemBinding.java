/*
 * Declares the typed view holder for a list item layout that shows an Information record. It
 * exposes three views from the layout as final fields and two bindable variables: the record and a
 * click listener. A concrete subclass supplies the setters that store these variables and update
 * the views. Callers get an instance through inflate, which inflates the layout and returns that
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;
import com.qt300061.village.bean.Information;
import com.qt300061.village.widget.AppTextView;

public abstract class InformationImagesItemBinding extends ViewDataBinding {
  @Bindable
  public Information mInformation;

  @Bindable
  public View.OnClickListener mClickListener;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final AppTextView statusView;

  @NonNull
  public final AppTextView titleView;

  /**
   * Parameters arrive as image layout, title, status, which is not the field order. titleView and
   * statusView share a type, so a subclass that swaps those arguments still compiles but puts text
   * on the wrong view.
   */
  public InformationImagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imageLayout, AppTextView titleView, AppTextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  public abstract void setInformation(@Nullable Information information);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static InformationImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InformationImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InformationImagesItemBinding>inflateInternal(inflater, R.layout.listitem_information_2, root, attachToRoot, component);
  }
}
