// Stand-in for Android-PickerView's WheelView: only its DividerType, which the time picker builder takes.
package com.contrarywind.view;

/**
 * Here only a holder for the DividerType enum, unlike Android-PickerView, where WheelView is the
 * View that draws and scrolls a wheel.
 */
public class WheelView {
    public enum DividerType { FILL, WRAP, CIRCLE }
}
