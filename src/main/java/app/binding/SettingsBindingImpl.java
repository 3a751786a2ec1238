/*
 * Binds the settings screen layout into 46 slots and passes fourteen of its views, plus an
 * optional native ad shimmer binding, to the base class. The static table places each id-bearing
 * view in slots 2 to 45, while slots 0 and 1 are filled from binding tags. The constructor then
 * reads many of the same slots into locals, clears tags, stores itself on the root and schedules a
 * rebind. Within this class the flags change through invalidateAll and executeBindings;
 * onFieldChange never marks them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;
import viewmodels.SettingsViewModel;

@SuppressWarnings("all")
public final class SettingsBindingImpl extends SettingsBaseBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the native ad container. The constructor wraps it with
        // NativeAdShimmerBinding.bind, or passes null when the layout has no such view.
        sViewsWithIds.put(R.id.nativeAdContainer, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.lblSettings, 5);
        sViewsWithIds.put(R.id.iv_rateUS, 6);
        sViewsWithIds.put(R.id.layoutPremium, 7);
        sViewsWithIds.put(R.id.iv_dimond, 8);
        sViewsWithIds.put(R.id.btnUpgradeToPremium, 9);
        sViewsWithIds.put(R.id.layoutLanguageOption, 10);
        sViewsWithIds.put(R.id.iv_lang_icon, 11);
        sViewsWithIds.put(R.id.tvLangName, 12);
        sViewsWithIds.put(R.id.selecteLangName, 13);
        sViewsWithIds.put(R.id.iv_forward_lang, 14);
        sViewsWithIds.put(R.id.iv_download, 15);
        sViewsWithIds.put(R.id.tv_2, 16);
        sViewsWithIds.put(R.id.tv_download_bg, 17);
        // For example, download_switch maps to slot 18, which becomes the first argument to the
        // base constructor, cast to SwitchCompat.
        sViewsWithIds.put(R.id.download_switch, 18);
        sViewsWithIds.put(R.id.layoutStorageLocation, 19);
        sViewsWithIds.put(R.id.iv_storage_location, 20);
        sViewsWithIds.put(R.id.tv_3, 21);
        sViewsWithIds.put(R.id.iv_forward_loc, 22);
        sViewsWithIds.put(R.id.iv_langugae, 23);
        sViewsWithIds.put(R.id.tv_4, 24);
        sViewsWithIds.put(R.id.iv_forward, 25);
        sViewsWithIds.put(R.id.iv_wifi, 26);
        sViewsWithIds.put(R.id.tv_1, 27);
        sViewsWithIds.put(R.id.tv_diabled, 28);
        sViewsWithIds.put(R.id.wifi_switch, 29);
        sViewsWithIds.put(R.id.layoutSearchEngine, 30);
        sViewsWithIds.put(R.id.iv_default_speaker, 31);
        sViewsWithIds.put(R.id.tv_5, 32);
        sViewsWithIds.put(R.id.tv_deafultEngine, 33);
        sViewsWithIds.put(R.id.iv_forward2, 34);
        sViewsWithIds.put(R.id.layoutClearCache, 35);
        sViewsWithIds.put(R.id.iv_clear_cache, 36);
        sViewsWithIds.put(R.id.tv_7, 37);
        sViewsWithIds.put(R.id.iv_forward4, 38);
        sViewsWithIds.put(R.id.layoutDeleteAllVideos, 39);
        sViewsWithIds.put(R.id.iv_delete_all, 40);
        sViewsWithIds.put(R.id.tv_6, 41);
        sViewsWithIds.put(R.id.iv_forward3, 42);
        sViewsWithIds.put(R.id.iv_app_version, 43);
        sViewsWithIds.put(R.id.tv_8, 44);
        // The highest slot is 45, so mapBindings below is sized 46; an id placed at a higher slot
        // needs that size raised as well.
        sViewsWithIds.put(R.id.mProgressBar, 45);
    }

    /**
     * -1L sets every bit, so the binding reports pending work from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SettingsBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // No include table is passed, so only tagged views and ids in the table above are mapped;
        // slot 2 is bound separately by NativeAdShimmerBinding.bind.
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 46, null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Arguments follow the base constructor's parameter order, and the casts must match the
        // views in those slots. A view of the wrong type in any slot throws ClassCastException
        // during construction.
        super(bindingComponent, root,
                ((androidx.appcompat.widget.SwitchCompat) bindings[18]),
                ((android.widget.ImageView) bindings[4]),
                ((android.widget.ImageView) bindings[6]),
                ((android.widget.FrameLayout) bindings[1]),
                ((android.widget.RelativeLayout) bindings[35]),
                ((android.widget.RelativeLayout) bindings[39]),
                ((android.widget.RelativeLayout) bindings[10]),
                ((androidx.constraintlayout.widget.ConstraintLayout) bindings[7]),
                ((android.widget.RelativeLayout) bindings[30]),
                ((android.widget.RelativeLayout) bindings[19]),
                (bindings[2] != null ? NativeAdShimmerBinding.bind((View) bindings[2]) : null),
                ((android.widget.TextView) bindings[13]),
                ((android.widget.TextView) bindings[33]),
                ((android.widget.TextView) bindings[28]),
                ((androidx.appcompat.widget.SwitchCompat) bindings[29]));

        // Extract views
        android.widget.TextView btnUpgradeToPremium = (android.widget.TextView) bindings[9];
        // These locals read the same array as the base call. Slots 13, 28, 29 and 33, for example,
        // are both handed to the base and read again here, and both references point to the same
        // view objects.
        android.widget.TextView lblSettings = (android.widget.TextView) bindings[5];
        android.widget.RelativeLayout toolbar = (android.widget.RelativeLayout) bindings[3];
        android.widget.TextView textView27 = (android.widget.TextView) bindings[27];
        android.widget.TextView textView16 = (android.widget.TextView) bindings[16];
        android.widget.TextView textView21 = (android.widget.TextView) bindings[21];
        android.widget.TextView textView24 = (android.widget.TextView) bindings[24];
        android.widget.TextView textView32 = (android.widget.TextView) bindings[32];
        android.widget.TextView textView41 = (android.widget.TextView) bindings[41];
        android.widget.TextView textView37 = (android.widget.TextView) bindings[37];
        android.widget.TextView textView44 = (android.widget.TextView) bindings[44];
        android.widget.TextView textView33 = (android.widget.TextView) bindings[33];
        android.widget.TextView textView28 = (android.widget.TextView) bindings[28];
        android.widget.TextView textView17 = (android.widget.TextView) bindings[17];
        android.widget.TextView selecteLangName = (android.widget.TextView) bindings[13];
        android.widget.TextView tvLangName = (android.widget.TextView) bindings[12];
        // Slot 29 is the same view given to the base as its last argument, so both casts to
        // SwitchCompat must hold.
        androidx.appcompat.widget.SwitchCompat wifiSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[29];
        android.widget.ProgressBar mProgressBar = (android.widget.ProgressBar) bindings[45];
        android.widget.ImageView ivAppVersion = (android.widget.ImageView) bindings[43];
        android.widget.ImageView ivDefaultSpeaker = (android.widget.ImageView) bindings[31];
        android.widget.ImageView ivWifi = (android.widget.ImageView) bindings[26];
        android.widget.ImageView ivForward4 = (android.widget.ImageView) bindings[38];
        android.widget.ImageView ivForward3 = (android.widget.ImageView) bindings[42];
        android.widget.ImageView ivForward2 = (android.widget.ImageView) bindings[34];
        android.widget.ImageView ivForward = (android.widget.ImageView) bindings[25];
        android.widget.ImageView ivStorageLocation = (android.widget.ImageView) bindings[20];
        android.widget.ImageView ivLanguage = (android.widget.ImageView) bindings[23];
        android.widget.ImageView ivForwardLoc = (android.widget.ImageView) bindings[22];
        android.widget.ImageView ivForwardLang = (android.widget.ImageView) bindings[14];
        android.widget.ImageView ivLangIcon = (android.widget.ImageView) bindings[11];
        android.widget.ImageView ivDownload = (android.widget.ImageView) bindings[15];
        android.widget.ImageView ivDelteAll = (android.widget.ImageView) bindings[40];
        android.widget.ImageView ivClearCache = (android.widget.ImageView) bindings[36];
        android.widget.ImageView ivDimond = (android.widget.ImageView) bindings[8];

        // Extract layouts
        android.widget.RelativeLayout layoutClearCache = (android.widget.RelativeLayout) bindings[35];
        android.widget.RelativeLayout layoutDeleteAllVideos = (android.widget.RelativeLayout) bindings[39];
        android.widget.RelativeLayout layoutLanguageOption = (android.widget.RelativeLayout) bindings[10];
        // Slot 7 is read as a ConstraintLayout both here and in the base call, so the layout must
        // keep that type for both casts to succeed.
        androidx.constraintlayout.widget.ConstraintLayout layoutPremium = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        android.widget.RelativeLayout layoutSearchEngine = (android.widget.RelativeLayout) bindings[30];
        android.widget.RelativeLayout layoutStorageLocation = (android.widget.RelativeLayout) bindings[19];
        // adContainer is the slot-1 view, one of the two tag-filled slots, and its tag is cleared
        // together with the root's below.
        adContainer.setTag(null);
        // Initialize root layout
        androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup, before invalidateAll schedules
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which drops the initial all-ones value. The result is still nonzero, so
            // hasPendingBindings keeps returning true until executeBindings sets 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so the
            // check never sees a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Returns true only for variable id 7, and any other id gives false. A non-null value that
        // is not a SettingsViewModel throws ClassCastException.
        if (7 == variableId) {
            SettingsViewModel viewModel = (SettingsViewModel) value;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no reported field change marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
