/*
 * Declares the binding for one information list row. It exposes the image, title and status views
 * as fields and holds two bindable variables: a click listener and an Information bean. The
 * constructor fills the view fields once, from views that an implementing class extracts. The
 * setters are abstract, so storing a variable and refreshing the row happen in that class. Callers
 * get an instance through inflate, which inflates listitem_information_1.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

public abstract class InformationItemBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;
    @NonNull
    public final com.qt300061.village.widget.AppTextView titleText;
    @NonNull
    public final com.qt300061.village.widget.AppTextView statusText;
    @Bindable
    public android.view.View.OnClickListener clickListener;
    @Bindable
    public com.qt300061.village.bean.Information information;

    /**
     * The argument order decides which view lands in which field, so it must match the order in
     * which the implementing class passes its bindings slots.
     */
    public InformationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView image
        , com.qt300061.village.widget.AppTextView titleText
        , com.qt300061.village.widget.AppTextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.statusText = statusText;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setInformation(@Nullable com.qt300061.village.bean.Information information);

    @NonNull
    public static InformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so callers need not pass one to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<InformationItemBinding>inflateInternal(inflater, R.layout.listitem_information_1, root, attachToRoot, bindingComponent);
    }
}
