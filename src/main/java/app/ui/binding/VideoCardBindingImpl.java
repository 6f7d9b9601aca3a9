/*
 * Concrete data binding for a video card, binding five variables to an image, two text views and
 * one tag's visibility. Each setter stores its value, sets its own dirty bit, notifies observers
 * and requests a rebind. executeBindings then takes and clears the flags under a lock and
 * recomputes only the outputs whose input bits are set. Bit 0x20, set by invalidateAll, is part of
 * every mask and forces a full rebind. Bits 0x40 to 0x800 record which branch of each condition
 * was taken.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yixia.know.R;

import app.share.links.ImageLoader;
import app.share.links.RequestUtils;

public class VideoCardBindingImpl extends CardDebrisAskImgCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the CardView is found by id, at slot 5; slots 0 to 4 are the root and the views
        // mapBindings picks up from binding tags.
        sViewsWithIds.put(R.id.layout_video, 5);
    }

    public VideoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here must match the superclass constructor's parameter order; a
        // mismatched index casts the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used, for each bound view, now that they are
        // held in fields.
        this.bodyLayout.setTag(null);
        this.simpleImage.setTag(null);
        this.detailText.setTag(null);
        this.playCountText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is not tied to any variable, but every mask in executeBindings includes it,
                // so all five outputs are recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bindings remain until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id, and each cast assumes the matching type: a non-String for a
        // string id, or a non-Boolean for id 9, throws ClassCastException. An id not listed
        // returns false.
        boolean variableSet = true;
        if (8 == variableId) {
            setTitle((String) variable);
        }
        else if (4 == variableId) {
            setSubtitle((String) variable);
        }
        else if (17 == variableId) {
            setDetail((String) variable);
        }
        else if (18 == variableId) {
            setPlayCount((String) variable);
        }
        else if (9 == variableId) {
            setFollowed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String ImageUrl) {
        this.title = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Desc) {
        this.subtitle = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable String PlayNum) {
        this.detail = PlayNum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setPlayCount(@Nullable String PlayTime) {
        this.playCount = PlayTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setFollowed(@Nullable Boolean IsHaveZm) {
        this.followed = IsHaveZm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter called during this
            // pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String detail = this.detail;
        java.lang.String playCount = this.playCount;
        java.lang.Boolean followed = this.followed;
        int tagTextVISIBLEViewGONE = 0;
        boolean subtitleIsEmptyOrNullString = false;
        java.lang.String detailJavaLangStringDetailString = null;
        boolean detailEquals0 = false;
        java.lang.String tagJavaLangStringTagTvPlayCount = null;
        java.lang.String titleTextDetailEquals0PlayCount = null;
        boolean followedSafeUnbox = false;
        int subtitleTextVISIBLEViewGONE = 0;

        // 0x22 is the subtitle bit or the full-invalidate bit.
        if ((dirtyFlags & 0x22L) != 0) {

                // read RequestUtils.isEmptyOrNullString(subtitle)
                subtitleIsEmptyOrNullString = RequestUtils.isEmptyOrNullString(subtitle);
            // The branch bit records whether subtitle was empty (0x80) or not (0x40); no later
            // check here reads these bits.
            if((dirtyFlags & 0x22L) != 0) {
                if(subtitleIsEmptyOrNullString) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read RequestUtils.isEmptyOrNullString(subtitle) ? View.GONE : View.VISIBLE
                subtitleTextVISIBLEViewGONE = ((subtitleIsEmptyOrNullString) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x2c covers detail, playCount and a full invalidate, because the shown text depends
        // on both values.
        if ((dirtyFlags & 0x2cL) != 0) {

                // A null detail leaves detailEquals0 false, so it takes the concatenation branch,
                // and Java string concatenation writes it as the text null.
                if (detail != null) {
                    // read detail.equals("0")
                    detailEquals0 = detail.equals("0");
                }
            if((dirtyFlags & 0x2cL) != 0) {
                if(detailEquals0) {
                        // 0x200 marks detail equal to "0" and 0x100 any other value; only 0x100
                        // triggers building the combined string below.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read safeUnbox(followed)
                followedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(followed);
            if((dirtyFlags & 0x30L) != 0) {
                if(followedSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read safeUnbox(followed) ? View.VISIBLE : View.GONE
                tagTextVISIBLEViewGONE = ((followedSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Built only when detail is not "0"; in the other branch playCount is shown alone.
        if ((dirtyFlags & 0x100L) != 0) {

                // read detail + " 观看 | "
                detailJavaLangStringDetailString = detail + " 观看 | ";
        }
        // This test reduces to the 0x100 bit, so the concatenation runs only after the string
        // above was built.
        if ((dirtyFlags & 0x300L) != 0 && (dirtyFlags & 0x100L) != 0) {

                // read ((detail + " 观看 | ") + playCount)
                tagJavaLangStringTagTvPlayCount = ((detailJavaLangStringDetailString) + (playCount));
        }
        // Example: with detail "12" the text is "12", then the fixed separator, then playCount;
        // with detail "0" it is just playCount.
        if ((dirtyFlags & 0x2cL) != 0) {

                // read detail.equals("0") ? playCount : ((detail + " 观看 | ") + playCount)
                titleTextDetailEquals0PlayCount = ((detailEquals0) ? (playCount) : (tagJavaLangStringTagTvPlayCount));
        }

        // Reloads the image only when title changed or everything was invalidated.
        if ((dirtyFlags & 0x21L) != 0) {

            ImageLoader.loadImage(this.simpleImage, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, subtitle);
            // The text is set first and then visibility: hidden when subtitle is empty or null,
            // shown otherwise.
            this.detailText.setVisibility(subtitleTextVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.playCountText, titleTextDetailEquals0PlayCount);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The tag view is visible only when followed unboxes to true.
            this.tagText.setVisibility(tagTextVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
