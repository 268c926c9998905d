/*
 * Fills the Information list item from two variables. Each setter stores its value, sets a bit in
 * a shared dirty mask and requests a rebind. executeBindings then takes and clears the mask under
 * the object's lock and updates only the views whose inputs changed: title, author and publish
 * date go to three text views, and the listener goes on the root layout. The constructor maps the
 * inflated views into a six-slot array, hands some of them to the base class, and calls
 * invalidateAll so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qt300061.village.R;
import com.qt300061.village.bean.Information;
import com.qt300061.village.widget.AppTextView;

public class InformationImagesItemBindingImpl extends InformationImagesItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These views are located by ID: image_ly lands in slot 4 and status_tv in slot 5 of the array
    // that mapBindings builds.
    sViewsWithIds.put(R.id.image_ly, 4);
    sViewsWithIds.put(R.id.status_tv, 5);
  }
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppTextView authorView;

  @NonNull
  public final AppTextView publishDateView;

  // bit 0: click listener, bit 1: information, bit 2: invalidate all
  public long mDirtyFlags = -1L;

  public InformationImagesItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

  }
  public InformationImagesItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot indexes must follow the base constructor's parameter order: 4 is the image layout, 1
    // the title, 5 the status view.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (AppTextView) bindings[1]
        , (AppTextView) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // mapBindings has already located these views, so their tags are cleared.
    this.rootLayout.setTag(null);
    this.authorView = (AppTextView) bindings[2];
    this.authorView.setTag(null);
    this.publishDateView = (AppTextView) bindings[3];
    this.publishDateView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit so the first executeBindings pass writes every view, because
    // masks 0x6 and 0x5 both include bit 2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since bit 2 alone already selects every update branch in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (3 == variableId) {
      setInformation((com.qt300061.village.bean.Information) variable);
    }
    else {
      // An unknown id returns false and stores nothing, telling the caller this layout has no such
      // variable.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // binding id of clickListener
    notifyPropertyChanged(1);
    // Schedules executeBindings. Several setter calls made before it runs merge into one pass,
    // because their bits accumulate in the mask.
    super.requestRebind();
  }
  @Override
  public void setInformation(@Nullable Information Information) {
    this.mInformation = Information;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // binding id of information
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given a local field count of 0, so no observable fields are tracked and nothing
    // triggers a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter that runs during this pass leaves its bit for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String informationAuthor = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    com.qt300061.village.bean.Information information = mInformation;
    java.lang.String informationTitle = null;
    java.lang.String informationPublishDate = null;

    if ((dirtyFlags & 0x6L) != 0) {
        // With a null record all three strings stay null, and those nulls are still written to the
        // text views below.
        if (information != null) {
          // read information.title
          informationTitle = information.getTitle();
          // read information.author
          informationAuthor = information.getAuthor();
          // read information.publishDate
          informationPublishDate = information.getPublishDate();
        }
    }
    // Example: after only setInformation the mask is 0x2. Since 0x2 & 0x5 is 0, the listener is
    // not reapplied, while 0x2 & 0x6 is nonzero, so the texts update.
    if ((dirtyFlags & 0x5L) != 0) {
        this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.authorView, informationAuthor);
        TextViewBindingAdapter.setText(this.publishDateView, informationPublishDate);
        TextViewBindingAdapter.setText(this.titleView, informationTitle);
    }
  }
}
