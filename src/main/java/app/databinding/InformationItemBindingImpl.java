/*
 * Implements the information row binding, keeping one dirty bit per variable and applying only
 * what changed. The constructor locates all six views, then calls invalidateAll so the first pass
 * writes everything. setClickListener and setInformation store their value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the bits, copies
 * author, publish date and title from the Information bean into three text views, and attaches the
 * listener to the root layout. After its initial value, every access to mDirtyFlags in this class
 * is made while holding the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qt300061.village.R;

public class InformationItemBindingImpl extends InformationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are looked up by resource id. The value is their slot in
     * the bindings array, after slots 0 to 3, which hold the root and the three bound texts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_tv, 4);
        sViewsWithIds.put(R.id.image_iv, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.qt300061.village.widget.AppTextView authorText;
    @NonNull
    public final com.qt300061.village.widget.AppTextView publishDateText;

    public InformationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three bound texts and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers come from mapBindings: 5 is the image, 1 the title and 4 the status text,
     * passed in the parent constructor's parameter order.
     */
    public InformationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.qt300061.village.widget.AppTextView) bindings[1]
            , (com.qt300061.village.widget.AppTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapBindings found this bound view.
        this.rootLayout.setTag(null);
        this.authorText = (com.qt300061.village.widget.AppTextView) bindings[2];
        this.authorText.setTag(null);
        this.publishDateText = (com.qt300061.village.widget.AppTextView) bindings[3];
        this.publishDateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks in executeBindings (0x4 & 0x5 and 0x4 & 0x6 are
                // non-zero), so the next pass rewrites the listener and all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. A value of the wrong type for id 1
        // or 3 fails at the cast.
        boolean variableSet = true;
        // 1: the clickListener variable, 3: the information variable
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setInformation((com.qt300061.village.bean.Information) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Only the listener branch reruns: 0x1 & 0x5 is non-zero, but 0x1 & 0x6 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setInformation(@Nullable com.qt300061.village.bean.Information Information) {
        this.information = Information;
        synchronized(this) {
            // 0x2 & 0x6 is non-zero while 0x2 & 0x5 is zero, so only the texts are rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed for field changes, so there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit, which the next pass applies instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.qt300061.village.bean.Information information = this.information;
        java.lang.String informationAuthor = null;
        java.lang.String informationPublishDate = null;
        java.lang.String informationTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null Information all three strings stay null, and null is written to
                // every text view.
                if (information != null) {
                    // read information.author
                    informationAuthor = information.getAuthor();
                    // read information.publishDate
                    informationPublishDate = information.getPublishDate();
                    // read information.title
                    informationTitle = information.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, informationAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishDateText, informationPublishDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, informationTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): information
        flag 2 (0x4L): null
    flag mapping end*/
}
