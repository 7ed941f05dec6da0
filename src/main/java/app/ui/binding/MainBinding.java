/*
 * Base binding for the main screen. It holds a FrameLayout for content and a BottomNavigationView,
 * each assigned once by the subclass constructor. No variables or setters are declared, so any
 * behaviour of these views is wired outside the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final BottomNavigationView bottomNavigation;

    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame, BottomNavigationView bottomNavigation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.bottomNavigation = bottomNavigation;
    }

}
