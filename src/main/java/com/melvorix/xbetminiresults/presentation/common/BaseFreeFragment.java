/*
 * Base class for fragments whose layout is set by a class-level Layout annotation. onCreateView
 * inflates that resource and binds the views with ButterKnife, and onDestroyView unbinds them
 * before the view is torn down.
 */
package com.melvorix.xbetminiresults.presentation.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseFreeFragment extends Fragment {
    private static final AtomicInteger lastFragmentId = new AtomicInteger(0);

    /**
     * Set once per instance from a counter shared across the process, so the first fragment
     * created gets 1 and the next gets 2; getFragmentName returns this value as a string.
     */
    private final int fragmentId = lastFragmentId.incrementAndGet();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Class classObject = this.getClass();
        View view = null;
        // If a subclass has no annotation, nothing is inflated and the method returns null.
        if (classObject.isAnnotationPresent(Layout.class)) {
            Layout layout = (Layout) classObject.getAnnotation(Layout.class);
            view = inflater.inflate(layout.id(), container, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    public String getFragmentName() {
        return Long.toString(fragmentId);
    }

    public abstract View.OnClickListener getOkIconAction();
}
