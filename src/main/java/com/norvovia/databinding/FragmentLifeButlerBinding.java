/*
 * Binds layout fragment_life_butler: a LinearLayout root and the TabLayout inside it with id
 * tab_layout, found once at inflate time so callers skip repeated lookups.
 */
package com.norvovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.norvovia.R;

/**
 * The binding of layout/fragment_life_butler, as the Android build would generate it.
 */
public final class FragmentLifeButlerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    private FragmentLifeButlerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLifeButlerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent only for LayoutParams; the view joins the parent below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_life_butler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root cast assumes a LinearLayout layout root; the tab layout is looked up by id
        // under that root.
        return new FragmentLifeButlerBinding((LinearLayout) root, root.findViewById(R.id.tab_layout));
    }
}
