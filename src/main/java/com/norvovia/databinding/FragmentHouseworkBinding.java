/*
 * Binds layout fragment_housework, whose root is itself the RecyclerView, so rootView and
 * recyclerView are one object; callers build it through inflate and hand getRoot to the fragment.
 */
package com.norvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvovia.R;

/**
 * The binding of layout/fragment_housework, as the Android build would generate it.
 */
public final class FragmentHouseworkBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentHouseworkBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHouseworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's
        // LayoutParams; attaching is left to the flag below.
        View root = inflater.inflate(R.layout.fragment_housework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both fields get the same root; the cast throws ClassCastException if the layout root is
        // not a RecyclerView.
        return new FragmentHouseworkBinding((RecyclerView) root, (RecyclerView) root);
    }
}
