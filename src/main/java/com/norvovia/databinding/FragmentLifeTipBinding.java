/*
 * Binds layout fragment_life_tip, a layout made of one RecyclerView, so the root and recyclerView
 * fields hold the same view; getRoot is what the fragment returns as its view.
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
 * The binding of layout/fragment_life_tip, as the Android build would generate it.
 */
public final class FragmentLifeTipBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentLifeTipBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLifeTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the LayoutParams; false here avoids a double add, since the flag is
        // honoured by the addView below.
        View root = inflater.inflate(R.layout.fragment_life_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // One view serves as both root and list; a root of any other type fails the cast.
        return new FragmentLifeTipBinding((RecyclerView) root, (RecyclerView) root);
    }
}
