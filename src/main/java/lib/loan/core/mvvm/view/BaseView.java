/*
 * An interface with a single callback that puts a screen into its normal state.
 */
package lib.loan.core.mvvm.view;

/**
 * A screen that can show its normal content.
 */
public interface BaseView {

    void showNormal();
}
