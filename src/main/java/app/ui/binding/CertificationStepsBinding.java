/*
 * Base binding for the certification steps screen. It holds seven views: a logo image, a SeekBar
 * named progressBar, three step labels, a step title and a NoSlidingViewPager. All are final and
 * set once by the subclass constructor. No variables or setters are declared, so screen code
 * drives these views directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.ixrivio.cash.bl.custom.NoSlidingViewPager;

public abstract class CertificationStepsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final SuperTextView stepOneText;
    @NonNull
    public final SuperTextView stepTwoText;
    @NonNull
    public final SuperTextView stepThreeText;
    @NonNull
    public final TextView stepTitle;
    @NonNull
    public final NoSlidingViewPager viewPager;

    public CertificationStepsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage, SeekBar progressBar, SuperTextView stepOneText, SuperTextView stepTwoText
        , SuperTextView stepThreeText, TextView stepTitle, NoSlidingViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.stepOneText = stepOneText;
        this.stepTwoText = stepTwoText;
        this.stepThreeText = stepThreeText;
        this.stepTitle = stepTitle;
        this.viewPager = viewPager;
    }

}
